package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page closing a secondary Frame, Window or Dialog.
 */
public class CloseWindowPage extends WizardPage implements TextListener
{
	NumberField nameField; 

	public CloseWindowPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "window", 40 );
		addRow( new InfoLabel( "Specify the name of the Frame/Window/Dialog object"  ) );
		addSpacer();
		addRow( nameField );
		nameField.addValueListener( this );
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
		// dispose hides the window and frees its resources.
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "dispose";
	}
}
