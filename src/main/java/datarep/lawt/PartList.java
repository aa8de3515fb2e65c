package datarep.lawt;

import java.awt.Choice;

/**
 * Drop-down list of names (parts, columns, options). Like any Choice the first name added is
 * selected, so a list always has a default.
 */
public class PartList extends Choice
{
	public PartList()
	{
	}

	public PartList(String[] items)
	{
		setItems(items);
	}

	/**
	 * Replaces all names; the first becomes the selected one.
	 */
	public void setItems(String[] items)
	{
		removeAll();
		for (int i = 0; i < items.length; i++) add(items[i]);
	}

	public void addPart(String name)
	{
		addItem(name);
	}

	public void addName(String name)
	{
		addItem(name);
	}

	public void addPartName(String name)
	{
		addItem(name);
	}

	public void removeAllItems()
	{
		removeAll();
	}

	public void clearPartNames()
	{
		removeAll();
	}

	/**
	 * Puts name in place of the entry at index; the selection stays where it was.
	 */
	public void replacePartName(String name, int index)
	{
		int selected = getSelectedIndex();
		insert(name, index);
		remove(index + 1);
		if (selected >= 0) select(selected);
	}

	public String selectedItem()
	{
		return getSelectedItem();
	}

	public String getSelected()
	{
		return getSelectedItem();
	}

	public String getSelectedPart()
	{
		return getSelectedItem();
	}

	public String getSelectedName()
	{
		return getSelectedItem();
	}

	public String getSelectedPartName()
	{
		return getSelectedItem();
	}

	public String getValue()
	{
		return getSelectedItem();
	}

	public int getSelectedPartIndex()
	{
		return getSelectedIndex();
	}

	public int getSelectedPosition()
	{
		return getSelectedIndex();
	}

	public void selectPosition(int index)
	{
		select(index);
	}

	public void setSelectedIndex(int index)
	{
		select(index);
	}
}
