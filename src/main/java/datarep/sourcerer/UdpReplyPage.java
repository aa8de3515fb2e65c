package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page naming the DatagramSocket that answers the sender of the last packet received in _packet;
 * SentTextSourcePage follows and supplies the text as _myString.
 */
public class UdpReplyPage extends WizardPage implements TextListener
{
	NumberField socketField; 

	public UdpReplyPage(Application session )
	{
		super( session );
		socketField =  new NumberField( 18, "socket", 40 );
		addRow( new InfoLabel( "Specify the name of the DatagramSocket"  ) );
		addSpacer();
		addRow( socketField );
		socketField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed if socketField filled

		if( socketField.getValue().equals("") ) 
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
		// The address and port come from the packet last received.
		thisStatement.objectName = socketField.getValue();
		thisStatement.methodName = "send";
		thisStatement.arguments.addElement("new java.net.DatagramPacket(_myString.getBytes(),_myString.getBytes().length,\n\t"
			+"_packet.getAddress(),_packet.getPort())");
		thisStatement.catchTypes.addElement("IOException");
	}
}
