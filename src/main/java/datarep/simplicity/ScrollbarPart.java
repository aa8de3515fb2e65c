package datarep.simplicity;

import java.awt.Scrollbar;

/**
 * The palette's "Scrollbar": an AWT Scrollbar on the form; its card edits the orientation, range,
 * thumb size and value (the range first, so that the value fits it).
 */
public class ScrollbarPart extends Scrollbar implements ComponentPart {
    PartCore core;

    public ScrollbarPart(Application app, int number) {
        core = new PartCore(this, app, number, "scrollbar",
            new String[] {"orientation", "minimum", "maximum", "visibleAmount", "value"});
    }

    public PartCore core() { return core; }
}
