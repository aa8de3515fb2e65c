package datarep.simplicity;

import javax.swing.JMenuItem;

/**
 * The palette's "MenuItem": a Swing menu item; its card edits the text and whether it is enabled.
 */
public class MenuItemPart extends JMenuItem implements ComponentPart {
    PartCore core;

    public MenuItemPart(Application app, int number) {
        super("MenuItem");
        core = new PartCore(this, app, number, "menuitem", new String[] {"text", "enabled"});
    }

    public PartCore core() { return core; }
}
