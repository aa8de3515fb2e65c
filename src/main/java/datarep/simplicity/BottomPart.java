package datarep.simplicity;

import datarep.common.BottomLayout;

import java.awt.Panel;

/**
 * The palette's "Bottom": a panel with a datarep.common.BottomLayout, holding parts one slot after
 * another.
 */
public class BottomPart extends Panel implements ContainerPart {
    ContainerSupport core;

    public BottomPart(Application app, int number) {
        super(new BottomLayout());
        core = new ContainerSupport(this, app, number, "bottom", new String[0], null);
        core.args = "new datarep.common.BottomLayout()";
    }

    public ContainerSupport core() { return core; }
}
