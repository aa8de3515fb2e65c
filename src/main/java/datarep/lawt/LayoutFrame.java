package datarep.lawt;

import java.awt.Frame;

/**
 * Top-level window of the IDE and the Composer. The constructor only sets the title: subclasses
 * size themselves from parts they build after it, so nothing here asks for a size.
 */
public class LayoutFrame extends Frame
{
	public LayoutFrame(String title)
	{
		super(title);
	}
}
