package datarep.lawt;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextListener;

/**
 * Text field that refuses typed keys its kind does not allow: 3 a whole number, 5 one character,
 * 8 any text, 18 a Java identifier. Text set by the program is not checked, so a type field can
 * hold "byte[]" or a dotted class name.
 */
public class NumberField extends RenamableLabel
{
	int kind;

	public NumberField(int kind, String text, int columns)
	{
		super(text, columns);
		this.kind = kind;
		enableEvents(AWTEvent.KEY_EVENT_MASK);
	}

	public NumberField(int kind, int columns)
	{
		this(kind, "", columns);
	}

	/**
	 * A refused key is consumed, so the field never inserts it.
	 */
	protected void processKeyEvent(KeyEvent e)
	{
		if (e.getID() == KeyEvent.KEY_TYPED && !accepts(e.getKeyChar())) e.consume();
		super.processKeyEvent(e);
	}

	boolean accepts(char c)
	{
		// Backspace, delete, enter and other control keys always pass.
		if (c < ' ' || c == KeyEvent.VK_DELETE) return true;
		switch (kind)
		{
			case 3:
				return Character.isDigit(c) || c == '-';
			case 5:
				// Only into an empty field, or over the selected character.
				return getText().length() - (getSelectionEnd() - getSelectionStart()) < 1;
			case 18:
				return Character.isJavaIdentifierPart(c);
		}
		return true;
	}

	public void addValueListener(TextListener listener)
	{
		addTextListener(listener);
	}

	public String getValueText()
	{
		return getValue();
	}

	/**
	 * The number typed, or 0 when the text is empty or no number.
	 */
	public int intValue()
	{
		try
		{
			return Integer.parseInt(getText().trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public int getIntValue()
	{
		return intValue();
	}

	/**
	 * The first character, or a space when the field is empty.
	 */
	public char charValue()
	{
		String text = getText();
		return text.length() == 0 ? ' ' : text.charAt(0);
	}

	public char getLetter()
	{
		return charValue();
	}
}
