package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class BottomLayoutNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice validateOption = new PropertyChoice("Validate this container and all of its subcomponents", super.optionGroup, true);
    PropertyChoice alignmentOption = new PropertyChoice("Set the alignment for the BottomLayout", super.optionGroup, false);
    PropertyChoice hgapOption = new PropertyChoice("Set the horizontal gap", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    /**
     * Items are added in the constructor. Each is upper-cased later to name a BottomLayout
     * constant.
     */
    public PartList alignmentChoices = new PartList();
    public NumberField hgapInput = new NumberField(3, "0", 5);
    
    public BottomLayoutNode(Application a)
    {
	super(a);
	alignmentChoices.addItem("Left");
	alignmentChoices.addItem("Right");
	alignmentChoices.addItem("Center");
	addRow(prompt);
	addSpacer();
	addRow(validateOption);
	addPair(alignmentOption, alignmentChoices);
	addPair(hgapOption, hgapInput);
	addSpacer();
	addRow(propertiesOption);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();

	if (chosen == validateOption)
	    s.methodName = "validate";
	if (chosen == alignmentOption)
	{
	    // The container expression is wrapped so the call goes to its layout. For example, panel1
	    // becomes ((datarep.common.BottomLayout)panel1.getLayout()), named in full as the Composer
	    // names it. objectName must already hold the container
	    // name on entry.
	    s.objectName = new StringBuffer("((datarep.common.BottomLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setAlignment";
	    // For example, "Center" becomes datarep.common.BottomLayout.CENTER. A new list item needs a constant with
	    // the matching upper-case name.
	    s.arguments.addElement(new StringBuffer("datarep.common.BottomLayout.").append(alignmentChoices.getSelectedItem().toUpperCase()).toString());
	}
	if (chosen == hgapOption)
	{
	    s.objectName = new StringBuffer("((datarep.common.BottomLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setHgap";
	    // The typed text is passed unquoted, so it must be a valid int expression in the generated
	    // code. The default is 0.
	    s.arguments.addElement(hgapInput.getText());
	}
    }
    
    public boolean isFinalPage()
    {
	if (super.optionGroup.getSelected() == propertiesOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	// isFinalPage is false only for propertiesOption, so this single page covers every case.
	return new ComponentPropertyPage2(super.session);
    }
}
