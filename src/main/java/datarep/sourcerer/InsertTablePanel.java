/*
 * A wizard page that shows the schema's tables in a tree so the user can pick the table an INSERT
 * writes into. Each tree selection change re-runs updateEnabled, which allows proceeding only when
 * a table leaf, not a schema node, is chosen. collectResult fills the shared SqlStatement with
 * INSERT INTO and the chosen name. createNextPage then looks up that table's columns through
 * tableSource and opens InsertColumnsPage with them.
 */
package datarep.sourcerer;

import datarep.common.tree.TreeView;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;

/**
 * Lets the user choose the table to add rows to.
 */
public class InsertTablePanel extends TableStatementPanel
{
  InfoLabel tableHint = new InfoLabel("Choose the Table to add rows to");

  TreeView tableTree = new TreeView();


  public InsertTablePanel(Application owner, SchemaInfo tables)
  {
    super(owner);
    // createNextPage needs tableSource to fetch the chosen table's columns.
    tableSource = tables;
    tableTree.addPaths(tables.getTables());

    setLayout(new BorderLayout(10, 10));

    add("North", tableHint);
    add("Center", tableTree);

    // Tree events come back to itemStateChanged, which keeps canProceed in step with the
    // selection.
    tableTree.addItemListener(this);
    tableTree.setNotifyAlways(true);
  }

  /**
   * Overrides ItemListener.itemStateChanged().
   */
  public void itemStateChanged(ItemEvent evt)
  {
    if (evt.getSource() == tableTree) {
      updateEnabled();
    }
  }

  /**
   * Overrides WizardPage.updateEnabled().
   *
   * The page can only proceed when a table is selected; a schema (a node) is not one.
   */
  public void updateEnabled()
  {
    String[] selected = tableTree.getSelectedItems();
    // canProceed is cleared first so that an empty selection leaves the page unable to proceed.
    canProceed = false;
    for (int i=0; i < selected.length; i++) {
      if (selected[i] != null) {
           canProceed = true;
      }
    }
    // A selected schema node overrides any selected items, so clicking a schema always blocks
    // proceeding.
    if (tableTree.getSelectedNode() != null) canProceed = false;

    super.updateEnabled();
  }

  public void collectResult(SqlStatement stmt)
  {
    // In query mode, SqlStatement.toJavaSource returns the SQL text from toSqlString instead of a
    // Java call.
    stmt.queryMode = true;
    stmt.keyword = "INSERT";
    stmt.tableKeyword = "INTO";
    // The selected names are appended in order to stmt.tables, which toSqlString lists after INTO.
    appendNames(tableTree.getSelectedItems(), stmt.tables);
  }

  public WizardPage createNextPage()
  {
    // Only the single selected item is used to fetch columns, which matches the one table this
    // page collects.
    ColumnNames  columnList = new ColumnNames(
       tableSource.getColumns(tableTree.getSelectedItem()), true);

    return new InsertColumnsPage(session, tableSource, columnList);
  }
}
