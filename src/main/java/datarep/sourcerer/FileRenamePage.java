/*
 * Wizard page that records a renameTo call on a named File object, passing a new File built from
 * the entered path and storing the boolean result in success. Going on waits until both the name
 * and the path are non-empty.
 */
package datarep.sourcerer;

import datarep.ide.PathEntryPanel;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class FileRenamePage extends WizardPage implements TextListener
{
	NumberField oldNameField;
	PathEntryPanel newPathField;

	public FileRenamePage(Application session )
	{
		super( session );
		oldNameField =  new NumberField( 18, "theFile", 40 );
		newPathField = new PathEntryPanel( "Enter the new pathname for the file");
		addRow( new InfoLabel( "Specify the name of the File object to rename" ) );
		addRow( oldNameField );
		addSpacer();
		addSpacer();
		addRow( newPathField );
		oldNameField.addValueListener( this );
		newPathField.addValueListener( this );
		// Stays blocked until an edit of either input re-checks both values.
		canProceed = false;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when oldNameField and newPathField filled

		if( oldNameField.getValue().equals("") || newPathField.getPath().equals( "" ) )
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
		thisStatement.objectName = oldNameField.getValue();
		thisStatement.methodName = "renameTo";
		// Backslashes in the path are doubled for the Java string literal, so D:\x\y.txt yields
		// new File("D:\\x\\y.txt").
		thisStatement.arguments.addElement("new File(\""+newPathField.getPath().replace("\\", "\\\\")+"\")");
	}
}
