/*
 * Final wizard page choosing where text sits relative to an icon, vertically and horizontally.
 * collectResult emits SwingConstants names rather than AbstractButton ones. The horizontal choice
 * becomes a full setHorizontalTextPosition call in the receiver, and the vertical choice becomes
 * the statement's method and argument.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;

public class IconRelativeTextPosition extends WizardPage {
    public PartList verticalChoices = new PartList();
    public PartList horizontalChoices = new PartList();

    public InfoLabel verticalLabel = new InfoLabel("Vertical position");
    public InfoLabel horizontalLabel = new InfoLabel("Horizontal position");
    
    public IconRelativeTextPosition(Application session) {
	super(session);
	verticalChoices.addPart("Center");
	verticalChoices.addPart("Top");
	verticalChoices.addPart("Bottom");
	// Right heads the horizontal list, as on the button text position page.
	horizontalChoices.addPart("Right");
	horizontalChoices.addPart("Left");
	horizontalChoices.addPart("Center");
	horizontalChoices.addPart("Leading");
	horizontalChoices.addPart("Trailing");
	addRow(new WrapLabel("Choose the position of the text\n"+
			    "relative to the icon."));
	addPair(verticalLabel, verticalChoices);
	addSpacer();
	addPair(horizontalLabel, horizontalChoices);
    }
    public void collectResult(SqlStatement stmt) {
	// The horizontal setting is emitted as a complete statement of its own
	stmt.receiver = stmt.objectName+".setHorizontalTextPosition(SwingConstants."+
	    horizontalChoices.getSelectedPart().toUpperCase()+");\n";
	stmt.methodName = "setVerticalTextPosition";
	// For example, choosing Bottom adds the argument SwingConstants.BOTTOM.
	stmt.arguments.addElement("SwingConstants."+
			   verticalChoices.getSelectedPart().toUpperCase());
    }

    public boolean isFinalPage() { return true; }
}
