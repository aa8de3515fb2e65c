package datarep.sourcerer;

import datarep.lawt.RenamableLabel;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

/**
 * Final page loading an Image from a URL through the toolkit.
 */
public class ImageUrlPage extends WizardPage
{
	RenamableLabel urlField;
	public ImageUrlPage(Application session )
	{
		super( session );
		urlField =  new RenamableLabel( "http://www.mysite.com/mydir/myimage.gif");
		addRow( new InfoLabel("Enter the complete URL of the image" ) );
		addRow( urlField );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// Building the java.net.URL may throw MalformedURLException.
		thisStatement.targetVariable = "Image image";
		thisStatement.memberName = "getToolkit().getImage(new java.net.URL(\""+urlField.getValue()+"\"))";
		thisStatement.catchTypes.addElement("java.net.MalformedURLException");
	}
	public boolean isFinalPage()
	{
		return true;
	}
}
