/*
 * Builds a wizard page that lists JPasswordField setters and turns the chosen one into a method
 * name plus argument text on an SqlStatement. Each option field is registered in the shared
 * optionGroup and, except the two common-properties options, is laid out beside the widget that
 * holds its value. collectResult reads the option that optionGroup reports as selected and fills
 * in statement.methodName and statement.arguments. isFinalPage and createNextPage both test the
 * two common-properties options, which send the wizard on to another page instead of producing a
 * call here.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;
import datarep.simplicity.ColorChoice;

/**
 * page for choosing operations on JPasswordField objects
 *
 *@see          WizardPage
 */
public class PasswordFieldEditor extends WizardPage {

  InfoLabel chooseActionLabel = new InfoLabel("Choose a property to set");
  /**
   * Every option is built with super.optionGroup, which already exists because field initializers
   * run after the WizardPage constructor; this option alone passes true as the third argument.
   */
  PropertyChoice caretColorOption = new PropertyChoice("Caret color",
    super.optionGroup, true);
  PropertyChoice editableOption = new PropertyChoice("Editable?",
    super.optionGroup, false);
  PropertyChoice selectionColorOption = new PropertyChoice("Selection background color",
    super.optionGroup, false);
  PropertyChoice selectedTextColorOption = new PropertyChoice("Selected text color",
    super.optionGroup, false);
  PropertyChoice columnsOption = new PropertyChoice("Columns",
    super.optionGroup, false);
  PropertyChoice horizontalAlignmentOption = new PropertyChoice("Horizontal Alignment",
    super.optionGroup, false);
  PropertyChoice echoCharOption = new PropertyChoice("Character Echoed",
    super.optionGroup, false);
  PropertyChoice commonPropertiesOption
          = new PropertyChoice("Common properties...", super.optionGroup, false);
  PropertyChoice commonSwingPropertiesOption
          = new PropertyChoice("Common Swing properties...", super.optionGroup, false);
  ColorChoice caretColorChoice = new ColorChoice();
  BooleanChoice editableChoice = new BooleanChoice("Editable",
    "Not editable");
  ColorChoice selectionColorChoice = new ColorChoice();
  ColorChoice selectedTextColorChoice = new ColorChoice();
  NumberField columnsField = new NumberField(3, "20", 8);
  PartList alignmentChoice = new PartList();
  NumberField echoCharField = new NumberField(5, "*", 1);

  /**
   * constructor
   *
   *@param  application  the application
   */
  public PasswordFieldEditor(Application application) {
    super(application);
    // collectResult upper-cases the chosen item and appends it to "JTextField.", so Left, Center
    // and Right become JTextField.LEFT, JTextField.CENTER and JTextField.RIGHT; renaming an item
    // changes the generated constant.
    alignmentChoice.addItem("Left");
    alignmentChoice.addItem("Center");
    alignmentChoice.addItem("Right");
    // Rows appear in the order added, so the label comes first and the two common-properties
    // options sit below an empty spacer label.
    addRow(chooseActionLabel);
    addPair(caretColorOption, caretColorChoice);
    addPair(editableOption, editableChoice);
    addPair(selectionColorOption, selectionColorChoice);
    addPair(selectedTextColorOption, selectedTextColorChoice);
    addPair(columnsOption, columnsField);
    addPair(horizontalAlignmentOption, alignmentChoice);
    addPair(echoCharOption, echoCharField);
    addRow(new InfoLabel(""));
    addWideRow(commonPropertiesOption);
    addWideRow(commonSwingPropertiesOption);
  }

  /**
   * completes updating the sql statement with data entered
   *
   *@param  statement  SqlStatement to be updated
   */
  public void collectResult(SqlStatement statement) {
    // Options are compared by reference and each is a distinct field, so at most one branch below
    // runs per call; when a common-properties option is selected, no branch matches and the
    // statement is left unchanged.
    PropertyChoice choice = super.optionGroup.selected();

    if (choice == caretColorOption) {
      statement.methodName = "setCaretColor";
      String prefix = "";

      // Colour entries above index 12 get the System prefix: index 13 with name n yields
      // SystemColor.n, while index 12 yields Color.n. The same test is repeated for the other
      // colour setters below.
      if (caretColorChoice.index() > 12) {
        prefix = "System";
      }
      statement.arguments.addElement(prefix + "Color." + caretColorChoice.name());
    }

    if (choice == editableOption) {
      statement.methodName = "setEditable";
      // Whatever selectedValue returns is added unchanged as the argument text.
      statement.arguments.addElement(editableChoice.selectedValue());
    }

    if (choice == selectionColorOption) {
      statement.methodName = "setSelectionColor";
      String prefix = "";

      if (selectionColorChoice.index() > 12) {
        prefix = "System";
      }
      statement.arguments.addElement(prefix + "Color." + selectionColorChoice.name());
    }

    if (choice == selectedTextColorOption) {
      statement.methodName = "setSelectedTextColor";
      String prefix = "";

      if (selectedTextColorChoice.index() > 12) {
        prefix = "System";
      }
      statement.arguments.addElement(prefix + "Color." + selectedTextColorChoice.name());
    }

    if (choice == columnsOption) {
      statement.methodName = "setColumns";
      // The number is turned back into text because every argument is stored as source text.
      statement.arguments.addElement(String.valueOf(columnsField.intValue()));
    }

    if (choice == horizontalAlignmentOption) {
      statement.methodName = "setHorizontalAlignment";
      statement.arguments.addElement("JTextField." + alignmentChoice.selectedItem().toUpperCase());
    }

    if (choice == echoCharOption) {
      statement.methodName = "setEchoChar";
      // The character is wrapped in single quotes to form a char literal, so a field holding *
      // gives the argument '*'.
      statement.arguments.addElement("'" + echoCharField.charValue() + "'");
    }
  }

  /**
   * determines if the instance provides final page of wizard
   *
   *@return  true if page is final page
   */
  public boolean isFinalPage() {
    // Either common-properties option needs a further page, so the page can end the wizard only
    // when neither is selected.
    if (commonPropertiesOption.isSelected()) {
      return false;
    }

    if (commonSwingPropertiesOption.isSelected()) {
      return false;
    }
    return true;
  }

  /**
   * creates the next wizard page
   *
   *@return    the next wizard page
   */
  public WizardPage createNextPage() {
    // The common-properties option leads to ComponentPropertyPage2; any other selection, including
    // the common Swing properties option, leads to ComponentPropertyChooser.
    if (commonPropertiesOption.isSelected()) {
      return new ComponentPropertyPage2(super.session);
    } else {
      return new ComponentPropertyChooser(super.session);
    }
  }
}
