package datarep.simplicity;

import javax.swing.JTextField;

/**
 * The palette's "JTextField": a Swing text field on the form; its card edits the text, width in
 * columns and whether it is editable.
 */
public class JTextFieldPart extends JTextField implements ComponentPart {
    PartCore core;

    public JTextFieldPart(Application app, int number) {
        super(10);
        core = new PartCore(this, app, number, "jtextfield", new String[] {"text", "columns", "editable"});
    }

    public PartCore core() { return core; }
}
