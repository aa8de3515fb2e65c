package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * This is needed for SQL when there are no more pages after the page
 * where the user specifies the name of the Connection.
 */
public class ConnectionNameEndPage extends WizardPage implements TextListener {

    WrapLabel label = new WrapLabel("Specify the name of the Connection Object");
    NumberField nameField = new NumberField(18,"con",20);

    public ConnectionNameEndPage(Application app) {
        super(app);
        addRow(label);
        addRow(nameField);
        nameField.addValueListener(this);
        // The field starts as "con", so the page can finish until the user empties it.
        canProceed = true;
    }

    public void textValueChanged(TextEvent e) {
        // An empty name blocks finishing, and any other text allows it.
        if (nameField.getValue().equals("")) canProceed = false;
        else canProceed = true;
        updateEnabled();
    }
    /**
     * Always the last page, unlike ConnectionNamePage, which continues to a Statement page.
     */
    public boolean isFinalPage() {return true;}
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = nameField.getValue();
    }
}
