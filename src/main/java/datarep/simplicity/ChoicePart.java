package datarep.simplicity;

import java.awt.Choice;

/**
 * The palette's "Choice": an AWT Choice on the form; its card edits the items, one a line.
 */
public class ChoicePart extends Choice implements ComponentPart {
    PartCore core;

    public ChoicePart(Application app, int number) {
        core = new PartCore(this, app, number, "choice", new String[] {"items"});
        core.set("items", new String[] {"Choice"});
    }

    public PartCore core() { return core; }
}
