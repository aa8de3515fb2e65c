package datarep.simplicity;

import javax.swing.JEditorPane;

/**
 * The palette's "JEditorPane": a Swing editor pane on the form; its card edits the content type
 * (set before the text), the text and whether it is editable.
 */
public class JEditorPanePart extends JEditorPane implements ComponentPart {
    PartCore core;

    public JEditorPanePart(Application app, int number) {
        core = new PartCore(this, app, number, "jeditorpane", new String[] {"contentType", "text", "editable"});
    }

    public PartCore core() { return core; }
}
