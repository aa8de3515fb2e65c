package datarep.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Label of several lines. The text breaks at each newline, and longer lines wrap between words
 * to fit the preferred width; a preferred width of -1 turns the wrapping off.
 */
public class WrapLabel extends Component
{
	private String text;
	private int preferredWidth;

	public WrapLabel(String text)
	{
		this(text, 300);
	}

	public WrapLabel(String text, int preferredWidth)
	{
		this.text = text;
		this.preferredWidth = preferredWidth;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
		invalidate();
		repaint();
	}

	public void setPreferredWidth(int width)
	{
		preferredWidth = width;
		invalidate();
	}

	private FontMetrics metrics()
	{
		// Before it is added to a container the label has no font of its own.
		Font f = getFont();
		return getFontMetrics(f != null ? f : new Font("Dialog", Font.PLAIN, 12));
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = metrics();
		Vector lines = wrap(fm, preferredWidth);
		int width = 0;
		for (int i = 0; i < lines.size(); i++)
			width = Math.max(width, fm.stringWidth((String)lines.elementAt(i)));
		return new Dimension(width, lines.size() * fm.getHeight());
	}

	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = metrics();
		g.setFont(fm.getFont());
		g.setColor(getForeground());
		// Wraps at the width actually given, which may differ from the preferred one.
		Vector lines = wrap(fm, preferredWidth < 0 ? -1 : getSize().width);
		for (int i = 0; i < lines.size(); i++)
			g.drawString((String)lines.elementAt(i), 0, i * fm.getHeight() + fm.getAscent());
	}

	/**
	 * Splits the text into lines no wider than width, or only at newlines when width is negative.
	 * A single word wider than width gets a line of its own.
	 */
	private Vector wrap(FontMetrics fm, int width)
	{
		Vector lines = new Vector();
		if (text == null) return lines;
		StringTokenizer paragraphs = new StringTokenizer(text, "\n", true);
		String last = "\n";
		while (paragraphs.hasMoreTokens())
		{
			String p = paragraphs.nextToken();
			// Two newlines in a row leave an empty line between them.
			if (p.equals("\n"))
			{
				if (last.equals("\n")) lines.addElement("");
				last = p;
				continue;
			}
			last = p;
			if (width < 0 || fm.stringWidth(p) <= width)
			{
				lines.addElement(p);
				continue;
			}
			StringBuffer line = new StringBuffer();
			StringTokenizer words = new StringTokenizer(p, " ");
			while (words.hasMoreTokens())
			{
				String w = words.nextToken();
				if (line.length() > 0 && fm.stringWidth(line + " " + w) > width)
				{
					lines.addElement(line.toString());
					line.setLength(0);
				}
				if (line.length() > 0) line.append(' ');
				line.append(w);
			}
			lines.addElement(line.toString());
		}
		return lines;
	}
}
