package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.lawt.RenamableLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.StringTokenizer;

/**
 * Final page showing a modal datarep.common.MessageBox with the given button labels, or with
 * labels typed here when none are given. The box puts the label of the pressed button in entry 0
 * of its array.
 */
public class MessageBoxPage extends WizardPage implements TextListener
{
	String labels[];
	RenamableLabel titleField;
	RenamableLabel messageField;
	NumberField labelsField;
	NumberField answerField;

	public MessageBoxPage(Application session, String labels[] )
	{
		super( session );
		this.labels = labels;
		titleField =  new RenamableLabel( "Message", 30 );
		messageField =  new RenamableLabel( "", 40 );
		labelsField =  new NumberField( 8, "Retry,Ignore,Abort", 30 );
		answerField =  new NumberField( 18, "answer", 20 );
		addPair( new InfoLabel( "Title" ), titleField );
		addPair( new InfoLabel( "Message" ), messageField );
		addSpacer();
		// null marks the custom case.
		if( labels == null )
		{
			addPair( new InfoLabel( "Button labels (separated by commas)" ), labelsField );
			labelsField.addValueListener( this );
		}
		// With a single button there is no answer to keep.
		if( labels == null || labels.length > 1 )
		{
			addPair( new InfoLabel( "Store the pressed button's label in" ), answerField );
			answerField.addValueListener( this );
		}
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when the labels and the answer name are filled

		if( labelsField.getValue().equals("") || answerField.getValue().equals("") )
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
		String buttons[] = labels;
		if( buttons == null )
		{
			StringTokenizer tokens = new StringTokenizer( labelsField.getValue(), "," );
			buttons = new String[ tokens.countTokens() ];
			for(int index=0; index<buttons.length; index++)
				buttons[index] = tokens.nextToken().trim();
		}
		// Entry 0 receives the answer, so the labels follow it.
		thisStatement.receiver = "String[] _choices = {\"\"";
		for(int index=0; index<buttons.length; index++)
			thisStatement.receiver += ",\""+buttons[index]+"\"";
		thisStatement.receiver += "};\n";
		thisStatement.memberName = "new datarep.common.MessageBox(_getFrame(this),\""+titleField.getValue()+"\",\""+messageField.getValue()+"\",_choices)";
		if( buttons.length > 1 )
			thisStatement.afterCode = "String "+answerField.getValue()+" = _choices[0];\n";
	}
}
