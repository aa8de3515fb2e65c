package datarep.lawt;

import java.awt.Label;

/**
 * Label for prompts, hints and status or warning messages.
 */
public class InfoLabel extends Label
{
	public InfoLabel()
	{
	}

	public InfoLabel(String text)
	{
		super(text);
	}

	public InfoLabel(String text, int alignment)
	{
		super(text, alignment);
	}

	public void setMessage(String message)
	{
		setText(message);
	}
}
