package datarep.sourcerer;

import datarep.ide.PathEntryPanel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page loading an Image from a file through the toolkit.
 */
public class ImageFilePage extends WizardPage implements TextListener
{
	PathEntryPanel pathField;
	public ImageFilePage(Application session )
	{
		super( session );
		pathField = new PathEntryPanel( "Enter the pathname of the image file" );
		addRow( pathField );
		pathField.addValueListener( this );
		// The path starts empty.
		canProceed = false;
	}
	public void textValueChanged(TextEvent e)
	{
		canProceed = !pathField.getPath().equals( "" );
		updateEnabled();
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The image is loaded lazily, when it is first drawn or measured.
		thisStatement.targetVariable = "Image image";
		thisStatement.memberName = "getToolkit().getImage(\""+pathField.getPath().replace("\\", "\\\\")+"\")";
	}
	public boolean isFinalPage()
	{
		return true;
	}
}
