/*
 * Shows a window whose background is a preloaded image, with a Continue button and two rectangular
 * hot spots over the image that open a web page or a mail link when pressed. The constructor loads
 * the image, places the button by hand, shifts the hot spots by the window insets, centers the
 * window on screen and finally shows it. Mouse motion turns the cursor into a hand over either hot
 * spot. Pressing Continue or closing the window disposes it.
 */
package datarep.simplicity;

import datarep.ide.BrowserLauncher;
import datarep.lawt.ActionButton;
import datarep.lawt.BaseDialog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class AboutDialog extends BaseDialog implements MouseListener, MouseMotionListener, ActionListener, WindowListener {

    Image tryoutImage;
    ActionButton continueButton;

    /**
     * Hot spots start in image coordinates; the constructor adds the insets so they match mouse
     * points, which are measured from the window's outer corner.
     */
    Rectangle webRect, mailRect;

    public AboutDialog(Frame parent) {
	super(parent, "Simplicity for Java", true);

	//Components
	tryoutImage = getToolkit().getImage(getClass().getResource("Buttons/Tryout.gif"));
	continueButton = new ActionButton("Continue");
	webRect = new Rectangle(87, 186, 269, 22);
	mailRect = new Rectangle(113, 255, 215, 22);

	//Basic Setup
	setLayout(null);
	// Layout is null, so every child position comes from the explicit setBounds below.
	setResizable(true);

	addMouseListener(this);
	addMouseMotionListener(this);
	addWindowListener(this);
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	//Wait for Images Loading
	MediaTracker tracker = new MediaTracker(this);
	// Waiting on the tracker makes sure the image is fully loaded before packing and the first
	// paint; any wait failure is swallowed and construction goes on.
	tracker.addImage(tryoutImage, 0);
	try { tracker.waitForAll();
	} catch (Exception e) {}

	//Setup Dialog
	add(continueButton);
	pack();

	// Insets are read only after the first pack, which gives the window its native peer; before
	// that they can be zero, leaving the button and hot spots misplaced.
	Insets insets = getInsets();
	webRect.x += insets.left; webRect.y += insets.top;
	mailRect.x += insets.left; mailRect.y += insets.top;
	Dimension size = continueButton.getPreferredSize();
	// Centers the button across the 442-pixel image width and within a 36-pixel band starting 280
	// pixels down, e.g. an 80x24 button lands at left+181, top+286.
	continueButton.setBounds(insets.left + (442 - size.width)/2, insets.top + 280 + (36 - size.height)/2, size.width, size.height);
	continueButton.addActionListener(this);
	// The second pack resizes the window from getPreferredSize now that the insets are known.
	pack();

	Dimension screenSize = getToolkit().getScreenSize();
	// Centers the window on screen, e.g. a 1024x768 screen and a 450x340 window give (287, 214).
	setLocation((screenSize.width - getSize().width)/2, (screenSize.height - getSize().height)/2);

	//Present Dialog
	getToolkit().beep();
	setVisible(true);
    }

    /**
     * Preferred and minimum size are the same: the 442x316 image area plus the insets on each
     * side.
     */
    public Dimension getPreferredSize() { return getMinimumSize(); }

    public Dimension getMinimumSize() {
	Insets insets = getInsets();
	return new Dimension(442 + insets.left + insets.right, 316 + insets.top + insets.bottom);
    }

    public void paint(Graphics g) {
	Insets insets = getInsets();
	// The image is drawn before super.paint so the button is painted on top of it.
	g.drawImage(tryoutImage, insets.left, insets.top, this);
	super.paint(g);
    }

    public void actionPerformed(ActionEvent evt) { dispose(); }

    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}
    public void mousePressed(MouseEvent evt) {
	if (webRect.contains(evt.getPoint())) BrowserLauncher.open("http://www.vendor.example/");
	else if (mailRect.contains(evt.getPoint())) BrowserLauncher.open("mailto:info@vendor.example");
    }
    public void mouseReleased(MouseEvent evt) {}
    public void mouseClicked(MouseEvent evt) {}

    public void mouseMoved(MouseEvent evt) {
	// Each move re-tests both hot spots; outside them the default cursor comes back.
	if (webRect.contains(evt.getPoint())) setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	else if (mailRect.contains(evt.getPoint())) setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	else setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public void mouseDragged(MouseEvent evt) {}

    public void windowActivated(WindowEvent evt) {}
    public void windowClosed(WindowEvent evt) {}
    public void windowClosing(WindowEvent evt) { dispose(); }
    public void windowDeactivated(WindowEvent evt) {}
    public void windowDeiconified(WindowEvent evt) {}
    public void windowIconified(WindowEvent evt) {}
    public void windowOpened(WindowEvent evt) {}
}
