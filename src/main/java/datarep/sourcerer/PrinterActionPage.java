package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page naming the TextPrinter object that the print menu's call acts on; the menu has set
 * the method. The other TextPrinter pages add their own rows and arguments to it.
 */
public class PrinterActionPage extends WizardPage implements TextListener {
    WrapLabel label = new WrapLabel("Specify the name of the TextPrinter object");
    NumberField nameField = new NumberField(18,"printer",20);
    public PrinterActionPage(Application app) {
        super(app);
        addRow(label);
        addRow(nameField);
        nameField.addValueListener(this);
        // The field starts as "printer", so the page can proceed until the user empties it.
        canProceed = true;
    }
    public void textValueChanged(TextEvent e) {
       // An empty name blocks finishing, and any other text allows it.
       if (nameField.getValue().equals("")) canProceed = false;
       else canProceed = true;
       updateEnabled();
    }
    public boolean isFinalPage() {return true;}
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = nameField.getValue();
    }
}
