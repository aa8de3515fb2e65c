package datarep.lawt;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Colours shared by the lightweight widgets.
 */
public class Colors
{
	/**
	 * Background of a disabled view (e.g. TreeView), in place of its white.
	 */
	public static Color disabledBackground = SystemColor.control;
}
