package datarep.lawt;

/**
 * Scrollbar whose range and thumb size are set apart from its value. TreeView keeps the maximum
 * at its content height and the visible size at its own height, and scrolls by the value.
 */
public class Scrollbar extends java.awt.Scrollbar
{
	public Scrollbar(int orientation)
	{
		super(orientation);
	}

	public void setMaximumValue(int max)
	{
		setMaximum(max);
	}

	public void setVisibleSize(int size)
	{
		setVisibleAmount(size);
	}
}
