/*
 * Final wizard page that asks for the PrintWriter variable name (default "out") and stores it as
 * the statement's objectName. The page may proceed only while the name is non-empty.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * This is for use with a final page.
 */
public class PrintWriterNameEndPage extends WizardPage implements TextListener {
    WrapLabel label = new WrapLabel("Specify the name of the PrintWriter object");
    NumberField nameField = new NumberField(18,"out",20);
    public PrintWriterNameEndPage(Application app) {
        super(app);
        addRow(label);
        addRow(nameField);
        nameField.addValueListener(this);
        // Starts true since the default "out" is non-empty; textValueChanged recalculates it only
        // after edits.
        canProceed = true;
    }
    public void textValueChanged(TextEvent e) {
       if (nameField.getValue().equals("")) canProceed = false;
       else canProceed = true;
       updateEnabled();
    }
    public boolean isFinalPage() {return true;}
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = nameField.getValue();
    }
}
