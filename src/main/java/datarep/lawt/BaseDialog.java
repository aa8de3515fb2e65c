package datarep.lawt;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * Dialog owned by a frame; subclasses place, show and close it themselves.
 */
public class BaseDialog extends Dialog
{
	public BaseDialog(Frame owner, String title, boolean modal)
	{
		super(owner, title, modal);
	}
}
