package datarep.simplicity;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * The palette's "JScrollPane": a Swing scroll pane with one slot, the view of its viewport.
 */
public class JScrollPanePart extends JScrollPane implements ContainerPart {
    ContainerSupport core;

    public JScrollPanePart(Application app, int number) {
        core = new ContainerSupport(this, app, number, "jscrollpane", new String[0], new String[] {"view"});
    }

    public ContainerSupport core() { return core; }

    public void placeChild(Component c, int slot) { setViewportView(c); }

    public String childCode(String parent, String child, int slot) {
        return parent + "setViewportView(" + child + ");";
    }
}
