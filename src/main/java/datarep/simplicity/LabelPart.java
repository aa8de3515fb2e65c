package datarep.simplicity;

import java.awt.Label;

/**
 * The palette's "Label": an AWT Label on the form; its card edits the text and alignment.
 */
public class LabelPart extends Label implements ComponentPart {
    PartCore core;

    public LabelPart(Application app, int number) {
        super("Label");
        core = new PartCore(this, app, number, "label", new String[] {"text", "alignment"});
    }

    public PartCore core() { return core; }
}
