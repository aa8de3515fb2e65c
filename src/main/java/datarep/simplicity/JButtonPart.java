package datarep.simplicity;

import javax.swing.JButton;

/**
 * The palette's "JButton": a Swing button on the form; its card edits the text and whether it is
 * enabled.
 */
public class JButtonPart extends JButton implements ComponentPart {
    PartCore core;

    public JButtonPart(Application app, int number) {
        super("JButton");
        core = new PartCore(this, app, number, "jbutton", new String[] {"text", "enabled"});
    }

    public PartCore core() { return core; }
}
