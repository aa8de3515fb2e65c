package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page closing a socket: a TCP connection, or a UDP socket (SocketMenu uses it for both).
 */
public class StopSendingPage extends WizardPage implements TextListener
{
	NumberField nameField; 

	public StopSendingPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "socket", 40 );
		addRow( new InfoLabel( "Specify the name of the socket to close"  ) );
		addSpacer();
		addRow( nameField );
		nameField.addValueListener( this );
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
		// The menu adds the IOException for a TCP socket; a UDP socket's close throws none.
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "close";
	}
}
