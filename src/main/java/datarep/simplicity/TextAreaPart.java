package datarep.simplicity;

import java.awt.TextArea;

/**
 * The palette's "TextArea": an AWT TextArea on the form; its card edits the text, size in rows
 * and columns and whether it is editable.
 */
public class TextAreaPart extends TextArea implements ComponentPart {
    PartCore core;

    public TextAreaPart(Application app, int number) {
        super("", 5, 30);
        core = new PartCore(this, app, number, "textarea", new String[] {"text", "rows", "columns", "editable"});
    }

    public PartCore core() { return core; }
}
