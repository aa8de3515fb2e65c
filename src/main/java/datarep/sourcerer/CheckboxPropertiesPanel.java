/*
 * A wizard page that offers three property choices in the shared optionGroup: the checkbox text,
 * the checkbox state, or the common properties. collectResult, isFinalPage and createNextPage all
 * branch on the same selection. The state choice is completed on this page, with its argument
 * taken from stateOptions. The text choice continues to ValuePage, and the common-properties
 * choice continues to ComponentPropertyPage2.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * Page setting a Checkbox's text or state, or going on to the common properties.
 */
public class CheckboxPropertiesPanel extends WizardPage
{
  InfoLabel propertyHint = new InfoLabel("Choose a property to set");
  InfoLabel emptyHint = new InfoLabel("");

  PropertyChoice labelTextBox =
    new PropertyChoice("Checkbox Text...", optionGroup, true);

  PropertyChoice stateBox =
    new PropertyChoice("Checkbox State", optionGroup, false);
  BooleanChoice stateOptions = new BooleanChoice("Checked", "Unchecked");

  PropertyChoice commonPropsBox =
    new PropertyChoice("Common properties...", optionGroup, false);

  public CheckboxPropertiesPanel(Application owner)
  {
    super(owner);

    addIndentedRow(propertyHint, 5);
    addIndentedRow(emptyHint, 5);
    addIndentedRow(labelTextBox, 10);
    // stateOptions sits beside its choice and is indented further, so the Checked/Unchecked pair
    // reads as belonging to the state option.
    addIndentedPair(stateBox, 10, stateOptions, 20);
    addIndentedRow(new InfoLabel(""), 10);
    addIndentedRow(commonPropsBox, 10);
  }

  public void collectResult(SqlStatement stmt)
  {
    PropertyChoice chosen = optionGroup.getSelected();
    // No argument is added here; the page is not final for this choice, so createNextPage moves on
    // to ValuePage.
    if (chosen == labelTextBox) { stmt.methodName = "setLabel"; }
    if (chosen == stateBox) {
      stmt.methodName = "setState";
      // The argument is the literal true for Checked or false for Unchecked.
      stmt.arguments.addElement(stateOptions.getSelectedText());
    }
  }

  public boolean isFinalPage()
  {
    PropertyChoice chosen = optionGroup.getSelected();
    // The page is final only for the state choice (or no selection), because that is the only case
    // where collectResult has already written the whole call.
    return (chosen != commonPropsBox && chosen != labelTextBox);
  }

  public WizardPage createNextPage()
  {
    if (optionGroup.getSelected() == labelTextBox) {
      return new ValuePage(session);
    }

    // Every selection other than the text choice lands here, including the common-properties
    // choice.
    return new ComponentPropertyPage2(session);
  }
}
