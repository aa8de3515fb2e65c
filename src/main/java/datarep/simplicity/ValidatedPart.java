package datarep.simplicity;

import datarep.lawt.NumberField;

/**
 * The palette's "Validated": a datarep.lawt.NumberField that takes only a whole number; its card
 * edits the text, width in columns and whether it is editable.
 */
public class ValidatedPart extends NumberField implements ComponentPart {
    PartCore core;

    public ValidatedPart(Application app, int number) {
        super(3, "", 8);
        core = new PartCore(this, app, number, "validated", new String[] {"text", "columns", "editable"});
    }

    public PartCore core() { return core; }

    /**
     * The type is written in full: importing datarep.lawt.* would make java.awt's Scrollbar ambiguous.
     */
    public void generateCode(JavaSourceWriter sw) {
        sw.addField("datarep.lawt.NumberField " + getName() + " = new datarep.lawt.NumberField(3, \"\", 8);");
        core.generateBody(sw, getName());
    }
}
