/*
 * Generates a setTabStops call on the printer with one integer argument, the number of characters
 * between tab stops. The parent's collectResult fills the rest of the statement first.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

/**
 * Sets the tab stop spacing of a TextPrinter object: printer.setTabStops(n).
 */
public class SetTabStopsPage extends PrinterActionPage {
    NumberField tabField = new NumberField(3,"8",5);
    public SetTabStopsPage(Application app) {
        super(app);
        addSpacer();
        addRow(new InfoLabel("Number of characters between tab stops"));
        addRow(tabField);
    }
    public void collectResult(SqlStatement chunk) {
        super.collectResult(chunk);
        chunk.methodName = "setTabStops";
        // The field's integer value is added as text, so the default gives setTabStops(8).
        chunk.arguments.addElement(String.valueOf(tabField.intValue()));
    }
}
