package datarep.simplicity;

import java.awt.Button;

/**
 * The palette's "Button": an AWT Button on the form; its card edits the label.
 */
public class ButtonPart extends Button implements ComponentPart {
    PartCore core;

    public ButtonPart(Application app, int number) {
        super("Button");
        core = new PartCore(this, app, number, "button", new String[] {"label"});
    }

    public PartCore core() { return core; }
}
