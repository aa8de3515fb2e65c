/*
 * Column picker for searching: it joins the columns of every chosen table into one list, shows
 * them in a multi-select tree, and collects either "*" or the picked names into the statement's
 * column list. Short names are turned on only when a single table is given; the ColumnNames built
 * here is passed on to the criteria page.
 */
package datarep.sourcerer;

import datarep.common.LeftSideLayout;
import datarep.common.Spacer;
import datarep.common.tree.TreeView;
import datarep.lawt.CardPanel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ItemEvent;

public class SelectColumnsPage extends TableStatementPanel {

	InfoLabel columnsLabel = new InfoLabel("Choose the Column(s) to display");

	PropertyChoice selectAllOption =
	new PropertyChoice("Select all", optionGroup, true);
    
  PropertyChoice chooseOption =
	new PropertyChoice("Choose columns", optionGroup, false);
 
  ColumnNames columnNames = new ColumnNames();
	TreeView columnTree = new TreeView();
	String[] tables;
    
  public SelectColumnsPage(Application targetSession, SchemaInfo schema, String[] tableNames) {
    super(targetSession);
    tableSource = schema;
    tables = tableNames;
    // Allow multiple selection
    columnTree.setMultiSelect(true);
    columnTree.setEnabled(false);
    String[] allNames = null;
    // At least one table is needed: with none, allNames stays null and setColumnNames throws when
    // it clones it.
    for(int i=0; i<tables.length; i++)
    {
    	String[] names = schema.getColumns(tables[i]);
    	if(i > 0)
    	{
    		String[] tempNames = new String[allNames.length + names.length];
    		System.arraycopy(allNames, 0, tempNames, 0, allNames.length);
    		System.arraycopy(names, 0, tempNames, allNames.length, names.length);
    		allNames = tempNames;
    		// The flag is rewritten on every pass, so the last pass decides, and it is true only
    		// when there is a single table.
    		columnNames.setUseShortNames(false);
    	}
    	else
    	{	allNames = names;
    		columnNames.setUseShortNames(true); 
    	}
    } 	    
    columnNames.setColumnNames(allNames);
   	// With one table the tree shows short names, so "orders.total" appears as "total".
   	columnTree.addPaths(columnNames.getNames(true));

    setLayout(new BorderLayout(5, 5));
    Container topPanel = new CardPanel(new LeftSideLayout(0, 5));
    topPanel.add(columnsLabel);
    topPanel.add(new Spacer(5, 5));
    topPanel.add(selectAllOption);
    topPanel.add(chooseOption);
    
    add("North", topPanel);
    add("Center", columnTree);
        
    selectAllOption.addItemListener(this);
    chooseOption.addItemListener(this);
    columnTree.addItemListener(this);
  }


  public void itemStateChanged(ItemEvent evt)
  {
    if(evt.getSource() == selectAllOption){
    	columnTree.setEnabled(false);
    }
    	
   	if(evt.getSource() == chooseOption){
    	columnTree.setEnabled(true);
   	}
    // Chosen columns need at least one picked in the tree.
    canProceed = selectAllOption.isSelected() || columnTree.getSelectedItems().length > 0;
    updateEnabled();
  }

  
  public void collectResult(SqlStatement result)
  {
  	if(selectAllOption.isSelected())
  	{		
  		// Select all produces the wildcard instead of listing names.
  		result.columns.addElement("*");
  		return;
  	}
  	// Tree items go in as shown, short or full, without passing through ColumnNames.
  	appendNames(columnTree.getSelectedItems(), result.columns);
  }
  
  
  public WizardPage createNextPage() {
    // The criteria page gets the same ColumnNames, so its short-name setting carries over.
    return new SelectCriteriaPage(session, tableSource, columnNames);
  }
}
