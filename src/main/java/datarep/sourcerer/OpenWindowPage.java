package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page showing a secondary Frame, Window or Dialog: an existing object, or a new instance of
 * a class.
 */
public class OpenWindowPage extends WizardPage implements TextListener
{
	PropertyChoice objectOption;
	PropertyChoice classOption;
	NumberField objectField;
	NumberField classField;

	public OpenWindowPage(Application session )
	{
		super( session );
		objectOption = new PropertyChoice( "The existing object", super.optionGroup, true );
		classOption = new PropertyChoice( "A new instance of the class", super.optionGroup, false );
		objectField =  new NumberField( 18, "window", 30 );
		classField =  new NumberField( 8, "", 30 );  // a class name may be qualified
		addRow( new InfoLabel( "Which Frame/Window/Dialog should be opened?" ) );
		addSpacer();
		addPair( objectOption, objectField );
		addPair( classOption, classField );
		objectField.addValueListener( this );
		classField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// Only the field of the chosen option must be filled.

		if( objectOption.isChosen() && objectField.getValue().equals("") )
			canProceed = false;
		else if( classOption.isChosen() && classField.getValue().equals("") )
			canProceed = false;
		else
			canProceed = true;

		updateEnabled();
	}
	public void itemStateChanged(ItemEvent e)
	{
		// The other option's field decides now.
		textValueChanged(null);
		super.itemStateChanged(e);
	}
	public boolean isFinalPage()
	{
		return true;
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The new instance is made with the class's no-argument constructor.
		if( classOption.isChosen() )
			thisStatement.objectName = "new "+classField.getValue()+"()";
		else
			thisStatement.objectName = objectField.getValue();
		thisStatement.methodName = "show";
	}
}
