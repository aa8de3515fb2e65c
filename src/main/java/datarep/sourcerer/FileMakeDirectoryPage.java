package datarep.sourcerer;

import datarep.ide.PathEntryPanel;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page creating a directory, with any missing parent directories, from a pathname.
 */
public class FileMakeDirectoryPage extends WizardPage implements TextListener
{
	PathEntryPanel pathField;
	NumberField nameField;

	public FileMakeDirectoryPage(Application session )
	{
		super( session );
		pathField = new PathEntryPanel( "Enter the full pathname of the new directory" );
		nameField =  new NumberField( 18, "theDirectory", 40 );
		addRow( pathField );
		addSpacer();
		addRow( new InfoLabel( "Choose a name for the File object" )  );
		addRow( nameField );

		pathField.addValueListener( this );
		nameField.addValueListener( this );

		// Next stays disabled until both fields are non-empty.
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
		// The File object is declared first, then mkdirs() reports in success whether the
		// directory was made.
		thisStatement.receiver =  "File "+nameField.getValue()+" = new File(\""+pathField.getPath().replace("\\", "\\\\")+"\");\n";
		thisStatement.targetVariable =  "boolean success";
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "mkdirs";
	}
}
