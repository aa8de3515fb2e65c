package datarep.lawt;

import java.awt.Button;
import java.awt.event.ActionListener;

/**
 * Button whose action listeners may also be added with addListener.
 */
public class ActionButton extends Button
{
	public ActionButton(String label)
	{
		super(label);
	}

	public void addListener(ActionListener listener)
	{
		addActionListener(listener);
	}
}
