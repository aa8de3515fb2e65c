package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page writing a serializable object to a file.
 */
public class FileWriteObjectPage extends WizardPage implements TextListener
{
	NumberField nameField;
	NumberField objectField;

	public FileWriteObjectPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "theFile", 40 );
		objectField =  new NumberField( 8, "", 40 );
		addRow( new InfoLabel( "Specify the name of the File object to write to" ) );
		addRow( nameField );
		addSpacer();
		addRow( new InfoLabel( "Enter the object to write (it must be Serializable)" ) );
		addRow( objectField );
		nameField.addValueListener( this );
		objectField.addValueListener( this );
		// The object field starts empty.
		canProceed = false;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when nameField and objectField filled

		if( nameField.getValue().equals("") || objectField.getValue().equals("") )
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
		// The stream replaces the file's contents and is closed after the one object.
		thisStatement.receiver = "ObjectOutputStream _out = new ObjectOutputStream(new FileOutputStream("+nameField.getValue()+"));\n";
		thisStatement.objectName = "_out";
		thisStatement.methodName = "writeObject";
		thisStatement.arguments.addElement(objectField.getValue());
		thisStatement.afterCode = "_out.close();\n";
		thisStatement.catchTypes.addElement("IOException");
	}
}
