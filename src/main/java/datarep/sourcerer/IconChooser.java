/*
 * Final wizard page with a single image selector. collectResult appends the selector's value to
 * the statement's arguments, so the chosen image becomes an argument of a call whose method name
 * this page does not set.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.ImageSelector;
import datarep.simplicity.Application;

public class IconChooser extends WizardPage {
    public IconChooser(Application session) {
	super(session);
	addRow(new InfoLabel("Choose the image:"));
	addSpacer();
	addSpacer();
	addRow(iconChooser);
	addSpacer();
    }
    public ImageSelector iconChooser
	= new ImageSelector("Icon");
    public void collectResult(SqlStatement stmt) {
	stmt.arguments.addElement(iconChooser.getValue());
    }

    public boolean isFinalPage() { return true; }
}
