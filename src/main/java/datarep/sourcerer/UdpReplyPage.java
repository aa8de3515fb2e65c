package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Page naming the DatagramSocket that answers the sender of the last packet received in _packet;
 * SentTextSourcePage follows and supplies the text as _myString.
 */
public class UdpReplyPage extends TcpSendPage
{
	public UdpReplyPage(Application session )
	{
		super( session, "Specify the name of the DatagramSocket" );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The address and port come from the packet last received.
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "send";
		thisStatement.arguments.addElement("new java.net.DatagramPacket(_myString.getBytes(),_myString.getBytes().length,\n\t"
			+"_packet.getAddress(),_packet.getPort())");
		thisStatement.catchTypes.addElement("IOException");
	}
}
