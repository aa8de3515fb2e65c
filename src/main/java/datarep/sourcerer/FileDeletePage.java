/*
 * Wizard page that records a delete call on a named File object and stores the boolean result in a
 * new variable named success.
 */
package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class FileDeletePage extends WizardPage implements TextListener
{
	NumberField nameField;

	public FileDeletePage(Application session )
	{
		super(session);
		// The name starts as theFile, the same default the create page uses.
		nameField =  new NumberField( 18, "theFile", 40 );
		addRow( new InfoLabel( "Specify the name of the File object to delete" ) );
		addSpacer();
		addRow( nameField );
		nameField.addValueListener( this );
	}
	/**
	 * Re-checked on each edit: an empty name disables going on, and any other text enables it.
	 */
	public void textValueChanged(TextEvent e)
	{
		// can proceed when nameField filled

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
		thisStatement.targetVariable =  "boolean success";
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "delete";
	}
}
