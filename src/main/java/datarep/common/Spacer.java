package datarep.common;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Invisible component of a fixed size that holds space open in a layout.
 */
public class Spacer extends Component
{
	private Dimension size;

	public Spacer(int width, int height)
	{
		size = new Dimension(width, height);
	}

	/**
	 * A horizontal gap of the given width with no height.
	 */
	public Spacer(int width)
	{
		this(width, 0);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(size);
	}

	public Dimension getMinimumSize()
	{
		return new Dimension(size);
	}
}
