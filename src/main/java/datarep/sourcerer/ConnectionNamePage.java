/*
 * Wizard page that asks for the name of the Connection variable and writes it into the statement's
 * objectName. The page may proceed only while the name is non-empty. It then continues to a
 * ReturnValueStore page for a Statement whose default name is "statement".
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page asking for the name of the Connection object;
 * a Statement page follows it.
 */
public class ConnectionNamePage extends WizardPage implements TextListener {

    WrapLabel label = new WrapLabel("Specify the name of the Connection Object");
    NumberField nameField = new NumberField(18,"con",20);

    public ConnectionNamePage(Application app) {
        super(app);
        addRow(label);
        addRow(nameField);
        nameField.addValueListener(this);
        // Starts true because the field is prefilled with "con"; textValueChanged recalculates it
        // only after an edit.
        canProceed = true;
    }

    public void textValueChanged(TextEvent e) {
        if (nameField.getValue().equals("")) canProceed = false;
        else canProceed = true;
        updateEnabled();
    }
    public boolean isFinalPage() {return false;}
    public WizardPage createNextPage() {
        return new ReturnValueStore(session,"Statement","statement");
    }
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = nameField.getValue();
    }
}
