/*
 * Value page asking where the SQL statement comes from; it always leads on to a ReturnValueStore
 * offering an int named rowsChanged.
 */
package datarep.sourcerer;

import datarep.simplicity.Application;

public class SqlSourceChooser extends ValuePage {
    public SqlSourceChooser(Application session) {
	super(session, "Where should the SQL statement come from?");
    }
    public boolean isFinalPage() {
	return false;
    }
    public WizardPage createNextPage() {
	return new ReturnValueStore(session, "int", "rowsChanged");
    }
}
