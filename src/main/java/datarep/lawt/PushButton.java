package datarep.lawt;

import java.awt.Button;
import java.awt.event.ActionListener;

/**
 * Button whose action listeners may also be added with addPushListener.
 */
public class PushButton extends Button
{
	public PushButton(String label)
	{
		super(label);
	}

	public void addPushListener(ActionListener listener)
	{
		addActionListener(listener);
	}
}
