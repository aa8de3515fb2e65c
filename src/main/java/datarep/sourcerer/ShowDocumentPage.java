/*
 * Wizard page that asks for a URL and an optional target frame name, and records a showDocument
 * call on the applet context with MalformedURLException listed for catching. The page also lists
 * the four special target names a browser accepts.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.RenamableLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.CardPanel;
import datarep.simplicity.Application;

import java.awt.Container;
import java.awt.GridLayout;

public class ShowDocumentPage extends WizardPage
{
	RenamableLabel urlField;
	RenamableLabel targetField;

	public ShowDocumentPage(Application session )
	{
		super( session );
		urlField = new RenamableLabel( "http://www.mysite.com/mydir/mypage.html");
		// Starts empty because the target is optional.
		targetField = new RenamableLabel("", 20 );
		addRow( new InfoLabel("Enter the complete URL to load into the browser" ) );
		addRow( urlField );
		addSpacer();
		addRow( new InfoLabel("Enter the target frame (optional)" ) );
		addRow( targetField );
		addSpacer();
		addRow( new WrapLabel( "If no target is specified, then the new page will replace\nthe current page in the current web browser. You may specify\na frame in which the new page should be loaded by entering\nthe name of the frame in the target field.\nIf no frame exists with the specified name, a new top-level\nwindow will be created with that name\n\nYou may also use the following special names" ) );
		// Four rows of two columns pair each special name with its meaning.
		Container specialTargets =  new CardPanel( new GridLayout(4,2,2,2) );
		specialTargets.add( new InfoLabel("_self"  ));
		specialTargets.add( new InfoLabel("show in the current frame" ));
		specialTargets.add( new InfoLabel("_parent" ));
		specialTargets.add( new InfoLabel("show in the parent frame" ));
		specialTargets.add( new InfoLabel("_top" ));
		specialTargets.add( new InfoLabel("show in the topmost frame" ));
		specialTargets.add( new InfoLabel("_blank"  ));
		specialTargets.add( new InfoLabel("show in a new unnamed top-level window" ));
		addRow( specialTargets );

	}
	public void collectResult( SqlStatement thisStatement )
	{
		// this creates a statement of the form
		// { getAppletContext().showDocument(new java.net.URL("..."),"_blank" ); } catch "MalformedURLException"
		thisStatement.methodName = "getAppletContext().showDocument";
		// The URL is always the first argument, quoted inside a URL constructor.
		thisStatement.arguments.addElement( "new java.net.URL(\""+urlField.getValue()+"\")");
		thisStatement.catchTypes.addElement( "java.net.MalformedURLException");
		// The target is added only when one is typed, so the call gets one argument or two; with
		// _blank the second argument is "_blank".
		if( !(targetField.getValue().equals( "" ) ))
			thisStatement.arguments.addElement( "\""+targetField.getValue()+"\"");
	}
	public boolean isFinalPage()
	{
		return true;
	}
}
