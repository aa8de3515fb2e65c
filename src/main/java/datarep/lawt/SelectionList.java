package datarep.lawt;

import java.awt.List;
import java.awt.event.ItemEvent;

/**
 * List of names in which at most a set number are selected at once: selecting one more
 * deselects the others, the earliest in the list first.
 */
public class SelectionList extends List
{
	int selectionLimit = Integer.MAX_VALUE;

	public SelectionList(int rows, boolean multipleMode)
	{
		super(rows, multipleMode);
	}

	public void setSelectionLimit(int limit)
	{
		selectionLimit = limit;
		limitSelection(-1);
	}

	public void setItems(String[] items)
	{
		removeAll();
		for (int i = 0; i < items.length; i++) add(items[i]);
	}

	public void reset()
	{
		removeAll();
	}

	/**
	 * Selects the entry with this text, if there is one.
	 */
	public void select(String item)
	{
		String[] items = getItems();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].equals(item))
			{
				select(i);
				limitSelection(i);
				return;
			}
		}
	}

	// Deselects entries other than keep until no more than the limit are selected.
	void limitSelection(int keep)
	{
		int[] selected = getSelectedIndexes();
		for (int i = 0, n = selected.length; i < selected.length && n > selectionLimit; i++)
		{
			if (selected[i] != keep)
			{
				deselect(selected[i]);
				n--;
			}
		}
	}

	/**
	 * Applies the limit before listeners read the selection.
	 */
	protected void processItemEvent(ItemEvent e)
	{
		if (e.getStateChange() == ItemEvent.SELECTED)
			limitSelection(((Integer)e.getItem()).intValue());
		super.processItemEvent(e);
	}
}
