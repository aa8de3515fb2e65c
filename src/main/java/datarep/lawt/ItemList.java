package datarep.lawt;

import java.awt.List;

/**
 * Scrolling list of text entries.
 */
public class ItemList extends List
{
	public ItemList()
	{
	}

	public ItemList(int rows, boolean multipleMode)
	{
		super(rows, multipleMode);
	}

	/**
	 * Unlike List's, keeps the entry selected when it was, so an entry can be edited in place.
	 */
	public synchronized void replaceItem(String item, int index)
	{
		boolean selected = isIndexSelected(index);
		super.replaceItem(item, index);
		if (selected) select(index);
	}

	public void insertItem(String item, int index)
	{
		add(item, index);
	}

	public void removeItem(int index)
	{
		remove(index);
	}

	public void addEntries(String[] entries)
	{
		for (int i = 0; i < entries.length; i++) add(entries[i]);
	}

	public void setEntries(String[] entries)
	{
		removeAll();
		addEntries(entries);
	}

	public void clearEntries()
	{
		removeAll();
	}

	public void insertEntry(String entry, int index)
	{
		insertItem(entry, index);
	}

	public void replaceEntry(String entry, int index)
	{
		replaceItem(entry, index);
	}

	public int getSelectedEntryIndex()
	{
		return getSelectedIndex();
	}
}
