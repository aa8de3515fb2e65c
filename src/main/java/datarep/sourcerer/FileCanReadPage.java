package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page asking whether the named File object can be read.
 */
public class FileCanReadPage extends WizardPage implements TextListener
{
	NumberField nameField; 

	public FileCanReadPage(Application session )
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
		// The result of canRead() on the named File object goes into a boolean named canread.
		thisStatement.targetVariable = "boolean canread";
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "canRead";
	}
}
