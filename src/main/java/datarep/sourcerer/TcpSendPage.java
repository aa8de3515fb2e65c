package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page naming the connected Socket that a line of text is sent over; SentTextSourcePage follows
 * and supplies the text as _myString.
 */
public class TcpSendPage extends WizardPage implements TextListener
{
	NumberField socketField; 

	public TcpSendPage(Application session )
	{
		super( session );
		socketField =  new NumberField( 18, "socket", 40 );
		addRow( new InfoLabel( "Specify the name of the connected Socket"  ) );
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
		// The writer flushes on println, so the line leaves at once.
		thisStatement.receiver = "PrintWriter _out = new PrintWriter("+socketField.getValue()+".getOutputStream(),true);\n";
		thisStatement.objectName = "_out";
		thisStatement.methodName = "println";
		thisStatement.arguments.addElement("_myString");
		thisStatement.catchTypes.addElement("IOException");
	}
}
