/*
 * Column picker for inserting rows: it takes the schema and shared name manager, fills the tree
 * with the full column names, and places the heading and options above the tree. Because the
 * inherited page is final, its collectResult supplies both the column list and the sample values.
 */
package datarep.sourcerer;

import datarep.common.LeftSideLayout;
import datarep.common.Spacer;
import datarep.lawt.CardPanel;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.BorderLayout;
import java.awt.Container;

public class InsertColumnsPage extends ColumnSelectionPage {

	InfoLabel insertLabel = new InfoLabel("Choose the Column(s) to insert data to");
    
  public InsertColumnsPage(Application targetSession, SchemaInfo schema, ColumnNames nameManager)
  {
    super(targetSession);
    tableSource = schema;
    columnNames = nameManager;
   	columnTree.addPaths(columnNames.getNames(false));
    setLayout(new BorderLayout(5, 5));
    Container topPanel = new CardPanel(new LeftSideLayout(0, 5));
    topPanel.add(insertLabel);
    topPanel.add(new Spacer(5, 5));
    topPanel.add(selectAllOption);
    topPanel.add(chooseOption);
    add("North", topPanel);
    add("Center", columnTree);
  }
}
