package datarep.simplicity;

import javax.swing.JToggleButton;

/**
 * The palette's "JToggleButton": a Swing toggle button on the form; its card edits the text, whether it is selected and
 * the name of the button group it belongs to (none when empty).
 */
public class JToggleButtonPart extends JToggleButton implements ComponentPart, Refreshable {
    PartCore core;
    String groupName = "";

    public JToggleButtonPart(Application app, int number) {
        super("JToggleButton");
        core = new PartCore(this, app, number, "jtogglebutton", new String[] {"text", "selected", "groupName"});
    }

    public PartCore core() { return core; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String name) { groupName = name; refresh(); }
    public void refresh() { JRadioButtonPart.rejoin(core.app, this, groupName); }

    public String propertyCode(String ref, String prop, Object value) {
        return JRadioButtonPart.groupCode(core, ref, prop, value);
    }
}
