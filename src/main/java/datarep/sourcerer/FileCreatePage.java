/*
 * Wizard page that takes a file path and a variable name and records a declaration that creates a
 * File object for that path; it is the final step.
 */
package datarep.sourcerer;

import datarep.ide.PathEntryPanel;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class FileCreatePage extends WizardPage implements TextListener
{
	PathEntryPanel pathField;
	NumberField nameField;

	public FileCreatePage(Application session )
	{
		super( session );
		pathField = new PathEntryPanel( "Enter the full pathname of the file" );
		nameField =  new NumberField( 18, "theFile", 40 );
		addRow( pathField );
		addSpacer();
		addRow( new InfoLabel( "Choose a name for the File object" )  );
		addRow( nameField );

		pathField.addValueListener( this );
		nameField.addValueListener( this );

		// Stays blocked until the first edit of either input re-checks both values.
		canProceed = false;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when pathField and nameField filled

		if( !(nameField.getValue().equals("")) && !(pathField.getPath().equals( "")) )
			canProceed = true;
		else
			canProceed = false;

		updateEnabled();
	}
	public boolean isFinalPage()
	{
		return true;
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// Backslashes are doubled so the path forms a valid Java string literal; for example
		// C:\data\a.txt becomes "C:\\data\\a.txt".
		thisStatement.memberName =  "File "+nameField.getValue()+" = new File(\""+pathField.getPath().replace("\\", "\\\\")+"\")";
	}
}
