package datarep.simplicity;

import java.awt.Panel;

/**
 * The form of a Panel document: a panel with five border places for its parts.
 */
public class PanelPart extends WindowedPart {

    public PanelPart(Application app, int number) {
        core = new FormCore(this, Panel.class, Panel.class, app, number, "panel", new String[0], FormCore.BORDER);
        core.sync();
    }
}
