package datarep.simplicity;

import javax.swing.JRadioButtonMenuItem;

/**
 * The palette's "RadioButtonMenuItem": a Swing radio menu item; its card edits the text, whether it
 * is selected and the name of its button group.
 */
public class RadioButtonMenuItemPart extends JRadioButtonMenuItem implements ComponentPart, Refreshable {
    PartCore core;
    String groupName = "defaultSwingGroup";

    public RadioButtonMenuItemPart(Application app, int number) {
        super("RadioButtonMenuItem");
        core = new PartCore(this, app, number, "radiobuttonmenuitem", new String[] {"text", "selected", "groupName"});
        refresh();
    }

    public PartCore core() { return core; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String name) { groupName = name; refresh(); }
    public void refresh() { JRadioButtonPart.rejoin(core.app, this, groupName); }

    public String propertyCode(String ref, String prop, Object value) {
        return JRadioButtonPart.groupCode(core, ref, prop, value);
    }
}
