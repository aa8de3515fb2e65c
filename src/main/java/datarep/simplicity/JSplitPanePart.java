package datarep.simplicity;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * The palette's "JSplitPane": a Swing split pane with two slots, left (or top) and right (or
 * bottom); its card edits the orientation (1 side by side, 0 one above the other).
 */
public class JSplitPanePart extends JSplitPane implements ContainerPart {
    ContainerSupport core;

    public JSplitPanePart(Application app, int number) {
        super(JSplitPane.HORIZONTAL_SPLIT);  // the no-argument constructor would add two buttons
        core = new ContainerSupport(this, app, number, "jsplitpane", new String[] {"orientation", "oneTouchExpandable"},
            new String[] {"left", "right"});
        core.args = "JSplitPane.HORIZONTAL_SPLIT";
    }

    public ContainerSupport core() { return core; }

    public void placeChild(Component c, int slot) {
        if (slot == 0) setLeftComponent(c);
        else setRightComponent(c);
    }
}
