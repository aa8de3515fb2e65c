package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * page for choosing operations on ToolBar objects
 *
 *@see          WizardPage
 */
public class ToolBarEditor extends WizardPage {

  InfoLabel chooseActionLabel = new InfoLabel("Choose a property to set");
  PropertyChoice borderOption = new PropertyChoice("Show border", super.optionGroup, true);
  PropertyChoice floatOption = new PropertyChoice("Let toolbar float", super.optionGroup, false);
  PropertyChoice orientationOption = new PropertyChoice("Orientation",
    super.optionGroup, false);
  PropertyChoice commonPropertiesOption
          = new PropertyChoice("Common properties...", super.optionGroup, false);
  PropertyChoice commonSwingPropertiesOption
          = new PropertyChoice("Common Swing properties...", super.optionGroup, false);
  BooleanChoice borderChoice = new BooleanChoice("Show border", "Don't show");
  BooleanChoice floatChoice = new BooleanChoice("Let float",
    "Don't let float");
  PartList orientationChoice = new PartList();

  /**
   * prepares for a new toolbar editor
   *
   *@param  application   the application
   */
  public ToolBarEditor(Application application) {
    super(application);
    orientationChoice.addItem("Horizontal");
    orientationChoice.addItem("Vertical");
    addRow(chooseActionLabel);
    addPair(borderOption, borderChoice);
    addPair(floatOption, floatChoice);
    addPair(orientationOption, orientationChoice);
    addRow(new InfoLabel(""));
    addWideRow(commonPropertiesOption);
    addWideRow(commonSwingPropertiesOption);
  }

  /**
   * collects values necessary for editing the toolbar
   *
   *@param  statement    SqlStatement to be updated
   */
  public void collectResult(SqlStatement statement) {
    // Only the selected option's branch writes to the statement. The common-properties options
    // write nothing here.
    PropertyChoice choice = super.optionGroup.selected();

    if (choice == borderOption) {
      statement.methodName = "setBorderPainted";
      statement.arguments.addElement(borderChoice.selectedValue());
    }

    if (choice == floatOption) {
      statement.methodName = "setFloatable";
      statement.arguments.addElement(floatChoice.selectedValue());
    }

    if (choice == orientationOption) {
      statement.methodName = "setOrientation";
      // The items "Horizontal" and "Vertical" become SwingConstants.HORIZONTAL and
      // SwingConstants.VERTICAL.
      statement.arguments.addElement("SwingConstants." + orientationChoice.selectedItem().toUpperCase());
    }
  }

  /**
   * determines if page can be final page of wizard
   *
   *@return  true if page can be final page, otherwise false
   */
  public boolean isFinalPage() {
    // Both common-properties options continue on a later page.
    return !commonPropertiesOption.isSelected() && !commonSwingPropertiesOption.isSelected();
  }

  /**
   * creates next page of wizard
   *
   *@return    newly created page
   */
  public WizardPage createNextPage() {
    // Only "Common properties..." goes to ComponentPropertyPage2. Every other choice goes to
    // ComponentPropertyChooser.
    if (commonPropertiesOption.isSelected()) {
      return new ComponentPropertyPage2(super.session);
    } else {
      return new ComponentPropertyChooser(super.session);
    }
  }
}
