/*
 * Value page asking where the template text comes from; it always leads on to a ReturnValueStore
 * offering a datarep.common.TemplateProcessor named templateProcessor.
 */
package datarep.sourcerer;

import datarep.simplicity.Application;

public class TemplateSourceChooser extends ValuePage {
    public TemplateSourceChooser(Application session) {
	super(session, "Where should the template text come from?");
    }
    public boolean isFinalPage() {
	return false;
    }
    public WizardPage createNextPage() {
	return new ReturnValueStore(session, "datarep.common.TemplateProcessor","templateProcessor");
    }
}
