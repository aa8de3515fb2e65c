/*
 * Sizing and placement both walk the visible components in container order, so hidden ones take no
 * room. layoutSize adds up the heights and keeps the widest width, and layoutContainer places each
 * component below the last. The two must agree on gaps and insets, or the preferred size will not
 * match what is laid out.
 */
package datarep.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks components from top to bottom against the left side, each at its preferred size. With
 * fill set, every component is stretched to the width of the container.
 */
public class LeftSideLayout implements LayoutManager
{
	private int hgap;
	private int vgap;
	private boolean fill;

	public LeftSideLayout()
	{
		this(0, 0, false);
	}

	public LeftSideLayout(boolean fill)
	{
		this(0, 0, fill);
	}

	/**
	 * hgap indents the components from the left side; vgap separates them.
	 */
	public LeftSideLayout(int hgap, int vgap)
	{
		this(hgap, vgap, false);
	}

	public LeftSideLayout(int hgap, int vgap, boolean fill)
	{
		this.hgap = hgap;
		this.vgap = vgap;
		this.fill = fill;
	}

	public void addLayoutComponent(String name, Component comp)
	{
	}

	public void removeLayoutComponent(Component comp)
	{
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return layoutSize(parent, false);
	}

	/**
	 * For heights 20, 30 and 10 with vgap 5 the height is 60 + 2 * 5 = 70 before insets. hgap is
	 * counted once, as the left indent.
	 */
	private Dimension layoutSize(Container parent, boolean preferred)
	{
		Dimension res = new Dimension(0, 0);
		int count = 0;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			if (!c.isVisible()) continue;
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			res.width = Math.max(res.width, d.width);
			res.height += d.height;
			count++;
		}
		if (count > 1) res.height += (count - 1) * vgap;
		Insets in = parent.getInsets();
		res.width += in.left + in.right + hgap;
		res.height += in.top + in.bottom;
		return res;
	}

	public void layoutContainer(Container parent)
	{
		Insets in = parent.getInsets();
		int x = in.left + hgap;
		int y = in.top;
		// This is the room right of the indent. A component is never made wider than this, but its
		// height is never cut, so in a short container the last components run past the bottom.
		int width = parent.getSize().width - x - in.right;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			if (!c.isVisible()) continue;
			Dimension d = c.getPreferredSize();
			c.setBounds(x, y, fill ? width : Math.min(d.width, width), d.height);
			y += d.height + vgap;
		}
	}
}
