package datarep.simplicity;

import datarep.common.GroupBoxPanel;

/**
 * The palette's "GroupBox": a datarep.common.GroupBoxPanel holding parts in a row, one slot after
 * another. Its card edits the title, which goes into the constructor's argument.
 */
public class GroupBoxPart extends GroupBoxPanel implements ContainerPart {
    ContainerSupport core;

    public GroupBoxPart(Application app, int number) {
        super("GroupBox");
        core = new ContainerSupport(this, app, number, "groupbox", new String[] {"text"}, null);
    }

    public ContainerSupport core() { return core; }

    public String propertyCode(String ref, String prop, Object value) { return null; }

    public void generateCode(JavaSourceWriter sw) {
        core.args = PartCore.literal(core.get("text"));
        core.generateCode(sw);
    }
}
