package datarep.lawt;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;

/**
 * Places its children side by side (or one above the other), sharing the room in the set
 * proportions, with a gap between neighbours that can be dragged to move the boundary.
 */
public class SplitPane extends Container
{
	static final int GAP = 5;

	boolean horizontal = true;
	float[] proportions = new float[0];
	int dragged = -1;
	int dragStart;

	public SplitPane()
	{
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	/**
	 * Child i gets proportions[i] parts of the room; children without an entry get 1 part.
	 */
	public void setProportions(float[] proportions)
	{
		this.proportions = proportions.clone();
		invalidate();
		validate();
	}

	float proportion(int i)
	{
		return i < proportions.length ? proportions[i] : 1;
	}

	int length(Dimension d)
	{
		return horizontal ? d.width : d.height;
	}

	int breadth(Dimension d)
	{
		return horizontal ? d.height : d.width;
	}

	public void doLayout()
	{
		int n = getComponentCount();
		if (n == 0) return;
		Insets in = getInsets();
		Dimension size = getSize();
		size.width -= in.left + in.right;
		size.height -= in.top + in.bottom;
		int room = Math.max(0, length(size) - GAP * (n - 1));
		float total = 0;
		for (int i = 0; i < n; i++) total += proportion(i);
		int start = 0;
		float sum = 0;
		for (int i = 0; i < n; i++)
		{
			sum += proportion(i);
			// Ends are rounded from the running sum, so the last child ends at the far edge.
			int end = (total > 0) ? Math.round(room * sum / total) : room * (i + 1) / n;
			int offset = start + GAP * i;
			if (horizontal)
				getComponent(i).setBounds(in.left + offset, in.top, end - start, size.height);
			else
				getComponent(i).setBounds(in.left, in.top + offset, size.width, end - start);
			start = end;
		}
	}

	public Dimension getPreferredSize()
	{
		int n = getComponentCount();
		int length = GAP * Math.max(0, n - 1), breadth = 0;
		for (int i = 0; i < n; i++)
		{
			Dimension d = getComponent(i).getPreferredSize();
			length += length(d);
			breadth = Math.max(breadth, breadth(d));
		}
		Insets in = getInsets();
		if (horizontal) return new Dimension(length + in.left + in.right, breadth + in.top + in.bottom);
		return new Dimension(breadth + in.left + in.right, length + in.top + in.bottom);
	}

	/**
	 * A press in the gap after child i starts moving the boundary between child i and i+1.
	 */
	protected void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			dragged = -1;
			int at = horizontal ? e.getX() : e.getY();
			for (int i = 0; i < getComponentCount() - 1; i++)
			{
				Component c = getComponent(i);
				int end = horizontal ? c.getX() + c.getWidth() : c.getY() + c.getHeight();
				if (at >= end && at < end + GAP)
				{
					dragged = i;
					dragStart = at;
				}
			}
		}
		else if (e.getID() == MouseEvent.MOUSE_RELEASED)
			dragged = -1;
		super.processMouseEvent(e);
	}

	protected void processMouseMotionEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_DRAGGED && dragged >= 0)
		{
			int at = horizontal ? e.getX() : e.getY();
			Dimension a = getComponent(dragged).getSize();
			Dimension b = getComponent(dragged + 1).getSize();
			int both = length(a) + length(b);
			int first = Math.max(0, Math.min(both, length(a) + at - dragStart));
			dragStart += first - length(a);
			// Every child gets its share by size, so only the two beside the gap change.
			int n = getComponentCount();
			float[] p = new float[n];
			for (int i = 0; i < n; i++) p[i] = length(getComponent(i).getSize());
			p[dragged] = first;
			p[dragged + 1] = both - first;
			setProportions(p);
		}
		super.processMouseMotionEvent(e);
	}
}
