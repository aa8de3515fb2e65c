package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page getting the filename, without its directory, from a File object.
 */
public class FileGetNamePage extends WizardPage implements TextListener
{
	NumberField nameField; 

	public FileGetNamePage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "theFile", 40 );
		addRow( new InfoLabel( "Specify the name of the File object"  ) );
		addSpacer();
		addRow( nameField );
		nameField.addValueListener( this );
		// Starts proceedable because the field already holds theFile.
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
		return true;
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The last part of the path, e.g. /tmp/a.txt gives a.txt, goes into a String named name.
		thisStatement.targetVariable = "String name";
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "getName";
	}
}
