package datarep.simplicity;

import java.awt.ScrollPane;

/**
 * The palette's "Scroll": an AWT ScrollPane with one slot for the part it scrolls.
 */
public class ScrollPart extends ScrollPane implements ContainerPart {
    ContainerSupport core;

    public ScrollPart(Application app, int number) {
        core = new ContainerSupport(this, app, number, "scroll", new String[0], new String[1]);
    }

    public ContainerSupport core() { return core; }
}
