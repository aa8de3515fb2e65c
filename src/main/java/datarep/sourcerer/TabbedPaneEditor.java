/*
 * Builds a wizard page for JTabbedPane actions that writes a setter call into an SqlStatement. It
 * can select a card by number, select a card by title, or set tab placement. The title option
 * leaves its argument to a ValuePage that comes next, so isFinalPage and createNextPage treat it
 * like the two common-properties options, which also lead on.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * page for choosing operations on TabbedPane objects
 *
 *@see          WizardPage
 */
public class TabbedPaneEditor extends WizardPage {

  InfoLabel chooseActionLabel = new InfoLabel("Choose an action");
  InfoLabel emptyLabel = new InfoLabel("");
  /**
   * Only this option is created with true; all options share super.optionGroup.
   */
  PropertyChoice showCardWithTitleOption = new PropertyChoice("Show card with title...",
    super.optionGroup, true);
  PropertyChoice showCardNumberOption = new PropertyChoice("Show card number",
    super.optionGroup, false);
  PropertyChoice tabPlacementOption = new PropertyChoice("Set tab text placement",
    super.optionGroup, false);
  PropertyChoice commonPropertiesOption
          = new PropertyChoice("Common properties...", super.optionGroup, false);
  PropertyChoice commonSwingPropertiesOption
          = new PropertyChoice("Common Swing properties...", super.optionGroup, false);
  public NumberField cardNumberField = new NumberField(3, "", 5);
  public PartList tabPlacementChoice = new PartList();

  /**
   * prepares for a new tabbedpane editor
   *
   *@param  application   the application
   */
  public TabbedPaneEditor(Application application) {
    super(application);
    // Items are upper-cased after "SwingConstants.", so Bottom becomes SwingConstants.BOTTOM.
    tabPlacementChoice.addItem("Top");
    tabPlacementChoice.addItem("Bottom");
    tabPlacementChoice.addItem("Left");
    tabPlacementChoice.addItem("Right");
    addIndentedRow(chooseActionLabel, 5);
    addIndentedRow(emptyLabel, 5);
    // The title option has no widget on this page because its value is entered on the following
    // ValuePage.
    addRow(showCardWithTitleOption);
    addPair(showCardNumberOption, cardNumberField);
    addPair(tabPlacementOption, tabPlacementChoice);
    addIndentedRow(new InfoLabel(""), 10);
    addWideRow(commonPropertiesOption);
    addWideRow(commonSwingPropertiesOption);
  }

  /**
   * collects values necessary for editing the tabbedpane
   *
   *@param  statement    SqlStatement to be updated
   */
  public void collectResult(SqlStatement statement) {
    // Options are compared by reference, so at most one branch runs; a common-properties selection
    // leaves the statement unchanged.
    PropertyChoice choice = super.optionGroup.selected();

    // The method name opens a nested indexOfTab call on the same object, with no argument added
    // here. The closing text is kept in afterCode, and terminated is set false, so the statement
    // is not finished on this page. With objectName tabs, the name reads
    // setSelectedIndex(tabs.indexOfTab.
    if (choice == showCardWithTitleOption) {
      statement.methodName = "setSelectedIndex(" + statement.objectName + ".indexOfTab";
      statement.afterCode = ");\n";
      statement.terminated = false;

    }

    if (choice == showCardNumberOption) {
      statement.methodName = "setSelectedIndex";
      // The card number is stored as text like other arguments.
      statement.arguments.addElement(String.valueOf(cardNumberField.intValue()));
    }

    if (choice == tabPlacementOption) {
      statement.methodName = "setTabPlacement";
      statement.arguments.addElement("SwingConstants." + tabPlacementChoice.selectedItem().toUpperCase());
    }
  }

  /**
   * determines if page can be final page of wizard
   *
   *@return  true if page can be final page, otherwise false
   */
  public boolean isFinalPage() {
    PropertyChoice choice = super.optionGroup.selected();

    if (choice == commonPropertiesOption) {
      return false;
    }

    if (choice == commonSwingPropertiesOption) {
      return false;
    }

    // The title still has to be entered, so this option cannot end the wizard.
    if (choice == showCardWithTitleOption) {
      return false;
    }
    return true;
  }

  /**
   * creates next page of wizard
   *
   *@return    newly created page
   */
  public WizardPage createNextPage() {
    PropertyChoice choice = super.optionGroup.selected();

    // Checked before the common-properties test so that a title selection always reaches
    // ValuePage.
    if (choice == showCardWithTitleOption) {
      return new ValuePage(super.session);
    }

    if (commonPropertiesOption.isSelected()) {
      return new ComponentPropertyPage2(super.session);
    } else {
      return new ComponentPropertyChooser(super.session);
    }
  }
}
