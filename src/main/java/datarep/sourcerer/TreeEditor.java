/*
 * Builds a wizard page for JTree settings that writes a setter name and argument text into an
 * SqlStatement. Options share optionGroup and are paired with boolean choices or number fields.
 * The model-update option instead rewrites the statement's target into a reload call on the tree's
 * model. The two common-properties options keep the wizard going and pick the next page.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * page for choosing operations on JTree objects
 *
 *@see          WizardPage
 */
public class TreeEditor extends WizardPage {

  InfoLabel chooseActionLabel = new InfoLabel("Choose a property to set");
  /**
   * Only this option is created with true; all are registered in super.optionGroup, which exists
   * when field initializers run.
   */
  PropertyChoice editableOption = new PropertyChoice("Is tree editable", super.optionGroup, true);
  PropertyChoice largeModelOption = new PropertyChoice("Size of tree",
    super.optionGroup, false);
  PropertyChoice rootVisibleOption = new PropertyChoice("Visibility of root",
    super.optionGroup, false);
  PropertyChoice rowHeightOption = new PropertyChoice("Row height", super.optionGroup, false);
  PropertyChoice scrollsOnExpandOption = new PropertyChoice("Scrolls on expand",
    super.optionGroup, false);
  PropertyChoice showsRootHandlesOption = new PropertyChoice("Shows root handles",
    super.optionGroup, false);
  PropertyChoice visibleRowCountOption = new PropertyChoice("Number of rows visible",
    super.optionGroup, false);
  PropertyChoice updateModelOption = new PropertyChoice("Update tree model",
    super.optionGroup, false);
  PropertyChoice commonPropertiesOption
          = new PropertyChoice("Common properties...", super.optionGroup, false);
  PropertyChoice commonSwingPropertiesOption
          = new PropertyChoice("Common Swing properties...", super.optionGroup, false);
  BooleanChoice editableChoice = new BooleanChoice("Editable",
    "Not editable");
  BooleanChoice largeModelChoice = new BooleanChoice("Large",
    "Small");
  BooleanChoice rootVisibleChoice = new BooleanChoice("Visible",
    "Not visible");
  NumberField rowHeightField = new NumberField(3, "16", 4);
  BooleanChoice scrollsOnExpandChoice = new BooleanChoice("Scrolls",
    "Doesn't scroll");
  BooleanChoice showsRootHandlesChoice = new BooleanChoice("Shows",
    "Doesn't show");
  NumberField visibleRowCountField = new NumberField(3, "20", 4);

  /**
   * constructor
   *
   *@param  application  the application
   */
  public TreeEditor(Application application) {
    super(application);
    // No list widgets need filling here, so the constructor only lays out rows in display order,
    // with the common-properties options below an empty spacer label.
    addRow(chooseActionLabel);
    addPair(editableOption, editableChoice);
    addPair(largeModelOption, largeModelChoice);
    addPair(rootVisibleOption, rootVisibleChoice);
    addPair(rowHeightOption, rowHeightField);
    addPair(scrollsOnExpandOption, scrollsOnExpandChoice);
    addPair(showsRootHandlesOption, showsRootHandlesChoice);
    addPair(visibleRowCountOption, visibleRowCountField);
    // The model-update option takes no input, so it has a row to itself.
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
    // Options are compared by reference, so at most one branch runs; with a common-properties
    // option selected, none matches and the statement is unchanged.
    PropertyChoice choice = super.optionGroup.selected();

    if (choice == editableOption) {
      statement.methodName = "setEditable";
      // selectedValue is added unchanged as the argument, as with the other boolean choices below.
      statement.arguments.addElement(editableChoice.selectedValue());
    }

    if (choice == largeModelOption) {
      statement.methodName = "setLargeModel";
      statement.arguments.addElement(largeModelChoice.selectedValue());
    }

    if (choice == rootVisibleOption) {
      statement.methodName = "setRootVisible";
      statement.arguments.addElement(rootVisibleChoice.selectedValue());
    }

    if (choice == rowHeightOption) {
      statement.methodName = "setRowHeight";
      // The number is converted back to text, since arguments are stored as source text; the
      // visible row count works the same way.
      statement.arguments.addElement(String.valueOf(rowHeightField.intValue()));
    }

    if (choice == scrollsOnExpandOption) {
      statement.methodName = "setScrollsOnExpand";
      statement.arguments.addElement(scrollsOnExpandChoice.selectedValue());
    }

    if (choice == showsRootHandlesOption) {
      statement.methodName = "setShowsRootHandles";
      statement.arguments.addElement(showsRootHandlesChoice.selectedValue());
    }

    if (choice == visibleRowCountOption) {
      statement.methodName = "setVisibleRowCount";
      statement.arguments.addElement(String.valueOf(visibleRowCountField.intValue()));
    }

    if (choice == updateModelOption) {
      // The name is kept before objectName is cleared because the expression below needs it. No
      // method name is set; memberName holds the whole call. With objectName tree1, it becomes
      // ((DefaultTreeModel)tree1.getModel()).reload().
      String objectName = statement.objectName;
      statement.objectName = null;
      statement.memberName = "((DefaultTreeModel)" + objectName + ".getModel()).reload()";
    }
  }

  /**
   * determines if the instance provides final page of wizard
   *
   *@return  true if page is final page
   */
  public boolean isFinalPage() {
    // Either common-properties option continues to another page; any other option may end the
    // wizard.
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
    // The common-properties option opens ComponentPropertyPage2; any other selection, including
    // the common Swing properties option, opens ComponentPropertyChooser.
    if (commonPropertiesOption.isSelected()) {
      return new ComponentPropertyPage2(super.session);
    } else {
      return new ComponentPropertyChooser(super.session);
    }
  }
}
