package datarep.simplicity;

import javax.swing.JSeparator;

/**
 * The palette's "Separator": a Swing separator line, in a menu or on the form.
 */
public class SeparatorPart extends JSeparator implements ComponentPart {
    PartCore core;

    public SeparatorPart(Application app, int number) {
        core = new PartCore(this, app, number, "separator", new String[0]);
    }

    public PartCore core() { return core; }
}
