/*
 * Builds a wizard page of actions for a container that uses a BorderLayout: validate it, set
 * either gap, or go on to the common properties. collectResult writes the chosen action into the
 * SqlStatement. The gap options redirect the call from the container to its layout and pass the
 * typed number. isFinalPage and createNextPage send only the common properties option on to
 * ComponentPropertyPage2.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class BorderLayoutNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice validateOption = new PropertyChoice("Validate this container and all of its subcomponents", super.optionGroup, true);
    PropertyChoice hgapOption = new PropertyChoice("Set the horizontal gap", super.optionGroup, false);
    PropertyChoice vgapOption = new PropertyChoice("Set the vertical gap", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public NumberField hgapInput = new NumberField(3, "0", 5);
    public NumberField vgapInput = new NumberField(3, "0", 5);

    public BorderLayoutNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(validateOption);
	addPair(hgapOption, hgapInput);
	addPair(vgapOption, vgapInput);
	addSpacer();
	addRow(propertiesOption);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();

	if (chosen == validateOption)
	    s.methodName = "validate";
	if (chosen == hgapOption)
	{
	    // For a container named panel1 the target becomes ((BorderLayout)panel1.getLayout()). This
	    // relies on objectName holding the container name when collectResult is called.
	    s.objectName = new StringBuffer("((BorderLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setHgap";
	    // The gap goes in as the field's raw text, so typing 12 gives a single argument of 12. No
	    // parsing or range check happens here.
	    s.arguments.addElement(hgapInput.getText());
	}
	if (chosen == vgapOption)
	{
	    s.objectName = new StringBuffer("((BorderLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setVgap";
	    s.arguments.addElement(vgapInput.getText());
	}
    }

    public boolean isFinalPage()
    {
	// If nothing but propertiesOption is selected, the wizard ends with the statement as
	// collectResult left it.
	if (super.optionGroup.getSelected() == propertiesOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	return new ComponentPropertyPage2(super.session);
    }
}
