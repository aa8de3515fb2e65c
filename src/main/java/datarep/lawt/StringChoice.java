package datarep.lawt;

/**
 * Choice of strings that may also take a typed one.
 */
public class StringChoice extends ComboField
{
	public StringChoice(String[] items, int columns)
	{
		super(items, 0, columns);
	}
}
