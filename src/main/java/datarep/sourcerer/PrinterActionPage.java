package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page naming the TextPrinter object that the print menu's call acts on; the menu has set
 * the method. The other TextPrinter pages add their own rows and arguments to it. It is the page
 * of PrintWriterNameEndPage with its own prompt and starting name, "printer".
 */
public class PrinterActionPage extends PrintWriterNameEndPage {
    public PrinterActionPage(Application app) {
        super(app);
        label.setText("Specify the name of the TextPrinter object");
        nameField.setValue("printer");
    }
}
