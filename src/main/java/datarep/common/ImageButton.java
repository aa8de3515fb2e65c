package datarep.common;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Push button that shows an image in a raised frame and sends an ActionEvent when clicked.
 */
public class ImageButton extends Component
{
	private Image image;
	private boolean pressed;
	private transient ActionListener actionListener;

	public ImageButton(Image image)
	{
		this.image = image;
		// Waits for the image so that its size is known when the button is first laid out.
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image, 0);
		try
		{
			tracker.waitForID(0);
		}
		catch (InterruptedException e)
		{
		}
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	/**
	 * An image button has no text, so generated code reading its label gets an empty string.
	 */
	public String getLabel()
	{
		return "";
	}

	public synchronized void addActionListener(ActionListener l)
	{
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public synchronized void removeActionListener(ActionListener l)
	{
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(Math.max(image.getWidth(this), 0) + 6, Math.max(image.getHeight(this), 0) + 6);
	}

	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}

	public void paint(Graphics g)
	{
		int w = getSize().width;
		int h = getSize().height;
		int off = pressed ? 1 : 0;
		g.setColor(getBackground() != null ? getBackground() : Color.lightGray);
		g.fill3DRect(0, 0, w, h, !pressed);
		g.drawImage(image, (w - image.getWidth(this)) / 2 + off, (h - image.getHeight(this)) / 2 + off, this);
	}

	protected void processMouseEvent(MouseEvent e)
	{
		if (isEnabled())
		{
			if (e.getID() == MouseEvent.MOUSE_PRESSED)
			{
				pressed = true;
				repaint();
			}
			else if (e.getID() == MouseEvent.MOUSE_RELEASED && pressed)
			{
				pressed = false;
				repaint();
				// Only a release over the button counts as a click.
				if (contains(e.getX(), e.getY()) && actionListener != null)
					actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getLabel()));
			}
		}
		super.processMouseEvent(e);
	}
}
