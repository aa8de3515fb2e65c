package datarep.lawt;

import java.awt.TextField;

/**
 * One-line text that the user can edit, such as a part's name; its text is also its value.
 */
public class RenamableLabel extends TextField
{
	public RenamableLabel()
	{
	}

	public RenamableLabel(int columns)
	{
		super(columns);
	}

	public RenamableLabel(String text)
	{
		super(text);
	}

	public RenamableLabel(String text, int columns)
	{
		super(text, columns);
	}

	public String getValue()
	{
		return getText();
	}

	public void setValue(String value)
	{
		setText(value);
	}

	public void setLabelText(String text)
	{
		setText(text);
	}

	/**
	 * The name as the user typed it.
	 */
	public String getEnteredName()
	{
		return getText();
	}

	/**
	 * Without its border the label only shows its text, as a status line does.
	 */
	public void setBordered(boolean bordered)
	{
		setEditable(bordered);
	}
}
