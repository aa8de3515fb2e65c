package datarep.simplicity;

import javax.swing.JMenuBar;

/**
 * The palette's "MenuBar": a Swing menu bar holding menu parts, always one empty slot at its end.
 */
public class MenuBarPart extends JMenuBar implements ContainerPart {
    ContainerSupport core;

    public MenuBarPart(Application app, int number) {
        core = new ContainerSupport(this, app, number, "menubar", new String[0], null);
    }

    public ContainerSupport core() { return core; }
}
