package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * Actions on a canvas form: repaint it, or go on to the common properties.
 */
public class CanvasNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice repaintOption = new PropertyChoice("Repaint this canvas", super.optionGroup, true);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public CanvasNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(repaintOption);
	addSpacer();
	addRow(propertiesOption);
    }
    
    /**
     * Only repaint produces a call. propertiesOption leaves s unchanged and continues to the
     * property page.
     */
    public void collectResult(SqlStatement s)
    {
	if (super.optionGroup.getSelected() == repaintOption)
	    s.methodName = "repaint";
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
