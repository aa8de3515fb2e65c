package datarep.simplicity;

import javax.swing.JScrollBar;

/**
 * The palette's "JScrollBar": a Swing scroll bar on the form; its card edits the orientation
 * (0 horizontal, 1 vertical), range and value.
 */
public class JScrollBarPart extends JScrollBar implements ComponentPart {
    PartCore core;

    public JScrollBarPart(Application app, int number) {
        core = new PartCore(this, app, number, "jscrollbar", new String[] {"orientation", "minimum", "maximum", "value"});
    }

    public PartCore core() { return core; }
}
