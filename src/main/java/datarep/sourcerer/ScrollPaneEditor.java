package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * page for choosing operations on ScrollPane objects
 *
 *@see          WizardPage
 */
public class ScrollPaneEditor extends WizardPage {

  InfoLabel chooseActionLabel = new InfoLabel("Choose an action");
  InfoLabel emptyLabel = new InfoLabel("");
  PropertyChoice horizontalScrollOption = new PropertyChoice("Show horizontal scrollbar",
    super.optionGroup, true);
  PropertyChoice verticalScrollOption = new PropertyChoice("Show vertical scrollbar",
    super.optionGroup, false);
  PropertyChoice commonPropertiesOption
          = new PropertyChoice("Common properties...", super.optionGroup, false);
  PropertyChoice commonSwingPropertiesOption
          = new PropertyChoice("Common Swing properties...", super.optionGroup, false);
  public PartList horizontalPolicyChoice = new PartList();
  public PartList verticalPolicyChoice = new PartList();

  /**
   * prepares for a new scrollpane editor
   *
   *@param  application   the application
   */
  public ScrollPaneEditor(Application application) {
    super(application);
    // Both lists hold the same three policy names. Each name must upper-case to the tail of a
    // JScrollPane scrollbar constant.
    horizontalPolicyChoice.addItem("As_needed");
    horizontalPolicyChoice.addItem("Never");
    horizontalPolicyChoice.addItem("Always");
    verticalPolicyChoice.addItem("As_needed");
    verticalPolicyChoice.addItem("Never");
    verticalPolicyChoice.addItem("Always");

    addIndentedRow(chooseActionLabel, 5);
    addIndentedRow(emptyLabel, 5);
    addIndentedPair(horizontalScrollOption, 10, horizontalPolicyChoice, 20);
    addPair(verticalScrollOption, verticalPolicyChoice);
    addIndentedRow(new InfoLabel(""), 10);
    addWideRow(commonPropertiesOption);
    addWideRow(commonSwingPropertiesOption);
  }

  /**
   * collects values necessary for editing the scrollpane
   *
   *@param  statement    SqlStatement to be updated
   */
  public void collectResult(SqlStatement statement) {
    // At most one branch matches. The common-properties options add nothing to the statement here.
    PropertyChoice choice = super.optionGroup.selected();

    if (choice == horizontalScrollOption) {
      statement.methodName = "setHorizontalScrollBarPolicy";
      // For example, "As_needed" gives "JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED" and "Never"
      // gives "JScrollPane.HORIZONTAL_SCROLLBAR_NEVER".
      statement.arguments.addElement(
        "JScrollPane.HORIZONTAL_SCROLLBAR_" + horizontalPolicyChoice.selectedItem().toUpperCase());
    }

    if (choice == verticalScrollOption) {
      statement.methodName = "setVerticalScrollBarPolicy";
      statement.arguments.addElement(
        "JScrollPane.VERTICAL_SCROLLBAR_" + verticalPolicyChoice.selectedItem().toUpperCase());
    }
  }

  /**
   * determines if page can be final page of wizard
   *
   *@return  true if page can be final page, otherwise false
   */
  public boolean isFinalPage() {
    PropertyChoice choice = super.optionGroup.selected();

    // The common-properties options continue on a later page, so finishing here is refused for
    // them.
    if (choice == commonPropertiesOption) {
      return false;
    }

    if (choice == commonSwingPropertiesOption) {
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
    // Any choice other than "Common properties...", the Swing one included, leads to
    // ComponentPropertyChooser.
    if (commonPropertiesOption.isSelected()) {
      return new ComponentPropertyPage2(super.session);
    } else {
      return new ComponentPropertyChooser(super.session);
    }
  }
}
