package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page naming the DatagramSocket and the address a packet is sent to; SentTextSourcePage follows
 * and supplies the text as _myString.
 */
public class UdpSendPage extends WizardPage implements TextListener
{
	NumberField socketField;
	NumberField hostField;
	NumberField portField;

	public UdpSendPage(Application session )
	{
		super( session );
		socketField =  new NumberField( 18, "socket", 20 );
		hostField =  new NumberField( 8, "localhost", 30 );
		portField =  new NumberField( 3, "5000", 5 );
		addPair( new InfoLabel( "Name of the DatagramSocket" ), socketField );
		addSpacer();
		addRow( new InfoLabel( "Send the data to" ) );
		addPair( new InfoLabel( "Host name or address" ), hostField );
		addPair( new InfoLabel( "Port number" ), portField );
		socketField.addValueListener( this );
		hostField.addValueListener( this );
		portField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when all three fields are filled

		if( socketField.getValue().equals("") || hostField.getValue().equals("") || portField.getValue().equals("") )
			canProceed = false;
		else
			canProceed = true;

		updateEnabled();
	}
	public boolean isFinalPage()
	{
		return false;
	}
	public WizardPage createNextPage()
	{
		return new SentTextSourcePage( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The packet holds the text's bytes; an unknown host is an IOException too.
		thisStatement.objectName = socketField.getValue();
		thisStatement.methodName = "send";
		thisStatement.arguments.addElement("new java.net.DatagramPacket(_myString.getBytes(),_myString.getBytes().length,\n\t"
			+"java.net.InetAddress.getByName(\""+hostField.getValue()+"\"),"+portField.getValue()+")");
		thisStatement.catchTypes.addElement("IOException");
	}
}
