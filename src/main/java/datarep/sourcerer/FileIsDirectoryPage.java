/*
 * Wizard page that records an isDirectory call on a named File object and stores the boolean
 * answer in a new variable named isdirectory.
 */
package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class FileIsDirectoryPage extends WizardPage implements TextListener
{
	NumberField nameField; 

	public FileIsDirectoryPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "theFile", 40 );
		addRow( new InfoLabel( "Specify the name of the File object"  ) );
		addSpacer();
		addRow( nameField );
		nameField.addValueListener( this );
		// Going on is allowed at once, since the name starts as theFile.
		canProceed = true;
	}
	/**
	 * Each edit re-checks the name; clearing it blocks going on until text is typed again.
	 */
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
		thisStatement.targetVariable = "boolean isdirectory";
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "isDirectory";
	}
}
