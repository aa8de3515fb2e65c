package datarep.sourcerer;

import datarep.common.LeftSideLayout;
import datarep.common.Spacer;
import datarep.common.tree.TreeView;
import datarep.lawt.CardPanel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;

/**
 * Lets the user choose the table(s) to search.
 */
public class SelectTablesPanel extends TableStatementPanel
{
  InfoLabel tableHint = new InfoLabel("Choose the Table(s) to do the search with");

  PropertyChoice singleTableBox =
    new PropertyChoice("Single Table", optionGroup, true);
  PropertyChoice multipleTablesBox =
    new PropertyChoice("Multiple Tables (Join several tables)", optionGroup, false);

  TreeView tableTree = new TreeView();


  public SelectTablesPanel(Application owner, SchemaInfo tables)
  {
    super(owner);
    tableSource = tables;
    tableTree.addPaths(tables.getTables());

    setLayout(new BorderLayout(5, 5));

    CardPanel topPanel = new CardPanel(new LeftSideLayout(0, 5));

    topPanel.add(tableHint);
    topPanel.add(new Spacer(5, 5));
    topPanel.add(singleTableBox);
    topPanel.add(multipleTablesBox);

    add("North", topPanel);
    add("Center", tableTree);

    // Hotlinks radio and list
    singleTableBox.addItemListener(this);
    multipleTablesBox.addItemListener(this);
    tableTree.addItemListener(this);
    tableTree.setNotifyAlways(true);
  }

  /**
   * Overrides ItemListener.itemStateChanged().
   */
  public void itemStateChanged(ItemEvent evt)
  {
    // The radio choices switch the tree between single and multiple selection; switching does not
    // re-run updateEnabled.
    if (evt.getSource() == singleTableBox) {
      tableTree.setMultiSelect(false);
    }
    if (evt.getSource() == multipleTablesBox) {
      tableTree.setMultiSelect(true);
    }
    if (evt.getSource() == tableTree) {
      updateEnabled();
    }
  }

  /**
   * Overrides WizardPage.updateEnabled().
   *
   * The page can only proceed when at least one table is selected; a schema (a node) is not one.
   */
  public void updateEnabled()
  {
    // Only non-null entries count as a selection.
    String[] selected = tableTree.getSelectedItems();
    canProceed = false;
    for(int i=0; i < selected.length; i++){
        if(selected[i] != null){
           canProceed = true;
        }
    }
    // A click on a schema selects it alone; with several tables the chosen ones still count.
    if(!multipleTablesBox.isSelected() && tableTree.getSelectedNode() != null) canProceed = false;
    super.updateEnabled();
  }

  public void collectResult(SqlStatement stmt)
  {
    // Query mode makes toJavaSource emit SQL instead of a Java call.
    stmt.queryMode = true;
    stmt.keyword = "SELECT";
    stmt.tableKeyword = "FROM";
    // The selected tables are appended after any already in the statement.
    appendNames(tableTree.getSelectedItems(), stmt.tables);
  }

  public WizardPage createNextPage()
  {
    // The next page receives the same selection that was written to the statement.
    return new SelectColumnsPage(session, tableSource, tableTree.getSelectedItems());
  }
}
