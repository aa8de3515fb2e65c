package datarep.simplicity;

import javax.swing.JToolBar;

/**
 * The palette's "JToolBar": a Swing tool bar holding parts in a row, always one empty slot at its
 * end; its card edits whether it may be dragged off.
 */
public class JToolBarPart extends JToolBar implements ContainerPart {
    ContainerSupport core;

    public JToolBarPart(Application app, int number) {
        core = new ContainerSupport(this, app, number, "jtoolbar", new String[] {"floatable"}, null);
    }

    public ContainerSupport core() { return core; }
}
