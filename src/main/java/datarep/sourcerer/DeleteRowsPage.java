/*
 * Wizard page for deleting rows: it stores the schema and shared name manager in inherited fields,
 * then puts a search-condition panel below a heading and listens to the create and delete buttons.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

public class DeleteRowsPage extends ValueListPanel {

	InfoLabel deleteLabel = new InfoLabel("Delete rows which match the following criteria");

  public DeleteRowsPage(Application targetSession, SchemaInfo schema, ColumnNames nameManager)
  {
    super(targetSession);
    tableSource = schema;
    metadata = nameManager;
    
   	searchPanel = new SearchConditionPanel(schema, nameManager, this);
   	controlPanel.add(searchPanel);
   	add("South", controlPanel);
   	add("North", deleteLabel);
   	createButton.addListener(this);
   	deleteButton.addListener(this);
	}
}
