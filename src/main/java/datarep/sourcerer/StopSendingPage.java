package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page closing a socket: a TCP connection, or a UDP socket (SocketMenu uses it for both).
 */
public class StopSendingPage extends ObjectNamePage
{
	public StopSendingPage(Application session )
	{
		super( session, "socket", "Specify the name of the socket to close" );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The menu adds the IOException for a TCP socket; a UDP socket's close throws none.
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "close";
	}
}
