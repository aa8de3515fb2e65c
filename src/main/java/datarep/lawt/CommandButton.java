package datarep.lawt;

/**
 * Button of a dialog's command row (Back, Next, Done...).
 */
public class CommandButton extends ActionButton
{
	public CommandButton(String label)
	{
		super(label);
	}
}
