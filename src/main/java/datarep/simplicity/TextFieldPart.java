package datarep.simplicity;

import java.awt.TextField;

/**
 * The palette's "TextField": an AWT TextField on the form; its card edits the text, width in
 * columns and whether it is editable.
 */
public class TextFieldPart extends TextField implements ComponentPart {
    PartCore core;

    public TextFieldPart(Application app, int number) {
        super("", 20);
        core = new PartCore(this, app, number, "textfield", new String[] {"text", "columns", "editable"});
    }

    public PartCore core() { return core; }
}
