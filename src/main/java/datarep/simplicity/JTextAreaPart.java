package datarep.simplicity;

import javax.swing.JTextArea;

/**
 * The palette's "JTextArea": a Swing text area on the form; its card edits the text, size,
 * line wrapping and whether it is editable.
 */
public class JTextAreaPart extends JTextArea implements ComponentPart {
    PartCore core;

    public JTextAreaPart(Application app, int number) {
        super(5, 20);
        core = new PartCore(this, app, number, "jtextarea", new String[] {"text", "rows", "columns", "lineWrap", "editable"});
    }

    public PartCore core() { return core; }
}
