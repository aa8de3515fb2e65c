package datarep.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lines components up in one row, each at its preferred size, with their bottom edges even. The
 * row sits at the left, centre or right of the container. With fill set, every component is
 * stretched to the height of the container.
 */
public class BottomLayout implements LayoutManager
{
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;

	private int alignment;
	private int hgap;
	private boolean fill;

	public BottomLayout()
	{
		this(LEFT, 0, false);
	}

	public BottomLayout(int alignment)
	{
		this(alignment, 0, false);
	}

	public BottomLayout(int alignment, int hgap)
	{
		this(alignment, hgap, false);
	}

	public BottomLayout(int alignment, int hgap, boolean fill)
	{
		this.alignment = alignment;
		this.hgap = hgap;
		this.fill = fill;
	}

	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
	}

	public void setHgap(int hgap)
	{
		this.hgap = hgap;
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

	private Dimension layoutSize(Container parent, boolean preferred)
	{
		Dimension res = new Dimension(0, 0);
		int count = 0;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			if (!c.isVisible()) continue;
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			res.width += d.width;
			res.height = Math.max(res.height, d.height);
			count++;
		}
		if (count > 1) res.width += (count - 1) * hgap;
		Insets in = parent.getInsets();
		res.width += in.left + in.right;
		res.height += in.top + in.bottom;
		return res;
	}

	public void layoutContainer(Container parent)
	{
		Insets in = parent.getInsets();
		Dimension row = preferredLayoutSize(parent);
		int x = in.left;
		int free = parent.getSize().width - row.width;
		if (alignment == CENTER) x += free / 2;
		else if (alignment == RIGHT) x += free;
		// The row is as tall as its tallest component; the others stand on its bottom edge.
		int rowHeight = fill ? parent.getSize().height - in.top - in.bottom
			: row.height - in.top - in.bottom;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			if (!c.isVisible()) continue;
			Dimension d = c.getPreferredSize();
			if (fill)
				c.setBounds(x, in.top, d.width, rowHeight);
			else
				c.setBounds(x, in.top + rowHeight - d.height, d.width, d.height);
			x += d.width + hgap;
		}
	}
}
