/*
 * Wizard page that takes the names of two File objects and records a call to the _fileCopy helper,
 * with the source and then the destination as arguments. Going on stays disabled until both names
 * are non-empty.
 */
package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class FileCopyPage extends WizardPage implements TextListener
{
	NumberField sourceField; 
	NumberField destinationField; 

	public FileCopyPage(Application session )
	{
		super( session );
		sourceField =  new NumberField( 18, "", 40 );
		destinationField =  new NumberField( 18, "", 40 );
		addRow( new InfoLabel( "Copy from File object" ) );
		addSpacer();
		addRow( sourceField );
		addSpacer();
		addSpacer();
		addRow( new InfoLabel( "Copy to File object" ) );
		addSpacer();
		addRow( destinationField );

		sourceField.addValueListener( this );
		destinationField.addValueListener( this );
		
		// Both fields start empty, so the page starts out blocked.
		canProceed = false;
	}
	/**
	 * Runs on each edit of either field; for example, a filled source with an empty destination
	 * keeps canProceed false.
	 */
	public void textValueChanged(TextEvent e)
	{
		// can proceed when nameFields filled

		if( sourceField.getValue().equals("") || destinationField.getValue().equals("")  ) 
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
		// calls the _fileCopy helper method in the generated code
		thisStatement.methodName = "_fileCopy";
		// Argument order matters here: the source is added first, the destination second.
		thisStatement.arguments.addElement(sourceField.getValue());
		thisStatement.arguments.addElement(destinationField.getValue());
	}
}
