package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page asking under a prompt for the name of one object. The close, send and new printer
 * pages are this page with their own starting name, prompt and generated text.
 */
class ObjectNamePage extends WizardPage implements TextListener
{
	NumberField nameField; 

	ObjectNamePage(Application session, String name, String prompt )
	{
		super( session );
		nameField =  new NumberField( 18, name, 40 );
		addRow( new InfoLabel( prompt  ) );
		addSpacer();
		addRow( nameField );
		nameField.addValueListener( this );
		// Starts proceedable because the field already holds the name.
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
}
