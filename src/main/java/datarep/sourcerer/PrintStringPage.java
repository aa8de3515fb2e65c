package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Names the TextPrinter object that prints the text; the text itself comes from a ValuePage.
 */
public class PrintStringPage extends PrinterActionPage {
    public PrintStringPage(Application app) {
        super(app);
    }
    public boolean isFinalPage() {return false;}
    public WizardPage createNextPage() {
        return new ValuePage(session);
    }
    /**
     * The print menu sets no method for this item, so it is set here; ValuePage adds the argument.
     */
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = nameField.getValue();
        chunk.methodName = "print";
    }
}
