/*
 * Builds a wizard page of actions for a scroll pane: validate it, set the scroll bar position, or
 * go on to the common properties. collectResult writes the chosen call into a SqlStatement, and
 * only the common properties option continues, to ComponentPropertyPage2.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class ScrollPaneNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice validateOption = new PropertyChoice("Validate this container and all of its subcomponents", super.optionGroup, true);
    PropertyChoice scrollPositionOption = new PropertyChoice("Set the position of the scroll bars", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public ScrollPositionOption scrollPositionChoice = new ScrollPositionOption();
    
    public ScrollPaneNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(validateOption);
	addPair(scrollPositionOption, scrollPositionChoice);
	addSpacer();
	addRow(propertiesOption);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();

	if (chosen == validateOption)
	    s.methodName = "validate";
	if (chosen == scrollPositionOption)
	{
	    // setScrollPosition is called on the scroll pane itself, not on its layout
	    s.methodName = "setScrollPosition";
	    // The ScrollPositionOption's value is added whole as the single argument. This page does
	    // not split it or check it.
	    s.arguments.addElement(scrollPositionChoice.getValue());
	}
    }

    public boolean isFinalPage()
    {
	// Validate and the scroll position option both finish here. Only propertiesOption needs
	// another page.
	if (super.optionGroup.getSelected() == propertiesOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	return new ComponentPropertyPage2(super.session);
    }
}
