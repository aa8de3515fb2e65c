package datarep.simplicity;

import javax.swing.JTextPane;

/**
 * The palette's "JTextPane": a Swing text pane on the form; its card edits the text and whether
 * it is editable.
 */
public class JTextPanePart extends JTextPane implements ComponentPart {
    PartCore core;

    public JTextPanePart(Application app, int number) {
        core = new PartCore(this, app, number, "jtextpane", new String[] {"text", "editable"});
    }

    public PartCore core() { return core; }
}
