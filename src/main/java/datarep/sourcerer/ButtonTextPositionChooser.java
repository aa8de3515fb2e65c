/*
 * Wizard page for choosing where a button's text sits relative to its icon, vertically and
 * horizontally. collectResult writes a full setHorizontalTextPosition call, ending in a newline,
 * into the receiver. It leaves setVerticalTextPosition with one argument as the statement's
 * method, so the generated code makes both calls. Being final, the page ends the wizard.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;

public class ButtonTextPositionChooser extends WizardPage {
    public PartList verticalChoices = new PartList();
    public PartList horizontalChoices = new PartList();

    public InfoLabel verticalLabel = new InfoLabel("Vertical position");
    public InfoLabel horizontalLabel = new InfoLabel("Horizontal position");
    
    public ButtonTextPositionChooser(Application session) {
	super(session);
	verticalChoices.addPart("Center");
	verticalChoices.addPart("Top");
	verticalChoices.addPart("Bottom");
	// The horizontal list starts with Right, matching the default named in the help text below.
	horizontalChoices.addPart("Right");
	horizontalChoices.addPart("Left");
	horizontalChoices.addPart("Center");
	horizontalChoices.addPart("Leading");
	horizontalChoices.addPart("Trailing");
	addRow(new WrapLabel("Choose the position of the text\n"+
			    "relative to the icon. The\n"+
			    "defaults are Center and Right."));
	addPair(verticalLabel, verticalChoices);
	addSpacer();
	addPair(horizontalLabel, horizontalChoices);
    }
    public void collectResult(SqlStatement stmt) {
	stmt.receiver = stmt.objectName+".setHorizontalTextPosition(AbstractButton."+
	    horizontalChoices.getSelectedPart().toUpperCase()+");\n";
	stmt.methodName = "setVerticalTextPosition";
	stmt.arguments.addElement("AbstractButton."+
			   verticalChoices.getSelectedPart().toUpperCase());
    }

    public boolean isFinalPage() { return true; }
}
