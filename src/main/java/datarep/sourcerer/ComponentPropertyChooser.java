/*
 * Wizard page listing component properties, each a PropertyChoice in optionGroup placed beside an
 * editor for its value. collectResult asks the group which choice is checked, sets the matching
 * setter name and adds that editor's value as the single argument. The tool tip choice has no
 * editor on this page: isFinalPage returns false for it, and createNextPage opens a ValuePage to
 * collect the text.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class ComponentPropertyChooser extends WizardPage {
    public ComponentPropertyChooser(Application session) {
        super(session);
	// Field initializers below run before this constructor body, so every component added here
	// already exists.
	addIndentedRow(propertyLabel, 5);
	addIndentedRow(emptyLabel, 5);
	addPair(doubleBufferingBox, doubleBufferingChoice);
	addPair(maximumSizeBox, maximumSizeValue);
	addPair(minimumSizeBox, minimumSizeValue);
	addPair(preferredSizeBox, preferredSizeValue);
	addPair(opacityBox, opacityChoice);
	addRow(toolTipTextBox);
	addPair(autoScrollsBox, autoScrollsChoice);
    }
    InfoLabel propertyLabel = new InfoLabel("Choose a property to set");
    InfoLabel emptyLabel = new InfoLabel("");

    PropertyChoice doubleBufferingBox =
	new PropertyChoice("Double buffering", optionGroup, true);
    PropertyChoice maximumSizeBox =
	new PropertyChoice("Maximum Size", optionGroup, false);
    PropertyChoice minimumSizeBox =
	new PropertyChoice("Minimum Size", optionGroup, false);
    PropertyChoice preferredSizeBox =
	new PropertyChoice("Preferred Size", optionGroup, false);
    PropertyChoice opacityBox =
	new PropertyChoice("Opacity", optionGroup, false);
    PropertyChoice toolTipTextBox =
	new PropertyChoice("Tool Tip Text...", optionGroup, false);
    PropertyChoice autoScrollsBox =
	new PropertyChoice("Auto Scrolls", optionGroup, false);

    /**
     * Each editor is read only when its own property is the checked one.
     */
    BooleanChoice doubleBufferingChoice =
	new BooleanChoice("on", "off");
    
    SizeEditor maximumSizeValue = new SizeEditor();
    SizeEditor minimumSizeValue = new SizeEditor();
    SizeEditor preferredSizeValue = new SizeEditor();
    BooleanChoice opacityChoice =
	new BooleanChoice("Opaque", "Not opaque");

    BooleanChoice autoScrollsChoice =
	new BooleanChoice("on", "off");
    
    public boolean isFinalPage() {
	// Tool tip text needs a further page for the value
	if (toolTipTextBox.isChecked()==true) {
	    return false;
	} else {
	    return true;
	}
    }
    public WizardPage createNextPage() {
	return new ValuePage(session);	
    }
    public void collectResult(SqlStatement stmt) {
	// At most one branch below can match, since each compares p with a different choice; if p
	// matches none, stmt is left unchanged.
	PropertyChoice p = optionGroup.getCheckedChoice();
	if (p==doubleBufferingBox) {
	    stmt.methodName = "setDoubleBuffered";
	    stmt.arguments.addElement(doubleBufferingChoice.getSelectedValue());
	}
	if (p==maximumSizeBox) {
	    stmt.methodName = "setMaximumSize";
	    stmt.arguments.addElement(maximumSizeValue.getValue());
	}
	if (p==minimumSizeBox) {
	    stmt.methodName = "setMinimumSize";
	    stmt.arguments.addElement(minimumSizeValue.getValue());
	}
	if (p==preferredSizeBox) {
	    stmt.methodName = "setPreferredSize";
	    stmt.arguments.addElement(preferredSizeValue.getValue());
	}
	if (p==opacityBox) {
	    stmt.methodName = "setOpaque";
	    stmt.arguments.addElement(opacityChoice.getSelectedValue());
	}
	// No argument is added here, because this choice sends the wizard on to a ValuePage for the
	// text.
	if (p==toolTipTextBox) {
	    stmt.methodName = "setToolTipText";
	}
	if (p==autoScrollsBox) {
	    stmt.methodName = "setAutoscrolls";
	    stmt.arguments.addElement(autoScrollsChoice.getSelectedValue());
	}
    }
}
