/*
 * Cards are kept in container order, and the selected index points into that order. The titles
 * table maps each card to its tab text. Painting, hit testing and sizing all step through the tabs
 * from x = 2 with tabWidth, so the tabs that are clicked are the tabs that were drawn. There is no
 * layout manager: doLayout places the cards and showSelected decides which one is visible.
 */
package datarep.common;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

/**
 * Stack of cards with a row of tabs above them; clicking a tab shows its card and sends an
 * ItemEvent. A card's tab title is the string it was added with, in either add(title, card) or
 * add(card, title).
 */
public class TabbedCardPanel extends Panel implements ItemSelectable
{
	/**
	 * Keyed by card. add(title, card) reaches addImpl with the title as constraints, and a card
	 * added without one gets an empty title.
	 */
	private Hashtable titles = new Hashtable();
	/**
	 * The selected index stays 0 until a tab is clicked, so the first card added is the one shown.
	 */
	private int selected = 0;
	private transient ItemListener itemListener;

	public TabbedCardPanel()
	{
		super(null);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	protected void addImpl(Component comp, Object constraints, int index)
	{
		titles.put(comp, constraints == null ? "" : constraints.toString());
		super.addImpl(comp, constraints, index);
		// Hides the new card unless its index is the selected one.
		showSelected();
	}

	public void removeAll()
	{
		titles.clear();
		selected = 0;
		super.removeAll();
	}

	public Component getSelectedCard()
	{
		// Returns null for an empty panel, where index 0 would be out of range.
		return selected < getComponentCount() ? getComponent(selected) : null;
	}

	public Object[] getSelectedObjects()
	{
		Component c = getSelectedCard();
		return c == null ? null : new Object[] {c};
	}

	public synchronized void addItemListener(ItemListener l)
	{
		itemListener = AWTEventMulticaster.add(itemListener, l);
	}

	public synchronized void removeItemListener(ItemListener l)
	{
		itemListener = AWTEventMulticaster.remove(itemListener, l);
	}

	private void showSelected()
	{
		for (int i = 0; i < getComponentCount(); i++)
			getComponent(i).setVisible(i == selected);
	}

	private FontMetrics metrics()
	{
		Font f = getFont();
		return getFontMetrics(f != null ? f : new Font("Dialog", Font.PLAIN, 12));
	}

	private int tabHeight()
	{
		return metrics().getHeight() + 8;
	}

	private int tabWidth(int i)
	{
		// A title 40 pixels wide gives a tab 56 wide: 8 pixels of margin on each side.
		return metrics().stringWidth((String)titles.get(getComponent(i))) + 16;
	}

	public Insets getInsets()
	{
		// The top inset leaves room for the tab strip plus a 4-pixel margin. With a font 15 pixels
		// high the tabs are 23 high and the inset is 27.
		return new Insets(tabHeight() + 4, 4, 4, 4);
	}

	/**
	 * Every card gets the whole area below the tabs; only the selected one is visible.
	 */
	public void doLayout()
	{
		Insets in = getInsets();
		Dimension d = getSize();
		for (int i = 0; i < getComponentCount(); i++)
			getComponent(i).setBounds(in.left, in.top, d.width - in.left - in.right, d.height - in.top - in.bottom);
	}

	public Dimension getPreferredSize()
	{
		Insets in = getInsets();
		int tabs = 0;
		Dimension res = new Dimension(0, 0);
		for (int i = 0; i < getComponentCount(); i++)
		{
			Dimension d = getComponent(i).getPreferredSize();
			res.width = Math.max(res.width, d.width);
			res.height = Math.max(res.height, d.height);
			tabs += tabWidth(i);
		}
		// The panel is as wide as the widest card or as all tabs side by side. Cards 100 wide with
		// tabs of 56 and 70 give max(108, 130) = 130.
		res.width = Math.max(res.width + in.left + in.right, tabs + 4);
		res.height += in.top + in.bottom;
		return res;
	}

	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = metrics();
		int th = tabHeight();
		Dimension d = getSize();
		Color bg = getBackground() != null ? getBackground() : Color.lightGray;
		g.setFont(fm.getFont());
		g.setColor(bg.brighter());
		g.drawLine(0, th, 0, d.height - 1);
		g.drawLine(0, th, d.width - 1, th);
		g.setColor(bg.darker());
		g.drawLine(d.width - 1, th, d.width - 1, d.height - 1);
		g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
		int x = 2;
		for (int i = 0; i < getComponentCount(); i++)
		{
			int w = tabWidth(i);
			// The selected tab stands higher and is open towards its card.
			int top = (i == selected) ? 0 : 3;
			g.setColor(bg);
			// The selected tab's fill runs one pixel below th. It covers the light frame line
			// drawn there, which opens the tab into its card.
			g.fillRect(x, top, w, th - top + (i == selected ? 1 : 0));
			g.setColor(bg.brighter());
			g.drawLine(x, top, x + w - 1, top);
			g.drawLine(x, top, x, th);
			g.setColor(bg.darker());
			g.drawLine(x + w - 1, top, x + w - 1, th);
			g.setColor(getForeground());
			g.drawString((String)titles.get(getComponent(i)), x + 8, top + 4 + fm.getAscent());
			x += w;
		}
		super.paint(g);
	}

	protected void processMouseEvent(MouseEvent e)
	{
		// Any press above tabHeight counts, including one in the 3 pixels above a lower,
		// unselected tab.
		if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getY() < tabHeight())
		{
			int x = 2;
			for (int i = 0; i < getComponentCount(); i++)
			{
				int w = tabWidth(i);
				if (e.getX() >= x && e.getX() < x + w)
				{
					select(i);
					break;
				}
				x += w;
			}
		}
		super.processMouseEvent(e);
	}

	private void select(int index)
	{
		// A click on the tab already shown sends no event.
		if (index == selected) return;
		selected = index;
		showSelected();
		validate();
		repaint();
		if (itemListener != null)
			itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
				getSelectedCard(), ItemEvent.SELECTED));
	}
}
