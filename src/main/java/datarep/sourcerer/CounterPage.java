package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page generating an empty for loop counting an int from a start value up to, but not
 * including, an end value.
 */
public class CounterPage extends WizardPage implements TextListener
{
	NumberField counterField;
	NumberField fromField;
	NumberField toField;

	public CounterPage(Application session )
	{
		super( session );
		counterField =  new NumberField( 18, "i", 10 );
		fromField =  new NumberField( 3, "0", 10 );
		toField =  new NumberField( 3, "10", 10 );
		addRow( new InfoLabel( "Count with the int variable" ) );
		addRow( counterField );
		addSpacer();
		addPair( new InfoLabel( "from" ), fromField );
		addPair( new InfoLabel( "up to (not including)" ), toField );
		counterField.addValueListener( this );
		fromField.addValueListener( this );
		toField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when all three fields are filled

		if( counterField.getValue().equals("") || fromField.getValue().equals("") || toField.getValue().equals("") )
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
		// Only the braces are written; the body is left for the user to fill in. For example i, 0
		// and 10 give for ( int i = 0; i < 10; i++ ) {.
		String counter = counterField.getValue();
		thisStatement.terminated = false;
		thisStatement.prefix = "for ( int "+counter+" = "+fromField.getValue()+"; "+counter+" < "+toField.getValue()+"; "+counter+"++ ) {\n";
		thisStatement.suffix = "}\n";
	}
}
