/*
 * Builds a wizard page for JTable settings that writes the chosen setter and argument text into an
 * SqlStatement. Options share optionGroup and are paired with widgets holding their values.
 * collectResult maps the selected option to a method name and argument. The one exception is the
 * model-update option, which replaces the statement's target with a full expression. The two
 * common-properties options make isFinalPage false and choose the next page in createNextPage.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;
import datarep.simplicity.ColorChoice;

/**
 * page for choosing operations on JTable objects
 *
 *@see          WizardPage
 */
public class TableEditor extends WizardPage {

  InfoLabel chooseActionLabel = new InfoLabel("Choose a property to set");
  /**
   * Only this option is created with true; every option is registered in super.optionGroup,
   * available once field initializers run.
   */
  PropertyChoice autoResizeOption = new PropertyChoice("Auto Resize ",
    super.optionGroup, true);
  PropertyChoice rowHeightOption = new PropertyChoice("Row height", super.optionGroup, false);
  PropertyChoice cellSelectionOption = new PropertyChoice("Cell selection",
    super.optionGroup, false);
  PropertyChoice rowSelectionOption = new PropertyChoice("Row selection",
    super.optionGroup, false);
  PropertyChoice columnSelectionOption = new PropertyChoice("Column selection",
    super.optionGroup, false);
  PropertyChoice gridColorOption = new PropertyChoice("Grid Color",
    super.optionGroup, false);
  PropertyChoice rowMarginOption = new PropertyChoice("Row margin",
    super.optionGroup, false);
  PropertyChoice selectionForegroundOption = new PropertyChoice("Foreground selected color",
    super.optionGroup, false);
  PropertyChoice selectionBackgroundOption = new PropertyChoice("Background selected color",
    super.optionGroup, false);
  PropertyChoice showAllGridLinesOption = new PropertyChoice("Show all grid lines",
    super.optionGroup, false);
  PropertyChoice showHorizontalLinesOption = new PropertyChoice("Show horizontal lines",
    super.optionGroup, false);
  PropertyChoice showVerticalLinesOption = new PropertyChoice("Show vertical lines",
    super.optionGroup, false);
  PropertyChoice updateModelOption = new PropertyChoice("Update table model",
    super.optionGroup, false);
  PropertyChoice commonPropertiesOption
          = new PropertyChoice("Common properties...", super.optionGroup, false);
  PropertyChoice commonSwingPropertiesOption
          = new PropertyChoice("Common Swing properties...", super.optionGroup, false);
  PartList autoResizeChoice = new PartList();
  NumberField rowHeightField = new NumberField(3, "16", 4);
  BooleanChoice cellSelectionChoice = new BooleanChoice("Allowed",
    "Not allowed");
  BooleanChoice rowSelectionChoice = new BooleanChoice("Allowed",
    "Not allowed");
  BooleanChoice columnSelectionChoice = new BooleanChoice("Allowed",
    "Not allowed");
  ColorChoice gridColorChoice = new ColorChoice();
  NumberField rowMarginField = new NumberField(3, "1", 4);
  ColorChoice foregroundChoice = new ColorChoice();
  ColorChoice backgroundChoice = new ColorChoice();
  BooleanChoice showAllGridChoice = new BooleanChoice("Show all",
    "Don't show all");
  BooleanChoice showHorizontalChoice = new BooleanChoice("Show",
    "Don't show");
  BooleanChoice showVerticalChoice = new BooleanChoice("Show",
    "Don't show");

  /**
   * constructor
   *
   *@param  application  the application
   */
  public TableEditor(Application application) {
    super(application);
    // The item text becomes part of a JTable constant: Subsequent_columns is upper-cased and
    // appended to "JTable.AUTO_RESIZE_" to give JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS, so the
    // underscores must match.
    autoResizeChoice.addItem("All_columns");
    autoResizeChoice.addItem("Last_column");
    autoResizeChoice.addItem("Next_column");
    autoResizeChoice.addItem("Subsequent_columns");
    autoResizeChoice.addItem("Off");
    addRow(chooseActionLabel);
    addPair(autoResizeOption, autoResizeChoice);
    addPair(rowHeightOption, rowHeightField);
    addPair(cellSelectionOption, cellSelectionChoice);
    addPair(rowSelectionOption, rowSelectionChoice);
    addPair(columnSelectionOption, columnSelectionChoice);
    addPair(gridColorOption, gridColorChoice);
    addPair(rowMarginOption, rowMarginField);
    addPair(selectionForegroundOption, foregroundChoice);
    addPair(selectionBackgroundOption, backgroundChoice);
    addPair(showAllGridLinesOption, showAllGridChoice);
    addPair(showHorizontalLinesOption, showHorizontalChoice);
    addPair(showVerticalLinesOption, showVerticalChoice);
    // The model-update option needs no input, so it takes a row of its own.
    addRow(updateModelOption);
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
    // Options are compared by reference and are distinct fields, so at most one branch runs; with
    // a common-properties option selected, the statement is left as it was.
    PropertyChoice choice = super.optionGroup.selected();

    if (choice == autoResizeOption) {
      statement.methodName = "setAutoResizeMode";
      // Off becomes JTable.AUTO_RESIZE_OFF.
      statement.arguments.addElement("JTable.AUTO_RESIZE_" + autoResizeChoice.selectedItem().toUpperCase());
    }

    if (choice == rowHeightOption) {
      statement.methodName = "setRowHeight";
      // The integer is converted back to text because arguments are stored as source text; row
      // margin below works the same way.
      statement.arguments.addElement(String.valueOf(rowHeightField.intValue()));
    }

    if (choice == cellSelectionOption) {
      statement.methodName = "setCellSelectionEnabled";
      // selectedValue is added unchanged, as are the other boolean choices below.
      statement.arguments.addElement(cellSelectionChoice.selectedValue());
    }

    if (choice == rowSelectionOption) {
      statement.methodName = "setRowSelectionAllowed";
      statement.arguments.addElement(rowSelectionChoice.selectedValue());
    }

    if (choice == columnSelectionOption) {
      statement.methodName = "setColumnSelectionAllowed";
      statement.arguments.addElement(columnSelectionChoice.selectedValue());
    }

    if (choice == gridColorOption) {
      statement.methodName = "setGridColor";
      String colorPrefix = "";

      // Colours above index 12 take the System prefix: index 13 with name n gives SystemColor.n
      // and index 12 gives Color.n. Appending to the empty string here has the same result as
      // assigning it.
      if (gridColorChoice.index() > 12) {
        colorPrefix += "System";
      }
      statement.arguments.addElement(colorPrefix + "Color." + gridColorChoice.name());
    }

    if (choice == rowMarginOption) {
      statement.methodName = "setRowMargin";
      statement.arguments.addElement(String.valueOf(rowMarginField.intValue()));
    }

    if (choice == selectionForegroundOption) {
      statement.methodName = "setSelectionForeground";
      String colorPrefix = "";

      if (foregroundChoice.index() > 12) {
        colorPrefix += "System";
      }
      // The foreground and background colour setters repeat the same index test as the grid
      // colour.
      statement.arguments.addElement(colorPrefix + "Color." + foregroundChoice.name());
    }

    if (choice == selectionBackgroundOption) {
      statement.methodName = "setSelectionBackground";
      String colorPrefix = "";

      if (backgroundChoice.index() > 12) {
        colorPrefix += "System";
      }
      statement.arguments.addElement(colorPrefix + "Color." + backgroundChoice.name());
    }

    if (choice == showAllGridLinesOption) {
      statement.methodName = "setShowGrid";
      statement.arguments.addElement(showAllGridChoice.selectedValue());
    }

    if (choice == showHorizontalLinesOption) {
      statement.methodName = "setShowHorizontalLines";
      statement.arguments.addElement(showHorizontalChoice.selectedValue());
    }

    if (choice == showVerticalLinesOption) {
      statement.methodName = "setShowVerticalLines";
      statement.arguments.addElement(showVerticalChoice.selectedValue());
    }

    if (choice == updateModelOption) {
      // The name is saved before objectName is cleared because it is still needed to build the
      // expression. No method name or argument is set. Instead, memberName holds the whole call:
      // with objectName table1, it becomes
      // ((AbstractTableModel)table1.getModel()).fireTableStructureChanged().
      String objectName = statement.objectName;
      statement.objectName = null;
      statement.memberName = "((AbstractTableModel)" + objectName + ".getModel()).fireTableStructureChanged()";
    }
  }

  /**
   * determines if the instance provides final page of wizard
   *
   *@return  true if page is final page
   */
  public boolean isFinalPage() {
    // Either common-properties option leads to another page; any other option can end the wizard.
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
    // The common-properties option opens ComponentPropertyPage2; otherwise, including the common
    // Swing properties option, ComponentPropertyChooser is returned.
    if (commonPropertiesOption.isSelected()) {
      return new ComponentPropertyPage2(super.session);
    } else {
      return new ComponentPropertyChooser(super.session);
    }
  }
}
