package datarep.lawt;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Dialog owned by a frame; subclasses place, show and close it themselves, or through packOver.
 */
public class BaseDialog extends Dialog
{
	public BaseDialog(Frame owner, String title, boolean modal)
	{
		super(owner, title, modal);
	}

	/**
	 * Packs the dialog, centres it over the component and lets its close box dispose of it.
	 */
	protected void packOver(Component component)
	{
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { dispose(); }
		});
		pack();
		setLocationRelativeTo(component);
	}
}
