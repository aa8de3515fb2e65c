package datarep.simplicity;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A form that is a panel, shown by the composer in a frame of its own. Closing the frame only
 * hides it; the frame's title is the form's name.
 */
public abstract class WindowedPart extends Panel implements ContainerPart {
    public Frame frame = new Frame();
    FormCore core;

    public WindowedPart() {
        super(new BorderLayout());
        frame.add("Center", this);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                frame.setVisible(false);
            }
        });
    }

    public ContainerSupport core() {
        return core;
    }

    public void resetProperties() {
        core.resetProperties();
        frame.setTitle(getName());
    }
}
