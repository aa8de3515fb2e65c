/*
 * Wizard page asking for the Statement variable name. It stores the name as the statement's
 * objectName and then branches to a query or an update source chooser, according to the flag given
 * at construction.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page asking for the name of the Statement object.
 */
public class StatementNamePage extends WizardPage implements TextListener {

    WrapLabel label = new WrapLabel("Enter the name\nof the Statement Object");
    NumberField nameField = new NumberField(18,"statement",20);
    boolean isQuery;

    /**
     * isQuery only decides which page follows.
     */
    public StatementNamePage(Application app,boolean isQuery) {
        super(app);
        this.isQuery = isQuery;
        addPair(label,nameField);
        // Unlike the sibling name pages, canProceed is not set here, so it keeps whatever value
        // WizardPage gives it until the name is first edited.
        nameField.addValueListener(this);
    }
    public void textValueChanged(TextEvent e) {
       if (nameField.getValue().equals("")) canProceed = false;
       else canProceed = true;
       updateEnabled();
    }
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = nameField.getValue();
    }
    public boolean isFinalPage() {return false;}
    /**
     * A query continues to QuerySourceChooser, and an update to SqlSourceChooser.
     */
    public WizardPage createNextPage() {
        if (isQuery) {
            return new QuerySourceChooser(session);
        }
        else {
            return new SqlSourceChooser(session);
        }
    }
}
