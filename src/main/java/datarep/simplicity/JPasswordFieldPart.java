package datarep.simplicity;

import javax.swing.JPasswordField;

/**
 * The palette's "JPasswordField": a Swing password field on the form; its card edits the text, width
 * in columns and whether it is editable.
 */
public class JPasswordFieldPart extends JPasswordField implements ComponentPart {
    PartCore core;

    public JPasswordFieldPart(Application app, int number) {
        super(10);
        core = new PartCore(this, app, number, "jpasswordfield", new String[] {"text", "columns", "editable"});
    }

    public PartCore core() { return core; }
}
