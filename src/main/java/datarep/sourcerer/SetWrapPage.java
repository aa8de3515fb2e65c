/*
 * Generates a setWrap call on the printer whose single argument is the value of a two-way choice
 * between wrapping words and not wrapping. The parent's collectResult fills the rest of the
 * statement first.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

/**
 * Turns word wrap of a TextPrinter object on or off: printer.setWrap(true|false).
 */
public class SetWrapPage extends PrinterActionPage {
    BooleanChoice wrapChoice = new BooleanChoice("Wrap words", "Don't wrap");
    public SetWrapPage(Application app) {
        super(app);
        addSpacer();
        addRow(new InfoLabel("Word wrap"));
        addRow(wrapChoice);
    }
    public void collectResult(SqlStatement chunk) {
        super.collectResult(chunk);
        chunk.methodName = "setWrap";
        chunk.arguments.addElement(wrapChoice.getValue());
    }
}
