package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page that assigns the call's result to a named variable, optionally declaring it first.
 */
public class ReturnValueStore extends WizardPage implements TextListener {
    public ReturnValueStore(Application session, String guessedReturnType, String guessedReturnName) {
	super(session);
	typeField.setValue(guessedReturnType);
	nameField.setValue(guessedReturnName);
	addWideRow(promptLabel);
	addSpacer();
	addPair(new InfoLabel("type"), new InfoLabel("name"));
	addPair(typeField, nameField);
	// Keeps canProceed in step with the name field after construction.
	nameField.addValueListener(this);
	// A variable name is required before the page can be left
	if (nameField.getValue().equals("")) {
	    canProceed = false;
	} else {
	    canProceed = true;
	}
    }
    public void textValueChanged(TextEvent ev) {
	if (nameField.getValue().equals("")) {
	    canProceed = false;
	} else {
	    canProceed = true;
	}
	updateEnabled();
    }
    public boolean isFinalPage() {
	return true;
    }
    WrapLabel promptLabel = new WrapLabel("Store the return value in");
    NumberField typeField = new NumberField(18,"",15);
    NumberField nameField = new NumberField(18,"",15);

    public void collectResult(SqlStatement stmt) {
	// With a type given, a declaration such as "ResultSet rs = null;" (or "int n = 0;" for a
	// primitive type) is added to the prefix; an empty type means no declaration.
	if (!typeField.getValue().equals("")) {
	    if (stmt.prefix==null) {
		stmt.prefix = "";
	    }
	    String type = typeField.getValue();
	    String initial = type.equals("boolean") ? "false"
		: " int long short byte char float double ".indexOf(" "+type+" ") >= 0 ? "0" : "null";
	    stmt.prefix += type+" "+nameField.getValue()+" = "+initial+";\n";
	}
	// Appended, not replaced, so any earlier receiver text is kept.
	if (stmt.receiver==null) {
	    stmt.receiver = "";
	} 
	stmt.receiver += nameField.getValue()+" = ";
    }
}
