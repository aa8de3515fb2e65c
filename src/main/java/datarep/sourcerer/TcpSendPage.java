package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Page naming the connected Socket that a line of text is sent over; SentTextSourcePage follows
 * and supplies the text as _myString.
 */
public class TcpSendPage extends ObjectNamePage
{
	public TcpSendPage(Application session )
	{
		this( session, "Specify the name of the connected Socket" );
	}
	/**
	 * UdpReplyPage asks for its DatagramSocket with the same page under its own prompt.
	 */
	TcpSendPage(Application session, String prompt )
	{
		super( session, "socket", prompt );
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
		// The writer flushes on println, so the line leaves at once.
		thisStatement.receiver = "PrintWriter _out = new PrintWriter("+nameField.getValue()+".getOutputStream(),true);\n";
		thisStatement.objectName = "_out";
		thisStatement.methodName = "println";
		thisStatement.arguments.addElement("_myString");
		thisStatement.catchTypes.addElement("IOException");
	}
}
