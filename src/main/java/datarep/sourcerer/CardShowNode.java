/*
 * Builds a wizard page for a card container that offers validate, gap settings, and showing a card
 * by name or by number, and writes the chosen call into a SqlStatement. Unlike the layout pages
 * that wrap the target, collectResult leaves objectName as it stands and only sets the method and
 * its arguments. Showing by name continues to ValuePage, the common properties option continues to
 * ComponentPropertyPage2, and every other option ends the wizard.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class CardShowNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose an action");
    PropertyChoice validateOption = new PropertyChoice("Validate this container and all of its subcomponents", super.optionGroup, true);
    PropertyChoice hgapOption = new PropertyChoice("Set the horizontal gap", super.optionGroup, false);
    PropertyChoice vgapOption = new PropertyChoice("Set the vertical gap", super.optionGroup, false);
    PropertyChoice showByNameOption = new PropertyChoice("Show card with name...", super.optionGroup, false);
    PropertyChoice showByNumberOption = new PropertyChoice("Show card number", super.optionGroup, false);
    PropertyChoice propertiesOption = new PropertyChoice("Common properties...", super.optionGroup, false);
    public NumberField hgapInput = new NumberField(3, "0", 5);
    public NumberField vgapInput = new NumberField(3, "0", 5);
    public NumberField cardNumberInput = new NumberField(3, "0", 5);

    public CardShowNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(validateOption);
	addPair(hgapOption, hgapInput);
	addPair(vgapOption, vgapInput);
	addRow(showByNameOption);
	addPair(showByNumberOption, cardNumberInput);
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
	    // The gap text is passed unparsed as the single argument, as with the other gap options.
	    s.methodName = "setHgap";
	    s.arguments.addElement(hgapInput.getText());
	}
	if (chosen == vgapOption)
	{
	    s.methodName = "setVgap";
	    s.arguments.addElement(vgapInput.getText());
	}
	if (chosen == showByNameOption)
	{
	    // No argument is added here. The page is not final, and the wizard moves on to ValuePage.
	    s.methodName = "show";

	}
	if (chosen == showByNumberOption)
	{
	    s.methodName = "show";
	    // For a typed 2, show gets the single argument 2, taken straight from the field's text.
	    s.arguments.addElement(cardNumberInput.getText());
	}
    }

    public boolean isFinalPage()
    {
	PropertyChoice chosen = super.optionGroup.getSelected();
	
	// Both non-final options are handled in createNextPage: showByNameOption goes to ValuePage and
	// propertiesOption goes to ComponentPropertyPage2.
	if (chosen == propertiesOption || chosen == showByNameOption)
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	if (super.optionGroup.getSelected() == showByNameOption)
	    return new ValuePage(super.session);
	return new ComponentPropertyPage2(super.session);
    }
}
