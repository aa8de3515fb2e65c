/*
 * Properties tab for a ServletPart2 holding a name field, a single-thread choice and a launch
 * button, stacked in a left-aligned card panel. Every name edit is passed to the application's
 * renamePart, and the button opens a browser at this servlet's path on the local host.
 */
package datarep.simplicity;

import datarep.common.BottomLayout;
import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;
import datarep.common.Spacer;
import datarep.ide.BrowserLauncher;
import datarep.lawt.ActionButton;
import datarep.lawt.CardPanel;
import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.net.InetAddress;
import java.net.UnknownHostException;

class ServletPropertiesPanel2 extends GroupBoxPanel implements TextListener, ActionListener {

    private ServletPart2 servlet;

    public NumberField nameField;
    public PropertyChoice singleThreaded;
    public ActionButton launchButton;

    public ServletPropertiesPanel2(ServletPart2 servlet) {
	super("HttpServlet Properties");
	nameField = new NumberField(18, "", 25);
	// The choice starts unselected; ServletPart2 reads it to decide whether generated code adds
	// SingleThreadModel.
	singleThreaded = new PropertyChoice("Force Servlet to be single threaded", false);
	launchButton = new ActionButton("Launch Browser");
	this.servlet = servlet;

	CardPanel mainPanel = new CardPanel(new LeftSideLayout());
	mainPanel.add(new InfoLabel("Object name"));
	mainPanel.add(nameField);
	mainPanel.add(new Spacer(10, 10));
	mainPanel.add(singleThreaded);
	mainPanel.add(new Spacer(20, 20));
	mainPanel.add(launchButton);

	setLayout(new BottomLayout());
	add(mainPanel);

	nameField.addTextListener(this);
	launchButton.addActionListener(this);
    }

    public void textValueChanged(TextEvent evt) {
	// Fires on every text change, so renaming tracks each keystroke.
	if (evt.getSource() == nameField)
	    servlet.app.renamePart(nameField);
    }

    public void actionPerformed(ActionEvent evt) {
	if (evt.getSource() == launchButton) {
	    try {
		// Builds an address on port 8080 from the local host address, the ServletComposer servlet
		// path and the current name; if the host cannot be resolved the loopback address is used
		// instead.
		BrowserLauncher.open("http://" + InetAddress.getLocalHost().getHostAddress() + ":8080/servlet/datarep.simplicity.ServletComposer/" + nameField.getText());
	    } catch (UnknownHostException ex) {
		BrowserLauncher.open("http://127.0.0.1:8080/servlet/datarep.simplicity.ServletComposer/" + nameField.getText());
	    }
	}
    }
}
