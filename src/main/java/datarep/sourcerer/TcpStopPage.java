package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page closing a TCP server socket.
 */
public class TcpStopPage extends ObjectNamePage
{
	public TcpStopPage(Application session )
	{
		super( session, "server", "Specify the name of the ServerSocket object" );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The menu adds no exception for this item, and ServerSocket.close throws IOException.
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "close";
		thisStatement.catchTypes.addElement("IOException");
	}
}
