/*
 * Keeps a list of search-condition strings that is edited through a SearchConditionPanel. Every
 * change in that panel rebuilds the condition with buildCondition. The result is added as a new,
 * selected entry when nothing is selected, or replaces the selected entry otherwise. Create adds
 * an empty entry and resets the criteria, and Delete removes the selected entry. As the final
 * page, collectResult copies every entry into stmt.conditions, which toSqlString joins with AND.
 */
package datarep.sourcerer;

import datarep.common.BottomLayout;
import datarep.common.LeftSideLayout;
import datarep.lawt.ActionButton;
import datarep.lawt.CardPanel;
import datarep.lawt.ValueList;
import datarep.simplicity.Application;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Displays choices via a list box and a text box.
 */
public class ValueListPanel extends TableStatementPanel
                            implements ActionListener, TextListener
{
  ActionButton createButton = new ActionButton("Create New");
  ActionButton deleteButton = new ActionButton("Delete");

  ColumnNames metadata;
  ValueList   valueList = new ValueList(10, false);

  /**
   * Every handler dereferences searchPanel, so it must be assigned before any event arrives.
   */
  SearchConditionPanel searchPanel;

  CardPanel controlPanel = new CardPanel(new LeftSideLayout(0, 9, true));

  public ValueListPanel(Application owner)
  {
    super(owner);

    setLayout(new BorderLayout(5, 5));

    CardPanel buttonPanel = new CardPanel(new BottomLayout(1, 90, true));
    buttonPanel.add(createButton);
    buttonPanel.add(deleteButton);

    controlPanel.add(buttonPanel);

    add("Center", valueList);
  }

  /**
   * Overrides ItemListener.itemStateChanged().
   */
  public void itemStateChanged(ItemEvent evt)
  {
    // Operators are refreshed before the condition is rebuilt, so a switch to a numeric column has
    // already reset a string-only operator to "equals".
    if (evt.getSource() == searchPanel.columnList) {

      // Alter the operators list based on the datatype of the selected column
      searchPanel.refreshOperators();

      // The new entry is selected, so later edits replace it instead of adding more entries.
      if (valueList.getSelectedValue() == null) {
        valueList.addValue(searchPanel.buildCondition());
        valueList.selectIndex(valueList.getCount()-1);

      } else {
        valueList.replaceValue(searchPanel.buildCondition(),
                               valueList.getSelectedIndex());
      }
    }

    else if (evt.getSource() == searchPanel.caseSensitiveBox) {
      // A case-sensitivity change only updates an existing selected entry; it never creates one.
      if (valueList.getSelectedValue() != null) {
        valueList.replaceValue(searchPanel.buildCondition(),
        valueList.getSelectedIndex());
      }
    }

    else if (evt.getSource() == searchPanel.operatorList) {
      if (valueList.getSelectedValue() == null) {
        valueList.addValue(searchPanel.buildCondition());
        valueList.selectIndex(valueList.getCount()-1);

      } else {
        valueList.replaceValue(searchPanel.buildCondition(),
        valueList.getSelectedIndex());
      }
    }

    else {
      // Any other source, such as the value field's item events, uses the same add-or-replace
      // rule.
      if (valueList.getSelectedValue() == null) {
        valueList.addValue(searchPanel.buildCondition());
        valueList.selectIndex(valueList.getCount()-1);

      } else {
        valueList.replaceValue(searchPanel.buildCondition(),
                               valueList.getSelectedIndex());
      }
    }
  }

  public void actionPerformed(ActionEvent evt)
  {
    if (evt.getSource() == createButton) {
      // The empty placeholder gets filled by the next edit; if left empty, toSqlString skips it.
      valueList.addValue("");
      valueList.selectIndex(valueList.getCount()-1);
      searchPanel.resetCriteria();
    }

    if (evt.getSource() == deleteButton) {
      int i = valueList.getSelectedIndex();
      if (i > valueList.getCount()) {
        valueList.removeFrom(i);
        return;
      }
      else if (i < 0) {
        return;
      }

      valueList.removeAt(i);
    }
  }

  /**
   * Every keystroke in the value field rebuilds the selected condition, or adds one if nothing is
   * selected.
   */
  public void textValueChanged(TextEvent evt)
  {
    if (valueList.getSelectedValue() == null) {
      valueList.addValue(searchPanel.buildCondition());
      valueList.selectIndex(valueList.getCount()-1);

    } else {
      valueList.replaceValue(searchPanel.buildCondition(),
                             valueList.getSelectedIndex());
    }
  }

  public void collectResult(SqlStatement stmt)
  {
    // Every entry is copied, empty ones included; toSqlString drops the empty ones.
    appendNames(valueList.getValues(), stmt.conditions);
  }

  public boolean isFinalPage() { return true; }

  public WizardPage createNextPage()
  {
    return new EmptyPage(session);
  }

}
