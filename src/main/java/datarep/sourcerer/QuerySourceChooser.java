/*
 * Value page asking where the query text comes from, with a sample SELECT; it always leads on to a
 * ReturnValueStore offering a ResultSet named rs.
 */
package datarep.sourcerer;

import datarep.simplicity.Application;

public class QuerySourceChooser extends ValuePage {
    public QuerySourceChooser(Application session) {
	super(session, "Where should the Query text come from?",
	      "SELECT * FROM MyTable");
    }
    public boolean isFinalPage() {
	return false;
    }
    public WizardPage createNextPage() {
	return new ReturnValueStore(session, "ResultSet","rs");
    }
}
