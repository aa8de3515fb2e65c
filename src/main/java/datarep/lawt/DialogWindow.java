package datarep.lawt;

import java.awt.Frame;

/**
 * Free-standing window of a frame, such as the detached object palette.
 */
public class DialogWindow extends BaseDialog
{
	public DialogWindow(Frame owner, String title, boolean modal)
	{
		super(owner, title, modal);
	}
}
