package datarep.simplicity;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;

/**
 * The palette's "Radio": an AWT Checkbox that belongs to the composer's CheckboxGroup of its group
 * name (app.awtGroups); Application calls refreshGroup after rebuilding the groups.
 */
public class RadioPart extends Checkbox implements ComponentPart {
    PartCore core;
    String groupName = "defaultAWTGroup";

    public RadioPart(Application app, int number) {
        super("Radio");
        core = new PartCore(this, app, number, "radio", new String[] {"label", "groupName", "state"});
        refreshGroup();
    }

    public PartCore core() { return core; }

    public String getGroupName() { return groupName; }
    public void setGroupName(String name) { groupName = name; refreshGroup(); }

    /**
     * Joins the group of its name; with no group of that name it stands alone.
     */
    public void refreshGroup() {
        CheckboxGroup group = null;
        for (int i = 0; i < core.app.awtGroups.length; i++)
            if (core.app.awtGroupNames[i].equals(groupName)) group = core.app.awtGroups[i];
        setCheckboxGroup(group);
    }

    public String propertyCode(String ref, String prop, Object value) {
        if (!prop.equals("groupName")) return core.propertyLine(ref, prop, value);
        core.writer.addCheckboxGroup((String)value);
        return ref + ".setCheckboxGroup(" + value + ");";
    }
}
