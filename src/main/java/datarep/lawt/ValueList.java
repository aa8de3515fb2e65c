package datarep.lawt;

/**
 * List of values (e.g. search conditions) edited one at a time.
 */
public class ValueList extends ItemList
{
	public ValueList(int rows, boolean multipleMode)
	{
		super(rows, multipleMode);
	}

	public void addValue(String value)
	{
		add(value);
	}

	public void replaceValue(String value, int index)
	{
		replaceItem(value, index);
	}

	public void selectIndex(int index)
	{
		select(index);
	}

	public int getCount()
	{
		return getItemCount();
	}

	/**
	 * The selected value, or null when none is selected.
	 */
	public String getSelectedValue()
	{
		return getSelectedItem();
	}

	public String[] getValues()
	{
		return getItems();
	}

	public void removeAt(int index)
	{
		remove(index);
	}

	/**
	 * Removes the value at index and all after it.
	 */
	public void removeFrom(int index)
	{
		while (getItemCount() > index) remove(getItemCount() - 1);
	}
}
