package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page declaring a new TextPrinter object under the chosen name.
 */
public class NewPrinterPage extends ObjectNamePage
{
	public NewPrinterPage(Application session )
	{
		super( session, "printer", "Choose a name for the TextPrinter object" );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The whole declaration goes into memberName. The printer is given the frame that holds
		// this part, for the print dialog.
		thisStatement.memberName =  "datarep.common.TextPrinter "+nameField.getValue()+" = new datarep.common.TextPrinter(_getFrame(this))";
	}
}
