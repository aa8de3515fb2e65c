/*
 * Column picker for modifying rows, laid out like the insert picker with the full names in the
 * tree, but it is not the last step: it passes the schema and shared name manager on to a criteria
 * page.
 */
package datarep.sourcerer;

import datarep.common.LeftSideLayout;
import datarep.common.Spacer;
import datarep.lawt.CardPanel;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.BorderLayout;
import java.awt.Container;

public class ModifyColumnsPage extends ColumnSelectionPage {

	InfoLabel modifyLabel = new InfoLabel("Choose the Column(s) to modify");
    
  public ModifyColumnsPage(Application targetSession, SchemaInfo schema, ColumnNames nameManager)
  {
    super(targetSession);
    tableSource = schema;
    columnNames = nameManager;
   	columnTree.addPaths(columnNames.getNames(false));
    setLayout(new BorderLayout(5, 5));
    Container topPanel = new CardPanel(new LeftSideLayout(0, 5));
    topPanel.add(modifyLabel);
    topPanel.add(new Spacer(5, 5));
    topPanel.add(selectAllOption);
    topPanel.add(chooseOption);
    add("North", topPanel);
    add("Center", columnTree);
  }
  
  public WizardPage createNextPage()
  {
   	return new ModifyCriteriaPage(session, tableSource, columnNames);
  }
  
  public boolean isFinalPage()
  {
  	// Overrides the inherited true, so the dialog shows Next instead of Done and reaches the
  	// criteria page.
  	return false;
  }
}
