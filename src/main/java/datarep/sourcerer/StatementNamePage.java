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
    boolean isPreparedStatement;

    /**
     * isPreparedStatement only decides which page follows.
     */
    public StatementNamePage(Application app,boolean isPreparedStatement) {
        super(app);
        this.isPreparedStatement = isPreparedStatement;
        addPair(label,nameField);
        nameField.addValueListener(this);
    }
    public void textValueChanged(TextEvent e) {
       // An empty name blocks going on, and any other text allows it.
       if (nameField.getValue().equals("")) canProceed = false;
       else canProceed = true;
       updateEnabled();
    }
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = nameField.getValue();
    }
    public boolean isFinalPage() {return false;}
    /**
     * Prepared statements continue to QuerySourceChooser, and plain ones to SqlSourceChooser.
     */
    public WizardPage createNextPage() {
        if (isPreparedStatement) {
            return new QuerySourceChooser(session);
        }
        else {
            return new SqlSourceChooser(session);
        }
    }
}
