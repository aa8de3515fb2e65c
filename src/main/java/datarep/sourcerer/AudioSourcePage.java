package datarep.sourcerer;

import datarep.ide.SoundPicker;
import datarep.lawt.PropertyChoice;
import datarep.lawt.RenamableLabel;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

public class AudioSourcePage extends WizardPage
{
	PropertyChoice projectOption;
	PropertyChoice urlOption;
	SoundPicker clipChooser;
	RenamableLabel urlField;
	public AudioSourcePage(Application session )
	{
		super( session );
		projectOption = new PropertyChoice( "Project", super.optionGroup, true );
		urlOption = new PropertyChoice( "External URL", super.optionGroup, false );
		clipChooser =  new SoundPicker();
		urlField =  new RenamableLabel( "http://www.mysite.com/mydir/mysound.au");
		addRow( new InfoLabel("Choose the source of the audio file" ) );
		addSpacer();
		addSpacer();
		addPair( projectOption, clipChooser );
		addSpacer();
		addPair( urlOption, urlField );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// this creates, for a URL, statements of the form
		// java.applet.AudioClip audio = null;
		// try { audio = this.getAudioClip( new URL( "http://www.mysite.com/mydir/mysound.au" )); } catch ...
		// audio is declared before the try so that the steps after it (play, loop, stop) can use it

		if( urlOption.isChecked() )
		{
			thisStatement.prefix = "java.applet.AudioClip audio = null;\n";
			thisStatement.targetVariable  = "audio";
			thisStatement.memberName = "getAudioClip(new java.net.URL(\""+urlField.getValue()+"\"))";
			thisStatement.catchTypes.addElement("java.net.MalformedURLException");
		}
		else
		{
			thisStatement.targetVariable  = "java.applet.AudioClip audio";
			// Any other selection loads from "Sounds/" under the codebase, e.g. "ding.au" gives
			// getAudioClip(getCodeBase(),"Sounds/ding.au").
			thisStatement.memberName = "getAudioClip(getCodeBase(),\"Sounds/"+clipChooser.getFileName()+"\")";
		}

	}
	public boolean isFinalPage()
	{
		return true;
	}
}
