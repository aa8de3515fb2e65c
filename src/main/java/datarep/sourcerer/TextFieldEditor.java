/*
 * Builds a wizard page for JTextField settings and actions that writes a method name and argument
 * text into an SqlStatement. Options share optionGroup, and most are paired with a widget holding
 * their value. collectResult maps the selected option to the call. The text option adds no
 * argument; it makes isFinalPage false and createNextPage return a ValuePage. The two
 * common-properties options likewise lead to later pages.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;
import datarep.simplicity.ColorChoice;

/**
 * page for choosing operations on JTextField objects
 *
 *@see          WizardPage
 */
public class TextFieldEditor extends WizardPage {

  InfoLabel chooseActionLabel = new InfoLabel("Choose a property to set");
  /**
   * The text option is created with false; caretColorOption, declared further down, is the only
   * one created with true.
   */
  PropertyChoice textOption = new PropertyChoice("Text Field Text...",
    super.optionGroup, false);
  PropertyChoice columnsOption = new PropertyChoice("Columns",
    super.optionGroup, false);
  PropertyChoice horizontalAlignmentOption = new PropertyChoice("Horizontal Alignment",
    super.optionGroup, false);
  PropertyChoice caretPositionOption = new PropertyChoice("Cursor Position",
    super.optionGroup, false);
  PropertyChoice selectAllOption = new PropertyChoice("Select all of the text",
    super.optionGroup, false);
  PropertyChoice selectRangeOption = new PropertyChoice("Select a range",
    super.optionGroup, false);
  PropertyChoice clearSelectionOption = new PropertyChoice("Clear selection",
    super.optionGroup, false);
  PropertyChoice caretColorOption = new PropertyChoice("Caret color",
    super.optionGroup, true);
    PropertyChoice editableOption = new PropertyChoice("Editable?",
    super.optionGroup, false);
  PropertyChoice selectedTextColorOption = new PropertyChoice("Selected text color",
    super.optionGroup, false);
  PropertyChoice selectionBackgroundOption = new PropertyChoice("Selection background color",
    super.optionGroup, false);
  PropertyChoice commonPropertiesOption
          = new PropertyChoice("Common properties...", super.optionGroup, false);
  PropertyChoice commonSwingPropertiesOption
          = new PropertyChoice("Common Swing properties...", super.optionGroup, false);
  ColorChoice caretColorChoice = new ColorChoice();
  BooleanChoice editableChoice = new BooleanChoice("Editable",
    "Not editable");
  ColorChoice selectedTextColorChoice = new ColorChoice();
  ColorChoice selectionBackgroundChoice = new ColorChoice();
  NumberField columnsField = new NumberField(3, "20", 8);
  PartList alignmentChoice = new PartList();
  public NumberField caretPositionField = new NumberField(3, "0", 5);
  public RangeChoice rangeChoice = new RangeChoice();

  /**
   * constructor
   *
   *@param  application  the application
   */
  public TextFieldEditor(Application application) {
    super(application);
    // Items are upper-cased after "JTextField.", so Center becomes JTextField.CENTER.
    alignmentChoice.addItem("Left");
    alignmentChoice.addItem("Center");
    alignmentChoice.addItem("Right");
    addRow(chooseActionLabel);
    addPair(caretColorOption, caretColorChoice);
    addPair(editableOption, editableChoice);
    addPair(selectedTextColorOption, selectedTextColorChoice);
    addPair(selectionBackgroundOption, selectionBackgroundChoice);
    addPair(columnsOption, columnsField);
    addPair(horizontalAlignmentOption, alignmentChoice);
    // The text option has no widget because its text is entered on the ValuePage returned by
    // createNextPage.
    addRow(textOption);
    addPair(caretPositionOption, caretPositionField);
    addRow(selectAllOption);
    addPair(selectRangeOption, rangeChoice);
    addRow(clearSelectionOption);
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
    // Options are compared by reference, so at most one branch runs per call; a common-properties
    // selection leaves the statement unchanged.
    PropertyChoice choice = super.optionGroup.selected();

    if (choice == caretColorOption) {
      statement.methodName = "setCaretColor";
      String prefix = "";

      // Index above 12 means the System prefix: index 13 with name n yields SystemColor.n, index
      // 12 yields Color.n.
      if (caretColorChoice.index() > 12) {
        prefix = "System";
      }
      statement.arguments.addElement(prefix + "Color." + caretColorChoice.name());
    }

    if (choice == editableOption) {
      statement.methodName = "setEditable";
      statement.arguments.addElement(editableChoice.selectedValue());
    }

    if (choice == selectedTextColorOption) {
      statement.methodName = "setSelectedTextColor";
      String prefix = "";

      if (selectedTextColorChoice.index() > 12) {
        prefix = "System";
      }
      statement.arguments.addElement(prefix + "Color." + selectedTextColorChoice.name());
    }

    if (choice == selectionBackgroundOption) {
      // This option is labelled selection background but produces setSelectionColor, the same
      // setter used in the password field page.
      statement.methodName = "setSelectionColor";
      String prefix = "";

      if (selectionBackgroundChoice.index() > 12) {
        prefix = "System";
      }
      statement.arguments.addElement(prefix + "Color." + selectionBackgroundChoice.name());
    }

    if (choice == columnsOption) {
      statement.methodName = "setColumns";
      // Numbers are turned back into text, as arguments are stored as source text; caret position
      // below works the same way.
      statement.arguments.addElement(String.valueOf(columnsField.intValue()));
    }

    if (choice == horizontalAlignmentOption) {
      statement.methodName = "setHorizontalAlignment";
      statement.arguments.addElement("JTextField." + alignmentChoice.selectedItem().toUpperCase());
    }

    if (choice == textOption) {
      // No argument is added here; the wizard continues to a ValuePage for this option.
      statement.methodName = "setText";
    }

    if (choice == caretPositionOption) {
      statement.methodName = "setCaretPosition";
      statement.arguments.addElement(String.valueOf(caretPositionField.intValue()));
    }

    if (choice == selectAllOption) {
      // selectAll takes no arguments, so none are added.
      statement.methodName = "selectAll";
    }

    if (choice == selectRangeOption) {
      statement.methodName = "select";
      // Whatever the range widget's value returns is added as a single argument element.
      statement.arguments.addElement(rangeChoice.value());
    }

    if (choice == clearSelectionOption) {
      statement.methodName = "select";
      // Both numbers go into one element, giving select an empty range at position 0 to clear the
      // selection.
      statement.arguments.addElement("0,0");
    }
  }

  /**
   * determines if the instance provides final page of wizard
   *
   *@return  true if page is final page
   */
  public boolean isFinalPage() {
    if (commonPropertiesOption.isSelected()) {
      return false;
    }

    if (commonSwingPropertiesOption.isSelected()) {
      return false;
    }

    // The text still has to be entered, so the text option cannot end the wizard.
    if (textOption.isSelected()) {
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
    PropertyChoice choice = super.optionGroup.selected();

    // The text option is tested first so it reaches ValuePage before the common-properties tests.
    if (choice == textOption) {
      return new ValuePage(super.session);
    } else if (commonPropertiesOption.isSelected()) {
      return new ComponentPropertyPage2(super.session);
    } else {
      return new ComponentPropertyChooser(super.session);
    }
  }
}
