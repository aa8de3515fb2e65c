package datarep.simplicity;

import java.awt.Component;

import javax.swing.JMenu;

/**
 * The palette's "Menu": a Swing menu holding menu item parts in its popup, always one empty slot at
 * its end; its card edits the text.
 */
public class MenuPart extends JMenu implements ContainerPart {
    ContainerSupport core;

    public MenuPart(Application app, int number) {
        super("Menu");
        core = new ContainerSupport(this, app, number, "menu", new String[] {"text"}, null);
    }

    public ContainerSupport core() { return core; }

    /**
     * A menu's items are the components of its popup.
     */
    public void placeChild(Component c, int slot) {
        if (slot < getMenuComponentCount()) remove(slot);
        add(c, slot);
    }
}
