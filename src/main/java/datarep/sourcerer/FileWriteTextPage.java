package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page naming the File object that a String is written to; the ValuePage that follows supplies
 * the String.
 */
public class FileWriteTextPage extends WizardPage implements TextListener
{
	NumberField nameField; 

	public FileWriteTextPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "theFile", 40 );
		addRow( new InfoLabel( "Specify the name of the File object to write to"  ) );
		addSpacer();
		addRow( nameField );
		nameField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed if nameField filled

		if( nameField.getValue().equals("") ) 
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
		return new ValuePage( session, "What text should be written to the file?" );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The writer replaces the file's contents; the ValuePage adds the text as the argument of
		// write, and the writer is closed after it.
		thisStatement.receiver = "java.io.FileWriter _writer = new java.io.FileWriter("+nameField.getValue()+");\n";
		thisStatement.objectName = "_writer";
		thisStatement.methodName = "write";
		thisStatement.afterCode = "_writer.close();\n";
		thisStatement.catchTypes.addElement("IOException");
	}
}
