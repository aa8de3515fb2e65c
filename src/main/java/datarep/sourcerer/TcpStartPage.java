package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page starting a TCP server on a port, optionally waiting for the first client.
 */
public class TcpStartPage extends WizardPage implements TextListener
{
	NumberField portField;
	NumberField serverField;
	PropertyChoice startOption;
	PropertyChoice acceptOption;
	NumberField socketField;

	public TcpStartPage(Application session )
	{
		super( session );
		portField =  new NumberField( 3, "5000", 5 );
		serverField =  new NumberField( 18, "server", 20 );
		socketField =  new NumberField( 18, "socket", 20 );
		startOption = new PropertyChoice( "Only start the server", super.optionGroup, true );
		acceptOption = new PropertyChoice( "Then wait for a client; name its Socket", super.optionGroup, false );
		addPair( new InfoLabel( "Port number" ), portField );
		addPair( new InfoLabel( "Name of the ServerSocket" ), serverField );
		addSpacer();
		addRow( startOption );
		addPair( acceptOption, socketField );
		portField.addValueListener( this );
		serverField.addValueListener( this );
		socketField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// The socket name is needed only while acceptOption is chosen.

		if( portField.getValue().equals("") || serverField.getValue().equals("") )
			canProceed = false;
		else if( acceptOption.isChosen() && socketField.getValue().equals("") )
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
		// The variables are declared before the try block so that later statements can use them.
		String server = serverField.getValue();
		thisStatement.prefix = "java.net.ServerSocket "+server+" = null;\n";
		thisStatement.memberName = server+" = new java.net.ServerSocket("+portField.getValue()+")";
		if( acceptOption.isChosen() )
		{
			// accept() blocks until a client connects.
			thisStatement.prefix += "java.net.Socket "+socketField.getValue()+" = null;\n";
			thisStatement.afterCode = socketField.getValue()+" = "+server+".accept();\n";
		}
		thisStatement.catchTypes.addElement("IOException");
	}
}
