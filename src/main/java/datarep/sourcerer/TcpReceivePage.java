package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page reading a line of text from a connected Socket. SocketMenu has already set the
 * reader's opening in memberName and _in.readLine() as the call; this page closes the reader's
 * declaration and names the String.
 */
public class TcpReceivePage extends WizardPage implements TextListener
{
	NumberField socketField;
	NumberField textField;

	public TcpReceivePage(Application session )
	{
		super( session );
		socketField =  new NumberField( 18, "socket", 20 );
		textField =  new NumberField( 18, "line", 20 );
		addPair( new InfoLabel( "Name of the connected Socket" ), socketField );
		addSpacer();
		addPair( new InfoLabel( "Name of the String to read into" ), textField );
		socketField.addValueListener( this );
		textField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when socketField and textField filled

		if( socketField.getValue().equals("") || textField.getValue().equals("") )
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
		// The String is declared before the try block so that it can be used after it; it stays
		// null when nothing could be read.
		thisStatement.prefix = "String "+textField.getValue()+" = null;\n";
		thisStatement.memberName += socketField.getValue()+".getInputStream()));\n"+textField.getValue()+" = ";
	}
}
