/*
 * Builds a wizard page of actions for a container that uses a CardLayout: validate, set gaps, step
 * through the cards, or show a named card. collectResult rewrites the SqlStatement so the call
 * targets the container's layout. The card moves also need the container itself, so it is passed
 * as the argument. Showing a card by name and the common properties option are not final.
 * createNextPage routes the first to ValuePage and the second to ComponentPropertyPage2.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class CardNavigationNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice validateOption = new PropertyChoice("Validate this container and all of its subcomponents", super.optionGroup, true);
    PropertyChoice hgapOption = new PropertyChoice("Set the horizontal gap", super.optionGroup, false);
    PropertyChoice vgapOption = new PropertyChoice("Set the vertical gap", super.optionGroup, false);
    PropertyChoice firstCardOption = new PropertyChoice("Show the first card", super.optionGroup, false);
    PropertyChoice nextCardOption = new PropertyChoice("Show the next card", super.optionGroup, false);
    PropertyChoice previousCardOption = new PropertyChoice("Show the previous card", super.optionGroup, false);
    PropertyChoice lastCardOption = new PropertyChoice("Show the last card", super.optionGroup, false);
    PropertyChoice showByNameOption = new PropertyChoice("Show card with name...", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public NumberField hgapInput = new NumberField(3, "0", 5);
    public NumberField vgapInput = new NumberField(3, "0", 5);

    public CardNavigationNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(validateOption);
	addPair(hgapOption, hgapInput);
	addPair(vgapOption, vgapInput);
	addRow(firstCardOption);
	addRow(nextCardOption);
	addRow(previousCardOption);
	addRow(lastCardOption);
	addRow(showByNameOption);
	addSpacer();
	addRow(propertiesOption);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();
	// The empty default is never used, because each branch that reads cardContainer assigns it
	// first.
	String cardContainer = "";
	
	if (chosen == validateOption)
	    s.methodName = "validate";
	if (chosen == hgapOption)
	{
	    s.objectName = new StringBuffer("((CardLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setHgap";
	    s.arguments.addElement(hgapInput.getText());
	}
	if (chosen == vgapOption)
	{
	    s.objectName = new StringBuffer("((CardLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "setVgap";
	    s.arguments.addElement(vgapInput.getText());
	}
	if (chosen == firstCardOption)
	{
	    // The container name is saved before objectName is overwritten, because CardLayout's
	    // first, next, previous, last and show take the container as their argument. For panel1
	    // the target becomes ((CardLayout)panel1.getLayout()) and panel1 becomes the argument.
	    cardContainer = s.objectName;
	    s.objectName = new StringBuffer("((CardLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "first";
	    s.arguments.addElement(cardContainer);
	}
	if (chosen == nextCardOption)
	{
	    cardContainer = s.objectName;
	    s.objectName = new StringBuffer("((CardLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "next";
	    s.arguments.addElement(cardContainer);
	}
	if (chosen == previousCardOption)
	{
	    cardContainer = s.objectName;
	    s.objectName = new StringBuffer("((CardLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "previous";
	    s.arguments.addElement(cardContainer);
	}
	if (chosen == lastCardOption)
	{
	    cardContainer = s.objectName;
	    s.objectName = new StringBuffer("((CardLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "last";
	    s.arguments.addElement(cardContainer);
	}
	if (chosen == showByNameOption)
	{
	    // show needs a card name as well as the container. This option is therefore not final, and
	    // createNextPage continues to ValuePage.
	    cardContainer = s.objectName;
	    s.objectName = new StringBuffer("((CardLayout)").append(s.objectName).append(".getLayout())").toString();
	    s.methodName = "show";
	    s.arguments.addElement(cardContainer);
	}
    }

    public boolean isFinalPage()
    {
	PropertyChoice chosen = super.optionGroup.getSelected();
	
	// This list must match the ValuePage branch in createNextPage: an option that returns false
	// here gets the page chosen there.
	if (chosen == propertiesOption || chosen == showByNameOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	// Any other non-final choice, which here can only be propertiesOption, falls through to
	// ComponentPropertyPage2.
	if (super.optionGroup.getSelected() == showByNameOption)
	    return new ValuePage(super.session);
	return new ComponentPropertyPage2(super.session);
    }
}
