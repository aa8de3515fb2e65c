/*
 * Wizard page that lets the user pick a vertical and a horizontal alignment for a button's text
 * and icon, then writes both choices into the statement being built. collectResult stores a
 * complete setHorizontalAlignment call in the receiver and sets up the vertical call as the
 * statement's method and argument, so one page yields two calls. isFinalPage returns true, so the
 * page ends the wizard.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;

public class ButtonAlignmentChooser extends WizardPage {
    public PartList verticalChoices = new PartList();
    public PartList horizontalChoices = new PartList();

    public InfoLabel verticalLabel = new InfoLabel("Vertical position");
    public InfoLabel horizontalLabel = new InfoLabel("Horizontal position");
    
    public ButtonAlignmentChooser(Application session) {
	super(session);
	verticalChoices.addPart("Center");
	verticalChoices.addPart("Top");
	verticalChoices.addPart("Bottom");
	horizontalChoices.addPart("Center");
	horizontalChoices.addPart("Right");
	horizontalChoices.addPart("Left");
	horizontalChoices.addPart("Leading");
	horizontalChoices.addPart("Trailing");
	addRow(new WrapLabel("Choose the position of the text\n"+
			    "and the icon. The default is\n"+
			    "Center for both."));
	addPair(verticalLabel, verticalChoices);
	addSpacer();
	addPair(horizontalLabel, horizontalChoices);
    }
    public void collectResult(SqlStatement stmt) {
	// Each choice is upper-cased into a constant name, so picking Leading produces
	// AbstractButton.LEADING.
	stmt.receiver = stmt.objectName+".setHorizontalAlignment(AbstractButton."+
	    horizontalChoices.getSelectedPart().toUpperCase()+");\n";
	stmt.methodName = "setVerticalAlignment";
	stmt.arguments.addElement("AbstractButton."+
			   verticalChoices.getSelectedPart().toUpperCase());
    }

    public boolean isFinalPage() { return true; }
}
