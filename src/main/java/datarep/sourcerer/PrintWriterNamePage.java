/*
 * Non-final counterpart of the PrintWriter name page. It asks for the PrintWriter variable name,
 * requires it to be non-empty before proceeding, stores it in objectName, and then continues to a
 * ValuePage for the value to write.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * This is for use with pages other than the final page.
 */
public class PrintWriterNamePage extends WizardPage implements TextListener {
    WrapLabel label = new WrapLabel("Specify the name of the PrintWriter object");
    NumberField nameField = new NumberField(18,"out",20);
    public PrintWriterNamePage(Application app) {
        super(app);
        addRow(label);
        addRow(nameField);
        nameField.addValueListener(this);
        // True at start because the field is prefilled with "out".
        canProceed = true;
    }
    public void textValueChanged(TextEvent e) {
       if (nameField.getValue().equals("")) canProceed = false;
       else canProceed = true;
       updateEnabled();
    }
    public boolean isFinalPage() {return false;}
    public WizardPage createNextPage() {
        return new ValuePage(session);
    }
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = nameField.getValue();
    }
}
