package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page opening a UDP socket on a port. SocketMenu has already set the receive buffer in
 * memberName and the packet over it as the call; this page declares the socket and completes the
 * packet's declaration.
 */
public class UdpStartPage extends WizardPage implements TextListener
{
	NumberField portField;
	NumberField socketField;

	public UdpStartPage(Application session )
	{
		super( session );
		portField =  new NumberField( 3, "5000", 5 );
		socketField =  new NumberField( 18, "socket", 20 );
		addPair( new InfoLabel( "Port number" ), portField );
		addSpacer();
		addPair( new InfoLabel( "Name of the DatagramSocket" ), socketField );
		portField.addValueListener( this );
		socketField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when portField and socketField filled

		if( portField.getValue().equals("") || socketField.getValue().equals("") )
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
		// The socket and the packet are declared before the try block, so that the receive and
		// reply pages can use them later. The menu's methodName "DatagramPacket" alone would be a
		// call, not a constructor, so it becomes the packet's assignment.
		String socket = socketField.getValue();
		thisStatement.prefix = "java.net.DatagramSocket "+socket+" = null;\n";
		thisStatement.prefix += "java.net.DatagramPacket _packet = null;\n";
		thisStatement.receiver = socket+" = new java.net.DatagramSocket("+portField.getValue()+");\n";
		thisStatement.methodName = "_packet = new java.net.DatagramPacket";
		thisStatement.catchTypes.addElement("java.net.SocketException");
	}
}
