/*
 * Builds a wizard page of actions for a frame and writes the chosen call into a SqlStatement,
 * leaving objectName as the frame. Most options set just a method name. Hiding, the icon and
 * resizability also add one argument each, taken from the page or fixed. Setting the title and the
 * common properties option are not final, and createNextPage sends them to ValuePage and
 * ComponentPropertyPage2 respectively.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;
import datarep.simplicity.ImageChooser;

public class FrameNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice packOption = new PropertyChoice("Pack all subcomponents of this frame", super.optionGroup, true);
    PropertyChoice showOption = new PropertyChoice("Show this frame", super.optionGroup, false);
    PropertyChoice hideOption = new PropertyChoice("Hide this frame", super.optionGroup, false);
    PropertyChoice disposeOption = new PropertyChoice("Dispose of this frame", super.optionGroup, false);
    PropertyChoice toFrontOption = new PropertyChoice("Bring this frame to the front", super.optionGroup, false);
    PropertyChoice toBackOption = new PropertyChoice("Bring this frame to the back", super.optionGroup, false);
    PropertyChoice setIconOption = new PropertyChoice("Set the icon image", super.optionGroup, false);
    PropertyChoice setTitleOption = new PropertyChoice("Set the title bar text...", super.optionGroup, false);
    PropertyChoice setResizableOption = new PropertyChoice("Set whether the frame is resizable", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public ImageChooser iconChooser = new ImageChooser("Choose an image");
    public BooleanChoice resizableChoice = new BooleanChoice("Resizable", "Not Resizable");
    
    public FrameNode(Application a)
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
	addPair(setIconOption, iconChooser);
	addRow(setTitleOption);
	addPair(setResizableOption, resizableChoice);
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
	    // Hiding is expressed as setVisible with the literal argument false rather than a separate
	    // hide method.
	    s.methodName = "setVisible";
	    s.arguments.addElement("false");
	}
	if (chosen == disposeOption)
	    s.methodName = "dispose";
	if (chosen == toFrontOption)
	    s.methodName = "toFront";
	if (chosen == toBackOption)
	    s.methodName = "toBack";
	if (chosen == setIconOption)
	{
	    s.methodName = "setIconImage";
	    // The argument is whatever value the ImageChooser returns, passed straight into the
	    // argument list.
	    s.arguments.addElement(iconChooser.getValue());
	}
	if (chosen == setTitleOption)
	    s.methodName = "setTitle";
	if (chosen == setResizableOption)
	{
	    s.methodName = "setResizable";
	    // The BooleanChoice is labelled Resizable and Not Resizable, and its value becomes
	    // setResizable's one argument.
	    s.arguments.addElement(resizableChoice.getValue());
	}
    }

    public boolean isFinalPage()
    {
	PropertyChoice chosen = super.optionGroup.getSelected();
	
	// These two non-final options are matched one-to-one by the branches in createNextPage.
	if (chosen == propertiesOption || chosen == setTitleOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	if (super.optionGroup.getSelected() == setTitleOption)
	    return new ValuePage(super.session);
	return new ComponentPropertyPage2(super.session);
    }
}
