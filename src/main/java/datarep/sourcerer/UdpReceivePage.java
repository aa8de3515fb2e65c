package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page waiting for a UDP packet in _packet (declared by UdpStartPage) and reading its data
 * as a String.
 */
public class UdpReceivePage extends WizardPage implements TextListener
{
	NumberField socketField;
	NumberField dataField;

	public UdpReceivePage(Application session )
	{
		super( session );
		socketField =  new NumberField( 18, "socket", 20 );
		dataField =  new NumberField( 18, "data", 20 );
		addPair( new InfoLabel( "Name of the DatagramSocket" ), socketField );
		addSpacer();
		addPair( new InfoLabel( "Name of the String to read into" ), dataField );
		socketField.addValueListener( this );
		dataField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when socketField and dataField filled

		if( socketField.getValue().equals("") || dataField.getValue().equals("") )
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
		// receive blocks until a packet arrives; only the received length of the buffer is text.
		// The String is declared before the try block so that it can be used after it.
		thisStatement.prefix = "String "+dataField.getValue()+" = null;\n";
		thisStatement.objectName = socketField.getValue();
		thisStatement.methodName = "receive";
		thisStatement.arguments.addElement("_packet");
		thisStatement.afterCode = dataField.getValue()+" = new String(_packet.getData(),0,_packet.getLength());\n";
		thisStatement.catchTypes.addElement("IOException");
	}
}
