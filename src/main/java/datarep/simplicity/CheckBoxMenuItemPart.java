package datarep.simplicity;

import javax.swing.JCheckBoxMenuItem;

/**
 * The palette's "CheckBoxMenuItem": a Swing check box menu item; its card edits the text and whether it is
 * checked.
 */
public class CheckBoxMenuItemPart extends JCheckBoxMenuItem implements ComponentPart {
    PartCore core;

    public CheckBoxMenuItemPart(Application app, int number) {
        super("CheckBoxMenuItem");
        core = new PartCore(this, app, number, "checkboxmenuitem", new String[] {"text", "state"});
    }

    public PartCore core() { return core; }
}
