package datarep.lawt;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.ItemSelectable;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextListener;
import java.util.Vector;

/**
 * Editable drop-down: a text field and a button that pops up the items. Choosing an item selects
 * it, puts it in the field and tells the item listeners; the field's text may also be typed.
 */
public class ComboField extends Panel implements ItemSelectable, ActionListener
{
	TextField field;
	Button dropButton = new Button("v");
	PopupMenu menu = new PopupMenu();
	Vector items = new Vector();
	int selectedIndex = -1;
	transient ItemListener itemListener;

	public ComboField(int columns)
	{
		this(new String[0], 0, columns);
	}

	public ComboField(String[] items, int selected, int columns)
	{
		super(new BorderLayout());
		field = new TextField(columns);
		add("Center", field);
		add("East", dropButton);
		add(menu);
		dropButton.addActionListener(this);
		setItems(items);
		if (selected < items.length) select(selected);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == dropButton)
		{
			menu.removeAll();
			for (int i = 0; i < items.size(); i++)
			{
				MenuItem item = new MenuItem((String)items.elementAt(i));
				item.setActionCommand(String.valueOf(i));
				item.addActionListener(this);
				menu.add(item);
			}
			menu.show(dropButton, 0, dropButton.getSize().height);
			return;
		}
		select(Integer.parseInt(e.getActionCommand()));
		if (itemListener != null)
			itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
				items.elementAt(selectedIndex), ItemEvent.SELECTED));
	}

	/**
	 * Replaces the items; the first becomes the selected one.
	 */
	public void setItems(String[] newItems)
	{
		items.removeAllElements();
		selectedIndex = -1;
		for (int i = 0; i < newItems.length; i++) addItem(newItems[i]);
	}

	/**
	 * As in a Choice, the first item added is selected.
	 */
	public void addItem(String item)
	{
		items.addElement(item);
		if (selectedIndex < 0) select(0);
	}

	/**
	 * Removes the item at index (not a child component). Removing the selected item selects the
	 * first.
	 */
	public void remove(int index)
	{
		items.removeElementAt(index);
		if (index < selectedIndex) selectedIndex--;
		else if (index == selectedIndex)
		{
			selectedIndex = -1;
			if (items.size() > 0) select(0);
		}
	}

	public void select(int index)
	{
		selectedIndex = index;
		field.setText((String)items.elementAt(index));
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public Object[] getSelectedObjects()
	{
		if (selectedIndex < 0) return null;
		return new Object[] {items.elementAt(selectedIndex)};
	}

	public String getText()
	{
		return field.getText();
	}

	public void setText(String text)
	{
		field.setText(text);
	}

	public String getValue()
	{
		return getText();
	}

	public void setValue(String text)
	{
		setText(text);
	}

	public void setEditable(boolean editable)
	{
		field.setEditable(editable);
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		field.setEnabled(enabled);
		dropButton.setEnabled(enabled);
	}

	public void addTextListener(TextListener listener)
	{
		field.addTextListener(listener);
	}

	public synchronized void addItemListener(ItemListener listener)
	{
		itemListener = AWTEventMulticaster.add(itemListener, listener);
	}

	public synchronized void removeItemListener(ItemListener listener)
	{
		itemListener = AWTEventMulticaster.remove(itemListener, listener);
	}
}
