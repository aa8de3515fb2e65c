/*
 * Builds a wizard page for JSplitPane settings that writes the chosen setter and its argument text
 * into an SqlStatement. Options share optionGroup, and each is laid out beside the widget that
 * holds its value. collectResult converts the selected option and widget value into
 * statement.methodName and one argument. isFinalPage and createNextPage route the two
 * common-properties options to later pages.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * page for choosing operations on SplitPane objects
 *
 *@see          WizardPage
 */
public class SplitPaneEditor extends WizardPage {

  InfoLabel chooseActionLabel = new InfoLabel("Choose an action");
  InfoLabel emptyLabel = new InfoLabel("");
  /**
   * Options are registered in super.optionGroup, which exists by the time field initializers run;
   * only this one is created with true.
   */
  PropertyChoice dividerSizeOption = new PropertyChoice("Change divider size",
    super.optionGroup, true);
  PropertyChoice dividerLocationOption = new PropertyChoice("Change divider location",
    super.optionGroup, false);
  PropertyChoice oneTouchOption = new PropertyChoice("One touch expandable", super.optionGroup, false);
  PropertyChoice orientationOption = new PropertyChoice("Orientation", super.optionGroup,
    false);
  PropertyChoice continuousLayoutOption = new PropertyChoice("Continuous layout",
    super.optionGroup, false);
  WrapLabel continuousLayoutNote = new WrapLabel("Continuous layout may make things slower if turned on.");
  PropertyChoice commonPropertiesOption
          = new PropertyChoice("Common properties...", super.optionGroup, false);
  PropertyChoice commonSwingPropertiesOption
          = new PropertyChoice("Common Swing properties...", super.optionGroup, false);

  /**
   * These widget fields are public, unlike the option fields, which are package-private.
   */
  public NumberField dividerSizeField = new NumberField(3, "5", 3);
  public NumberField dividerLocationField = new NumberField(3, "", 5);
  public BooleanChoice oneTouchChoice = new BooleanChoice("true", "false");
  public PartList orientationChoice = new PartList();
  public BooleanChoice continuousLayoutChoice = new BooleanChoice("on", "off");
  /**
   * prepares for a new splitpane editor
   *
   *@param  application   the application
   */
  public SplitPaneEditor(Application application) {
    super(application);
    // The item text is upper-cased and appended to "JSplitPane.", so Vertical_split becomes
    // JSplitPane.VERTICAL_SPLIT; the underscore in the item text is needed to match the constant.
    orientationChoice.addItem("Horizontal_split");
    orientationChoice.addItem("Vertical_split");
    addIndentedRow(chooseActionLabel, 5);
    addIndentedRow(emptyLabel, 5);
    addPair(dividerSizeOption, dividerSizeField);
    addPair(dividerLocationOption, dividerLocationField);
    addPair(oneTouchOption, oneTouchChoice);
    addPair(orientationOption, orientationChoice);
    // The note is added as a wide row directly above the option it describes.
    addWideRow(continuousLayoutNote);
    addPair(continuousLayoutOption, continuousLayoutChoice);
    addIndentedRow(new InfoLabel(""), 10);
    addWideRow(commonPropertiesOption);
    addWideRow(commonSwingPropertiesOption);
  }

  /**
   * collects values necessary for editing the splitpane
   *
   *@param  statement    SqlStatement to be updated
   */
  public void collectResult(SqlStatement statement) {
    // Options are compared by reference, so at most one branch below runs; a common-properties
    // selection matches none and leaves the statement unchanged.
    PropertyChoice choice = super.optionGroup.selected();

    if (choice == dividerSizeOption) {
      statement.methodName = "setDividerSize";
      // The numeric value is turned back into text because arguments are stored as source text;
      // the same applies to the divider location below.
      statement.arguments.addElement(String.valueOf(dividerSizeField.intValue()));
    }

    if (choice == dividerLocationOption) {
      statement.methodName = "setDividerLocation";
      statement.arguments.addElement(String.valueOf(dividerLocationField.intValue()));
    }

    if (choice == oneTouchOption) {
      statement.methodName = "setOneTouchExpandable";
      // Whatever the choice returns from selectedValue is added unchanged, as is the
      // continuous-layout value below.
      statement.arguments.addElement(oneTouchChoice.selectedValue());
    }

    if (choice == orientationOption) {
      statement.methodName = "setOrientation";
      statement.arguments.addElement("JSplitPane." + orientationChoice.selectedItem().toUpperCase());
    }

    if (choice == continuousLayoutOption) {
      statement.methodName = "setContinuousLayout";
      statement.arguments.addElement(continuousLayoutChoice.selectedValue());
    }
  }

  /**
   * determines if page can be final page of wizard
   *
   *@return  true if page can be final page, otherwise false
   */
  public boolean isFinalPage() {
    // Either common-properties option continues to another page; every other option lets the
    // wizard finish here.
    PropertyChoice choice = super.optionGroup.selected();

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
    // The common-properties option gets ComponentPropertyPage2; any other selection reaching here
    // gets ComponentPropertyChooser.
    if (commonPropertiesOption.isSelected()) {
      return new ComponentPropertyPage2(super.session);
    } else {
      return new ComponentPropertyChooser(super.session);
    }
  }
}
