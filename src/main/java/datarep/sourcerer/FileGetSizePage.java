package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page getting the size in bytes of the file a File object names.
 */
public class FileGetSizePage extends WizardPage implements TextListener
{
	NumberField nameField; 

	public FileGetSizePage(Application session )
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
		// length() gives 0 when the file does not exist.
		thisStatement.targetVariable = "long size";
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "length";
	}
}
