/*
 * Builds a wizard page of actions for a window: pack, show, hide, dispose, or move it to the front
 * or back. collectResult writes the chosen method into a SqlStatement, with objectName left as the
 * window. Only the common properties option continues, to ComponentPropertyPage2.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class WindowNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice packOption = new PropertyChoice("Pack all subcomponents of this window", super.optionGroup, true);
    PropertyChoice showOption = new PropertyChoice("Show this window", super.optionGroup, false);
    PropertyChoice hideOption = new PropertyChoice("Hide this window", super.optionGroup, false);
    PropertyChoice disposeOption = new PropertyChoice("Dispose of this window", super.optionGroup, false);
    PropertyChoice toFrontOption = new PropertyChoice("Bring this window to the front", super.optionGroup, false);
    PropertyChoice toBackOption = new PropertyChoice("Bring this window to the back", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);

    
    public WindowNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(packOption);
	addRow(showOption);
	addRow(hideOption);
	addRow(disposeOption);
	addRow(toFrontOption);
	addRow(toBackOption);
	addSpacer();
	addRow(propertiesOption);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();

	if (chosen == packOption)
	    s.methodName = "pack";
	if (chosen == showOption)
	    s.methodName = "show";
	if (chosen == hideOption)
	{
	    // Hiding is expressed as setVisible with the literal argument false.
	    s.methodName = "setVisible";
	    s.arguments.addElement("false");
	}
	if (chosen == disposeOption)
	    s.methodName = "dispose";
	if (chosen == toFrontOption)
	    s.methodName = "toFront";
	if (chosen == toBackOption)
	    s.methodName = "toBack";
    }

    public boolean isFinalPage()
    {
	// When propertiesOption is chosen, collectResult sets nothing, and the following page
	// completes the statement.
	if (super.optionGroup.getSelected() == propertiesOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	return new ComponentPropertyPage2(super.session);
    }
}
