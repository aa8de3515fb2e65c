package datarep.simplicity;

import java.awt.Checkbox;

/**
 * The palette's "Checkbox": an AWT Checkbox on the form; its card edits the label and state.
 */
public class CheckboxPart extends Checkbox implements ComponentPart {
    PartCore core;

    public CheckboxPart(Application app, int number) {
        super("Checkbox");
        core = new PartCore(this, app, number, "checkbox", new String[] {"label", "state"});
    }

    public PartCore core() { return core; }
}
