package datarep.simplicity;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;

/**
 * The palette's "JRadioButton": a Swing radio button on the form; its card edits the text, whether it
 * is selected and the name of its button group. The group helpers below serve the other Swing
 * button-group parts as well.
 */
public class JRadioButtonPart extends JRadioButton implements ComponentPart, Refreshable {
    PartCore core;
    String groupName = "defaultSwingGroup";

    public JRadioButtonPart(Application app, int number) {
        super("JRadioButton");
        core = new PartCore(this, app, number, "jradiobutton", new String[] {"text", "selected", "groupName"});
        refresh();
    }

    public PartCore core() { return core; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String name) { groupName = name; refresh(); }
    public void refresh() { rejoin(core.app, this, groupName); }

    public String propertyCode(String ref, String prop, Object value) {
        return groupCode(core, ref, prop, value);
    }

    /**
     * Takes the button out of its group and puts it into the composer's group of that name, if any.
     */
    static void rejoin(Application app, AbstractButton b, String groupName) {
        PartCore.leaveGroups(app, b);
        for (int i = 0; i < app.swingGroups.length; i++)
            if (app.swingGroupNames[i].equals(groupName)) app.swingGroups[i].add(b);
    }

    /**
     * The group name gives the group's declaration and the line adding the button; no name, no line.
     */
    static String groupCode(PartCore core, String ref, String prop, Object value) {
        if (!prop.equals("groupName")) return core.propertyLine(ref, prop, value);
        if (value == null || value.equals("")) return null;
        core.writer.addButtonGroup((String)value);
        return value + ".add(" + ref + ");";
    }
}
