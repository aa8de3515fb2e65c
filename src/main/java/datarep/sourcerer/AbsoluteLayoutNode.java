/*
 * Builds a wizard page of actions for a container that uses an AbsoluteLayout, and turns the
 * chosen action into the call held in a SqlStatement. The constructor lays out the options, which
 * all share the optionGroup inherited from WizardPage, and puts a true/false choice beside each
 * scaling option. collectResult fills in the statement from the selected option. isFinalPage and
 * createNextPage then either end the wizard here or move on to ComponentPropertyPage2 for the
 * common properties.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class AbsoluteLayoutNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    /**
     * Field initializers run after super(a) returns, so WizardPage has already set up optionGroup
     * by the time each option is created and joined to it.
     */
    PropertyChoice validateOption = new PropertyChoice("Validate this container and all of its subcomponents", super.optionGroup, true);
    PropertyChoice hscalingOption = new PropertyChoice("Set the horizontal scaling", super.optionGroup, false);
    PropertyChoice vscalingOption = new PropertyChoice("Set the vertical scaling", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public BooleanChoice hscalingChoice = new BooleanChoice("true", "false");
    public BooleanChoice vscalingChoice = new BooleanChoice("true", "false");


    
    public AbsoluteLayoutNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(validateOption);
	addPair(hscalingOption, hscalingChoice);
	addPair(vscalingOption, vscalingChoice);
	addSpacer();
	addRow(propertiesOption);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();

	if (chosen == validateOption)
	    s.methodName = "validate";
	if (chosen == hscalingOption)
	{
	    // The call must go to the layout rather than the container. For example, an objectName of
	    // panel1 becomes ((AbsoluteLayout)panel1.getLayout()), so objectName must already hold the
	    // container name on entry.
	    s.objectName = new StringBuffer("((AbsoluteLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setHorizontalScaling";
	    s.arguments.addElement(hscalingChoice.getValue());
	}
	if (chosen == vscalingOption)
	{
	    s.objectName = new StringBuffer("((AbsoluteLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setVerticalScaling";
	    s.arguments.addElement(vscalingChoice.getValue());
	}
    }

    public boolean isFinalPage()
    {
	// Only the common properties option needs a further page. Every other option, including
	// validate and both scaling options, finishes with the statement that collectResult built.
	if (super.optionGroup.getSelected() == propertiesOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	return new ComponentPropertyPage2(super.session);
    }
}
