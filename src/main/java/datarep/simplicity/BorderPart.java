package datarep.simplicity;

import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * The palette's "Border": a panel with a BorderLayout and a slot for a part at each of its five
 * places.
 */
public class BorderPart extends Panel implements ContainerPart {
    ContainerSupport core;

    public BorderPart(Application app, int number) {
        super(new BorderLayout());
        core = new ContainerSupport(this, app, number, "border", new String[0],
            new String[] {"North", "West", "Center", "East", "South"});
        core.args = "new BorderLayout()";
    }

    public ContainerSupport core() { return core; }
}
