package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page converting a variable or expression of any type to a String.
 */
public class ToStringConvertPage extends WizardPage implements TextListener
{
	NumberField expressionField; 

	public ToStringConvertPage(Application session )
	{
		super( session );
		expressionField =  new NumberField( 8, "", 40 );
		addRow( new InfoLabel( "Enter the variable or expression to convert"  ) );
		addSpacer();
		addRow( expressionField );
		expressionField.addValueListener( this );
		// The field starts empty.
		canProceed = false;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed if expressionField filled

		if( expressionField.getValue().equals("") ) 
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
		// String.valueOf accepts a primitive or an object; a null object gives "null".
		thisStatement.targetVariable = "String text";
		thisStatement.methodName = "String.valueOf";
		thisStatement.arguments.addElement(expressionField.getValue());
	}
}
