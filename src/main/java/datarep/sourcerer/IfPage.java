package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page generating an empty if statement. IfElsePage, WhilePage and DoPage are this page
 * with their own text.
 */
public class IfPage extends WizardPage implements TextListener
{
	NumberField conditionField; 

	public IfPage(Application session )
	{
		super( session );
		conditionField =  new NumberField( 8, "", 40 );
		addRow( new InfoLabel( "Enter the condition (a boolean expression)"  ) );
		addSpacer();
		addRow( conditionField );
		conditionField.addValueListener( this );
		// The field starts empty.
		canProceed = false;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed if conditionField filled

		if( conditionField.getValue().equals("") ) 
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
		// Only the braces are written; the body is left for the user to fill in.
		thisStatement.terminated = false;
		thisStatement.prefix = "if ( "+conditionField.getValue()+" ) {\n";
		thisStatement.suffix = "}\n";
	}
}
