package datarep.simplicity;

import javax.swing.JComboBox;

/**
 * The palette's "JComboBox": a Swing combo box on the form; its card edits the items (one a line) and
 * whether the user may type into it.
 */
public class JComboBoxPart extends JComboBox implements ComponentPart {
    PartCore core;

    public JComboBoxPart(Application app, int number) {
        core = new PartCore(this, app, number, "jcombobox", new String[] {"items", "editable"});
    }

    public PartCore core() { return core; }
}
