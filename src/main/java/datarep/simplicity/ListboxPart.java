package datarep.simplicity;

import java.awt.List;

/**
 * The palette's "Listbox": an AWT List on the form; its card edits the items, one a line, and
 * whether several may be selected.
 */
public class ListboxPart extends List implements ComponentPart {
    PartCore core;

    public ListboxPart(Application app, int number) {
        core = new PartCore(this, app, number, "listbox", new String[] {"items", "multipleMode"});
        core.set("items", new String[] {"Listbox"});
    }

    public PartCore core() { return core; }
}
