package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page closing a TCP server socket.
 */
public class TcpStopPage extends WizardPage implements TextListener
{
	NumberField nameField; 

	public TcpStopPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "server", 40 );
		addRow( new InfoLabel( "Specify the name of the ServerSocket object"  ) );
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
		// The menu adds no exception for this item, and ServerSocket.close throws IOException.
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "close";
		thisStatement.catchTypes.addElement("IOException");
	}
}
