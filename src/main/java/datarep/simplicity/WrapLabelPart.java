package datarep.simplicity;

import datarep.common.WrapLabel;

/**
 * The palette's "WrapLabel": a datarep.common.WrapLabel (text over several lines) on the form;
 * its card edits the text.
 */
public class WrapLabelPart extends WrapLabel implements ComponentPart {
    PartCore core;

    public WrapLabelPart(Application app, int number) {
        super("WrapLabel");
        core = new PartCore(this, app, number, "wraplabel", new String[] {"text"});
        core.args = "\"\"";
    }

    public PartCore core() { return core; }
}
