/*
 * Wizard page that offers three sources for an image: a file under the applet's code base, an
 * external URL, or an expression produced by an image selector. The chosen source becomes the
 * right-hand side of a declaration of an Image variable named image.
 */
package datarep.sourcerer;

import datarep.ide.ImagePicker;
import datarep.lawt.PropertyChoice;
import datarep.lawt.RenamableLabel;
import datarep.lawt.InfoLabel;
import datarep.simplicity.ImageSelector;
import datarep.simplicity.Application;

public class ImageSourcePage extends WizardPage
{
	PropertyChoice codeBaseOption;
	PropertyChoice urlOption;
	PropertyChoice dialogOption;
	ImagePicker imageDialog;
	RenamableLabel urlField;
	public ImageSelector imageChooser;
	public ImageSourcePage(Application session )
	{
		super( session );
		codeBaseOption = new PropertyChoice( "The Applet's CodeBase", super.optionGroup, true );
		urlOption = new PropertyChoice( "An External URL", super.optionGroup, false );
		dialogOption = new PropertyChoice( "Image Selection Dialog", super.optionGroup, false );
		imageDialog =  new ImagePicker();
		urlField =  new RenamableLabel( "http://www.mysite.com/mydir/myimage.gif");
		imageChooser =  new ImageSelector( "Choose an image" );
		addRow( new InfoLabel("Choose the source of the image file" ) );
		addSpacer();
		addSpacer();
		addPair( codeBaseOption, imageDialog );
		addSpacer();
		addPair( urlOption, urlField );
		addSpacer();
		addPair( dialogOption, imageChooser );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// this creates a statement of the form
		// { Image image; try { image = this.getImage( new URL( "http://www.mysite.com/mydir/myimage.gif" )); } catch }

		thisStatement.targetVariable = "Image image";
		// A URL source also registers MalformedURLException as a type to catch; if no option is
		// checked, memberName is left unchanged.
		if( urlOption.isChecked() )
		{
			thisStatement.memberName = "getImage(new java.net.URL(\""+urlField.getValue()+"\"))";
			thisStatement.catchTypes.addElement("java.net.MalformedURLException");
		}
		else 
		if( codeBaseOption.isChecked() )
		{
		
			// The picked file name is placed under an Images folder relative to the code base; for
			// example pic.gif gives getImage(getCodeBase(),"Images/pic.gif").
			thisStatement.memberName = "getImage(getCodeBase(),\"Images/"+imageDialog.getFileName()+"\")";
		}
		else
		if( dialogOption.isChecked() )
			thisStatement.memberName = imageChooser.getImageExpression();
	}
	public boolean isFinalPage()
	{
		return true;
	}
}
