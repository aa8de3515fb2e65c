/*
 * A wizard page that offers three property choices in the shared optionGroup: the label text, the
 * alignment, or the common properties. The alignment is finished here by turning the chosen list
 * entry into a Label constant. The text choice continues to ValuePage, and the common-properties
 * choice continues to ComponentPropertyPage2. isFinalPage and createNextPage branch on the same
 * selection that collectResult reads.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * Page setting a Label's text or alignment, or going on to the common properties.
 */
public class LabelPropertiesPanel extends WizardPage
{
  InfoLabel propertyHint = new InfoLabel("Choose a property to set");
  InfoLabel emptyHint = new InfoLabel("");

  PropertyChoice labelTextBox =
    new PropertyChoice("Label Text...", optionGroup, true);

  PropertyChoice alignmentBox =
    new PropertyChoice("Label Alignment", optionGroup, false);
  PartList alignmentList = new PartList();

  PropertyChoice commonPropsBox =
    new PropertyChoice("Common properties...", optionGroup, false);

  public LabelPropertiesPanel(Application owner)
  {
    super(owner);

    // These entries are uppercased in collectResult to name Label constants, so their spelling
    // must match those constant names.
    alignmentList.addItem("Left");
    alignmentList.addItem("Right");
    alignmentList.addItem("Center");

    addIndentedRow(propertyHint, 5);
    addIndentedRow(emptyHint, 5);
    addIndentedRow(labelTextBox, 10);
    // The alignment list is indented further beside its choice so the two read as a pair.
    addIndentedPair(alignmentBox, 10, alignmentList, 20);
    addIndentedRow(new InfoLabel(""), 10);
    addIndentedRow(commonPropsBox, 10);
  }

  public void collectResult(SqlStatement stmt)
  {
    PropertyChoice chosen = optionGroup.getSelected();
    // No argument is added here; the page is not final for this choice, and the next page is
    // ValuePage.
    if (chosen == labelTextBox) { stmt.methodName = "setText"; }
    if (chosen == alignmentBox) {
      stmt.methodName = "setAlignment";
      // The chosen entry is turned into a constant name: for example, "Center" becomes
      // "Label.CENTER", giving setAlignment(Label.CENTER).
      stmt.arguments.addElement("Label." +
                                alignmentList.getSelectedItem().toUpperCase());
    }
  }

  public boolean isFinalPage()
  {
    PropertyChoice chosen = optionGroup.getSelected();
    // The page is final only for the alignment choice (or no selection), since only then has
    // collectResult written the full call.
    return (chosen != commonPropsBox && chosen != labelTextBox);
  }

  public WizardPage createNextPage()
  {
    if (optionGroup.getSelected() == labelTextBox) {
      return new ValuePage(session);
    }

    // Every selection other than the text choice reaches this line, including the
    // common-properties choice.
    return new ComponentPropertyPage2(session);
  }
}
