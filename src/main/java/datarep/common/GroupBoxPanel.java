package datarep.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * Panel framed by an etched box with its title set into the top edge.
 */
public class GroupBoxPanel extends Panel
{
	private String text;

	public GroupBoxPanel(String text)
	{
		this.text = text;
	}

	public GroupBoxPanel(String text, LayoutManager layout)
	{
		super(layout);
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
		repaint();
	}

	private FontMetrics metrics()
	{
		Font f = getFont();
		return getFontMetrics(f != null ? f : new Font("Dialog", Font.PLAIN, 12));
	}

	/**
	 * Room for the frame on every side, and for the title line at the top.
	 */
	public Insets getInsets()
	{
		return new Insets(metrics().getHeight() + 4, 8, 8, 8);
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = metrics();
		int top = fm.getHeight() / 2;
		int w = getSize().width - 5;
		int h = getSize().height - top - 5;
		Color bg = getBackground() != null ? getBackground() : Color.lightGray;
		g.setColor(bg.darker());
		g.drawRect(2, top, w - 1, h - 1);
		g.setColor(bg.brighter());
		g.drawRect(3, top + 1, w - 1, h - 1);
		if (text != null && text.length() > 0)
		{
			// The title's background breaks the frame's top edge behind the text.
			g.setColor(bg);
			g.fillRect(8, 0, fm.stringWidth(text) + 6, fm.getHeight());
			g.setFont(fm.getFont());
			g.setColor(getForeground());
			g.drawString(text, 11, fm.getAscent());
		}
		super.paint(g);
	}
}
