/*
 * Offers the two actions open to a plain container: validate it, or go on to
 * ComponentPropertyPage2 for the common properties. Only the validate choice changes the
 * SqlStatement.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class ContainerNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice validateOption = new PropertyChoice("Validate this container and all of its subcomponents", super.optionGroup, true);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public ContainerNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(validateOption);
	addSpacer();
	addRow(propertiesOption);
    }
    
    public void collectResult(SqlStatement s)
    {
	// When the common properties option is selected, the statement is left unchanged here and the
	// following page fills it in.
	if (super.optionGroup.getSelected() == validateOption)
	    s.methodName = "validate";
    }

    public boolean isFinalPage()
    {
	if (super.optionGroup.getSelected() == propertiesOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	return new ComponentPropertyPage2(super.session);
    }



}
