/*
 * Placeholder page that shows only a label and reports itself final, so the dialog offers Done
 * instead of Next.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

public class EmptyPage extends WizardPage {
	InfoLabel pageLabel = new InfoLabel("Null Page");
	
	public EmptyPage(Application targetSession) {
		super(targetSession);
		addIndentedRow(pageLabel, 20);
	}
	
	public boolean isFinalPage() { return true; }
}
