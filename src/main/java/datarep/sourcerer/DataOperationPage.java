/*
 * First page of the database branch of the wizard: four options in one group, with search
 * preselected, decide which page follows. The schema is kept only to hand it to that next page.
 * createNextPage reads the selection when it is called and builds a new page each time.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/**
 * This Code Sourcerer wizard page allows the user
 * to choose from database operations.
 */

public class DataOperationPage extends WizardPage {

	InfoLabel questionLabel = new InfoLabel("What kind of operation would you like to do?");
	
	PropertyChoice searchOption =
		new PropertyChoice("Search for rows from a database table", this.optionGroup, true);
	PropertyChoice addOption =
		new PropertyChoice("Add rows to a database table", this.optionGroup, false);
	PropertyChoice modifyOption =
		new PropertyChoice("Modify rows in a database table",	this.optionGroup, false);
	PropertyChoice deleteOption =
		new PropertyChoice("Delete rows from a database table", this.optionGroup, false);
	SchemaInfo schema;
		
	public DataOperationPage(Application targetSession, SchemaInfo schema) {
		super(targetSession);
		
		this.schema = schema;
		
		addRow(questionLabel);
		addSpacer();
		addRow(searchOption);
		addRow(addOption);
		addRow(modifyOption);
		addRow(deleteOption);
	}

	
	public WizardPage createNextPage()
	{
		// A selection that matches none of the four options, such as null, leads to an EmptyPage.
		PropertyChoice chosen = optionGroup.getSelected();
		if(chosen == searchOption) return new SelectTablesPanel(session, schema);
		else if(chosen == addOption) return new InsertTablePanel(session, schema);
		else if(chosen == modifyOption) return new UpdateRowsPage(session, schema);
		else if(chosen == deleteOption) return new RemoveRowsPage(session, schema);
		else return new EmptyPage(session);
	}
}
