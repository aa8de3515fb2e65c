package datarep.simplicity;

import javax.swing.JLabel;

/**
 * The palette's "JLabel": a Swing label on the form; its card edits the text.
 */
public class JLabelPart extends JLabel implements ComponentPart {
    PartCore core;

    public JLabelPart(Application app, int number) {
        super("JLabel");
        core = new PartCore(this, app, number, "jlabel", new String[] {"text"});
    }

    public PartCore core() { return core; }
}
