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

    /**
     * The popup's window takes the menu's components before the popup counts as shown, so AWT
     * leaves the heavyweight empty slot unmapped there; it is shown again once the popup is up.
     */
    public void setPopupMenuVisible(boolean b) {
        super.setPopupMenuVisible(b);
        for (Component c : getMenuComponents())
            if (b && c instanceof EmptyPanel && c.isVisible()) {
                c.setVisible(false);
                c.setVisible(true);
            }
    }
}
