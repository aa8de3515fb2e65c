/*
 * Builds a wizard page of actions for a container that uses a GridLayout: validate it, set either
 * gap, or go on to the common properties. collectResult writes the chosen call into a
 * SqlStatement, and the gap options redirect the call to the layout. Only the common properties
 * option leads on, to ComponentPropertyPage2.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class GridLayoutNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice validateOption = new PropertyChoice("Validate this container and all of its subcomponents", super.optionGroup, true);
    PropertyChoice hgapOption = new PropertyChoice("Set the horizontal gap", super.optionGroup, false);
    PropertyChoice vgapOption = new PropertyChoice("Set the vertical gap", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public NumberField hgapInput = new NumberField(3, "0", 5);
    public NumberField vgapInput = new NumberField(3, "0", 5);

    public GridLayoutNode(Application a)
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
	    // For a container named panel1 the target becomes ((GridLayout)panel1.getLayout()), so
	    // objectName must hold the container name on entry.
	    s.objectName = new StringBuffer("((GridLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setHgap";
	    // The field's text is added unparsed as the only argument.
	    s.arguments.addElement(hgapInput.getText());
	}
	if (chosen == vgapOption)
	{
	    s.objectName = new StringBuffer("((GridLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setVgap";
	    s.arguments.addElement(vgapInput.getText());
	}
    }

    public boolean isFinalPage()
    {
	// Validate and both gap options end the wizard with the statement that collectResult built.
	if (super.optionGroup.getSelected() == propertiesOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	return new ComponentPropertyPage2(super.session);
    }
}
