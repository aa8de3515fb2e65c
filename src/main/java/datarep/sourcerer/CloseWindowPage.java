package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page closing a secondary Frame, Window or Dialog.
 */
public class CloseWindowPage extends ObjectNamePage
{
	public CloseWindowPage(Application session )
	{
		super( session, "window", "Specify the name of the Frame/Window/Dialog object" );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// dispose hides the window and frees its resources.
		thisStatement.objectName = nameField.getValue();
		thisStatement.methodName = "dispose";
	}
}
