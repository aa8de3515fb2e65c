/*
 * Wizard page that asks for the name of an AudioClip variable, prefilled with audio, and records a
 * stop call on that variable in the statement.
 */
package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

public class AudioStopPage extends WizardPage
{
	NumberField clipField;

	public AudioStopPage(Application session )
	{
		super( session );
		clipField =  new NumberField( 18, "audio", 25 );
		addRow( new InfoLabel( "Enter the name of the AudioClip you wish to stop" ) );
		addRow( clipField );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		thisStatement.objectName  = clipField.getValue();
		thisStatement.methodName = "stop";
	}
	/**
	 * Always the last page, so no further step follows this one.
	 */
	public boolean isFinalPage()
	{
		return true;
	}
}
