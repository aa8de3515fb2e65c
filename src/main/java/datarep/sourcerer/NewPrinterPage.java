package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page declaring a new TextPrinter object under the chosen name.
 */
public class NewPrinterPage extends WizardPage implements TextListener
{
	NumberField nameField;

	public NewPrinterPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "printer", 40 );
		addRow( new InfoLabel( "Choose a name for the TextPrinter object" ) );
		addSpacer();
		addRow( nameField );
		nameField.addValueListener( this );
		// Starts proceedable because the field already holds printer.
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed if nameField filled

		if( nameField.getValue().equals("") ) 
			canProceed = false;
		else
			canProceed = true;

		updateEnabled();
	}
	public boolean isFinalPage()
	{
		return true;
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The whole declaration goes into memberName. The printer is given the frame that holds
		// this part, for the print dialog.
		thisStatement.memberName =  "datarep.common.TextPrinter "+nameField.getValue()+" = new datarep.common.TextPrinter(_getFrame(this))";
	}
}
