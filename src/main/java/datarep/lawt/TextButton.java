package datarep.lawt;

/**
 * Button labelled with text, for tool rows that have no image for it.
 */
public class TextButton extends ActionButton
{
	public TextButton(String label)
	{
		super(label);
	}
}
