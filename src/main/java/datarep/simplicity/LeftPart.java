package datarep.simplicity;

import datarep.common.LeftSideLayout;

import java.awt.Panel;

/**
 * The palette's "Left": a panel with a datarep.common.LeftSideLayout, holding parts one slot after
 * another.
 */
public class LeftPart extends Panel implements ContainerPart {
    ContainerSupport core;

    public LeftPart(Application app, int number) {
        super(new LeftSideLayout());
        core = new ContainerSupport(this, app, number, "left", new String[0], null);
        core.args = "new datarep.common.LeftSideLayout()";
    }

    public ContainerSupport core() { return core; }
}
