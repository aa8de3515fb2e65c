package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page opening a TCP connection to a server.
 */
public class TcpClientPage extends WizardPage implements TextListener
{
	NumberField hostField;
	NumberField portField;
	NumberField socketField;

	public TcpClientPage(Application session )
	{
		super( session );
		hostField =  new NumberField( 8, "localhost", 30 );
		portField =  new NumberField( 3, "5000", 5 );
		socketField =  new NumberField( 18, "socket", 20 );
		addRow( new InfoLabel( "Connect to the server" ) );
		addSpacer();
		addPair( new InfoLabel( "Host name or address" ), hostField );
		addPair( new InfoLabel( "Port number" ), portField );
		addSpacer();
		addPair( new InfoLabel( "Name of the Socket" ), socketField );
		hostField.addValueListener( this );
		portField.addValueListener( this );
		socketField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when all three fields are filled

		if( hostField.getValue().equals("") || portField.getValue().equals("") || socketField.getValue().equals("") )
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
		// Declared before the try block so that later statements can use the socket. An unknown
		// host is caught before the more general IOException.
		String socket = socketField.getValue();
		thisStatement.prefix = "java.net.Socket "+socket+" = null;\n";
		thisStatement.memberName = socket+" = new java.net.Socket(\""+hostField.getValue()+"\","+portField.getValue()+")";
		thisStatement.catchTypes.addElement("java.net.UnknownHostException");
		thisStatement.catchTypes.addElement("IOException");
	}
}
