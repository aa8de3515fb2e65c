package datarep.simplicity;

import java.awt.FlowLayout;
import java.awt.Panel;

/**
 * The palette's "Flow": a panel with a FlowLayout, holding parts in a row, one slot after another.
 */
public class FlowPart extends Panel implements ContainerPart {
    ContainerSupport core;

    public FlowPart(Application app, int number) {
        super(new FlowLayout());
        core = new ContainerSupport(this, app, number, "flow", new String[0], null);
        core.args = "new FlowLayout()";
    }

    public ContainerSupport core() { return core; }
}
