/*
 * Collects a mail server, sender, recipient, subject and body, and turns them into generated Java
 * that talks SMTP to that server. The text listener keeps canProceed false until the server and
 * both addresses hold text. collectResult then writes the whole exchange into the statement's
 * receiver, sets _smtp.close() as the statement's own call, and adds IOException as its catch
 * type.
 */
package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.lawt.RenamableLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page sending a one-line E-mail message through an SMTP server (port 25).
 */
public class SendMailPage extends WizardPage implements TextListener
{
	NumberField hostField;
	NumberField fromField;
	NumberField toField;
	RenamableLabel subjectField;
	RenamableLabel bodyField;

	public SendMailPage(Application session )
	{
		super( session );
		hostField =  new NumberField( 8, "mail.mysite.com", 30 );
		fromField =  new NumberField( 8, "me@mysite.com", 30 );
		toField =  new NumberField( 8, "", 30 );
		subjectField =  new RenamableLabel( "", 30 );
		bodyField =  new RenamableLabel( "", 40 );
		addRow( new InfoLabel( "Enter the message" ) );
		addSpacer();
		addPair( new InfoLabel( "Mail server" ), hostField );
		addPair( new InfoLabel( "From" ), fromField );
		addPair( new InfoLabel( "To" ), toField );
		addPair( new InfoLabel( "Subject" ), subjectField );
		addPair( new InfoLabel( "Text" ), bodyField );
		// Subject and body get no listener, so they may stay empty without stopping the page.
		hostField.addValueListener( this );
		fromField.addValueListener( this );
		toField.addValueListener( this );
		// The recipient starts empty.
		canProceed = false;
	}
	/**
	 * Recomputes canProceed on each edit of the three watched fields, then calls updateEnabled so
	 * the page's state follows it.
	 */
	public void textValueChanged(TextEvent e)
	{
		// can proceed when the server and both addresses are filled

		if( hostField.getValue().equals("") || fromField.getValue().equals("") || toField.getValue().equals("") )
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
		// The generated code reads the server's greeting, then sends each SMTP command and reads
		// the server's one-line reply to it. The message itself ends with a line holding a single
		// dot.
		String from = fromField.getValue();
		String to = toField.getValue();
		thisStatement.receiver = "java.net.Socket _smtp = new java.net.Socket(\""+hostField.getValue()+"\",25);\n";
		thisStatement.receiver += "BufferedReader _in = new BufferedReader(new InputStreamReader(_smtp.getInputStream()));\n";
		thisStatement.receiver += "PrintWriter _out = new PrintWriter(_smtp.getOutputStream());\n";
		// One loop sends the whole array. For a@b to c@d it holds HELO with the local host name,
		// MAIL FROM:<a@b>, RCPT TO:<c@d>, DATA, the headers with the body, and QUIT.
		thisStatement.receiver += "String[] _commands = {\n";
		thisStatement.receiver += "\t\"HELO \"+java.net.InetAddress.getLocalHost().getHostName(),\n";
		thisStatement.receiver += "\t\"MAIL FROM:<"+from+">\",\n";
		thisStatement.receiver += "\t\"RCPT TO:<"+to+">\",\n";
		thisStatement.receiver += "\t\"DATA\",\n";
		// The doubled backslashes become \r\n escapes in the generated literal, so the headers end
		// in CRLF and a blank line separates them from the body.
		thisStatement.receiver += "\t\"From: "+from+"\\r\\nTo: "+to+"\\r\\nSubject: "+subjectField.getValue()
			+"\\r\\n\\r\\n"+bodyField.getValue()+"\\r\\n.\",\n";
		thisStatement.receiver += "\t\"QUIT\" };\n";
		thisStatement.receiver += "_in.readLine();\n";
		thisStatement.receiver += "for ( int _i = 0; _i < _commands.length; _i++ ) {\n";
		thisStatement.receiver += "\t_out.print(_commands[_i]+\"\\r\\n\");\n";
		// The PrintWriter buffers, so each command must be flushed before the readLine that waits
		// for its reply.
		thisStatement.receiver += "\t_out.flush();\n";
		thisStatement.receiver += "\t_in.readLine();\n";
		thisStatement.receiver += "}\n";
		thisStatement.objectName = "_smtp";
		thisStatement.methodName = "close";
		thisStatement.catchTypes.addElement("IOException");
	}
}
