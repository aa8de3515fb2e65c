package datarep.lawt;

/**
 * Field for a value that may be typed or picked from suggested items.
 */
public class ValueField extends ComboField
{
	public ValueField(String[] items, int columns)
	{
		super(items, 0, columns);
	}
}
