/*
 * Builds the servlet property sheet: a name field, a single-thread checkbox, and a button that
 * opens a browser on the servlet. ServletPart reads the checkbox for code generation and saving.
 * Name edits go to the application for renaming, as for object parts.
 */
package datarep.simplicity;

import datarep.common.BottomLayout;
import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;
import datarep.common.Spacer;
import datarep.ide.BrowserLauncher;
import datarep.lawt.PushButton;
import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.lawt.CardPanel;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The panel showing the properties of servlet
 */

class ServletPropertiesPanel extends GroupBoxPanel
                            implements TextListener, ActionListener {
    private ServletPart owner;

    public PushButton    launchButton;
    public NumberField   nameField;
    public PropertyChoice singleThreadCheckbox;

    public ServletPropertiesPanel(ServletPart owner){
        super("Servlet Properties");
        
        this.owner = owner;

        nameField = new NumberField(18, "", 25);
        singleThreadCheckbox = new PropertyChoice("Force Servlet to be single threaded", 
										  false);
        launchButton = new PushButton("Launch Browser");
        Container cp = new CardPanel(new LeftSideLayout());
        cp.add(new InfoLabel("Object name"));
        cp.add(nameField);
        cp.add(new Spacer(10, 10));
        cp.add(singleThreadCheckbox);
        cp.add(new Spacer(20, 20));
        cp.add(launchButton);

        setLayout(new BottomLayout());
        add(cp);
        nameField.addValueListener(this);
        launchButton.addPushListener(this);
    }

    public void textValueChanged(TextEvent te) {
        // Only the name field triggers a rename, and renamePart receives the field itself.
        if(te.getSource() == nameField) {
            owner.main.renamePart(nameField);
        }
    }   

    public void actionPerformed(ActionEvent ae){
        if(ae.getSource() == launchButton){
            try {
                // The URL targets port 8080 on this machine's address with the path
                // "/servlet/datarep.simplicity.ServletComposer/" plus the part name. A part named
                // servlet1 ends in ".../ServletComposer/servlet1".
                BrowserLauncher.openUrl("http://" +
                              InetAddress.getLocalHost().getHostAddress() 
                              + ":8080/servlet/datarep.simplicity.ServletComposer/"
						+ nameField.getValue());
            } catch (UnknownHostException e){
                // If the local host address cannot be determined, the same URL is built on the
                // loopback address.
                BrowserLauncher.openUrl("http://127.0.0.1:8080/servlet/datarep.simplicity.ServletComposer/"
						+ nameField.getValue());
            }
        }
    }

}
