/*
 * Offers actions on a TemplateProcessor: create one, add name/value pairs to one, or get its
 * processed text. collectResult writes the chosen call into a SqlStatement. Creating and adding
 * values need further pages, TemplateLoadPage and TemplateReplacementPage, while getting the
 * result finishes here using the processor name typed beside it.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class TemplateProcessorNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("What would you like to do?");
    PropertyChoice createOption = new PropertyChoice("Create a new TemplateProcessor Object...", super.optionGroup, true);
    PropertyChoice addValueOption = new PropertyChoice("Add Name/Value pairs to a TemplateProcessor...", super.optionGroup, false);
    PropertyChoice getResultOption = new PropertyChoice("Get processed text from TemplateProcessor", super.optionGroup, false);
    /**
     * Its text, which starts as templateProcessor, names the object whose processed string is
     * fetched.
     */
    NumberField processorNameInput = new NumberField(18, "templateProcessor", 20);
    
    public TemplateProcessorNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(createOption);
	addRow(addValueOption);
	addPair(getResultOption, processorNameInput);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();

	// Here methodName holds a constructor expression rather than a method name, so the call
	// becomes object creation.
	if (chosen == createOption)
	    s.methodName = "new datarep.common.TemplateProcessor";
	if (chosen == addValueOption)
	    s.methodName = "addValue";
	if (chosen == getResultOption)
	{
	    s.objectName = processorNameInput.getText();
	    s.methodName = "getProcessedString";
	    // The result is declared as a String variable named processedString.
	    s.targetVariable = "String processedString";
	}
    }

    public boolean isFinalPage()
    {
	// Only getResultOption is final. The other two options continue to the pages chosen in
	// createNextPage.
	if (createOption.isSelected())
	    return false;
	if (addValueOption.isSelected())
	    return false;
	return true;
    }
    public WizardPage createNextPage()
    {
	if (createOption.isSelected())
	    return new TemplateLoadPage(super.session);
	if (addValueOption.isSelected())
	    return new TemplateReplacementPage(super.session);
	return super.createNextPage();
    }
}
