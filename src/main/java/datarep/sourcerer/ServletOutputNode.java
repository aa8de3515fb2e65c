/*
 * Offers servlet output and request actions and writes the chosen call into a SqlStatement.
 * Response operations target res and request operations target req. Options that obtain a value
 * also set targetVariable to a declared variable that receives it. Sending text, closing the
 * output and both request options are not final. createNextPage picks the page that names the
 * writer or the request data for each of them.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.lawt.StringChoice;
import datarep.simplicity.Application;

// This choice is on the path that leads to Output operations
public class ServletOutputNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("What would you like to do?");
    PropertyChoice setMimeTypeOption = new PropertyChoice("Set the MIME output type", super.optionGroup, true);
    PropertyChoice getMimeTypeOption = new PropertyChoice("Get the MIME output type", super.optionGroup, false);
    PropertyChoice binaryOutputOption = new PropertyChoice("Prepare the Servlet to write binary data", super.optionGroup, false);
    PropertyChoice textOutputOption = new PropertyChoice("Prepare the Servlet to write text", super.optionGroup, false);
    PropertyChoice sendTextOption = new PropertyChoice("Send text to the output...", super.optionGroup, false);
    PropertyChoice closeOutputOption = new PropertyChoice("Close the output stream...", super.optionGroup, false);
    PropertyChoice requestDataOption = new PropertyChoice("Get data from a Servlet Request", super.optionGroup, false);
    PropertyChoice httpRequestDataOption = new PropertyChoice("Get data from an Http Servlet Request", super.optionGroup, false);
    /**
     * The listed MIME types are only suggestions. The constructor makes the choice editable so any
     * other text can be typed.
     */
    StringChoice mimeTypeChoice = new StringChoice(new String[] {"text/plain", "text/html", "text/rtf", "image/gif", "image/jpeg", "application/pdf", "charset=ISO-8859-1"}, 20);
    
    public ServletOutputNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	
	// The choice starts empty, so setMimeTypeOption passes an empty type unless a value is picked
	// or typed.
	mimeTypeChoice.setValue("");
	mimeTypeChoice.setEditable(true);
	addPair(setMimeTypeOption, mimeTypeChoice);
	addRow(getMimeTypeOption);
	
	addRow(requestDataOption);
	addRow(httpRequestDataOption);
	addWideRow(binaryOutputOption);
	addRow(textOutputOption);
	addRow(sendTextOption);
	addRow(closeOutputOption);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();

	if (chosen == setMimeTypeOption)
	{
	    s.objectName = "res";
	    s.methodName = "setContentType";
	    // The value is wrapped in quotes to make a string literal. For example, text/html becomes
	    // the argument "text/html".
	    s.arguments.addElement(new StringBuffer("\"").append(mimeTypeChoice.getValue()).append("\"").toString());
	}
	
	if (chosen == getMimeTypeOption)
	{
	    s.objectName = "res";
	    s.methodName = "getContentType";
	    // targetVariable holds a declaration, type and name together, for the returned value.
	    s.targetVariable = "String mimeType";
	}

	if (chosen == binaryOutputOption)
	{
	    s.objectName = "res";
	    s.methodName = "getOutputStream";
	    // The binary and text options both declare a variable named out, with a
	    // ServletOutputStream type for binary data and a PrintWriter type for text.
	    s.targetVariable = "ServletOutputStream out";
	}

	if (chosen == textOutputOption)
	{
	    s.objectName = "res";
	    s.methodName = "getWriter";
	    s.targetVariable = "java.io.PrintWriter out";
	}
	
	if (chosen == sendTextOption)
	    s.methodName = "println";

	if (chosen == closeOutputOption)
	    s.methodName = "close";

	// Both request options set only the target req. The flag passed to RequestInfoPage in
	// createNextPage tells the two apart.
	if (chosen == requestDataOption)
	    s.objectName = "req";
	
	if (chosen == httpRequestDataOption)
	    s.objectName = "req";
    }

    public boolean isFinalPage()
    {
	// These four options match the four page branches in createNextPage. The MIME options and the
	// two output preparation options end the wizard.
	if (sendTextOption.isSelected())
	    return false;
	if (closeOutputOption.isSelected())
	    return false;
	if (requestDataOption.isSelected())
	    return false;
	if (httpRequestDataOption.isSelected())
	    return false;
	return true;
    }

    public WizardPage createNextPage()
    {
	if (sendTextOption.isSelected())
	    return new PrintWriterNamePage(super.session);
	if (closeOutputOption.isSelected())
	    return new PrintWriterNameEndPage(super.session);
	if (requestDataOption.isSelected())
	    return new RequestInfoPage(super.session, false);
	if (httpRequestDataOption.isSelected())
	    return new RequestInfoPage(super.session, true);
	return super.createNextPage();
    }
}
