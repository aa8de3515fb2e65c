package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Lets the user choose the table to modify rows in; ModifyColumnsPage and ModifyCriteriaPage
 * follow with the columns, values and criteria.
 */
public class UpdateRowsPage extends InsertTablePanel
{
  public UpdateRowsPage(Application owner, SchemaInfo tables)
  {
    super(owner, tables);
    tableHint.setText("Choose the Table to modify rows in");
  }

  public void collectResult(SqlStatement stmt)
  {
    stmt.queryMode = true;
    // UPDATE table SET (columns) = VALUES (values); no keyword goes before the table.
    stmt.keyword = "UPDATE";
    stmt.tableKeyword = null;
    stmt.updateMode = true;
    appendNames(tableTree.getSelectedItems(), stmt.tables);
  }

  public WizardPage createNextPage()
  {
    ColumnNames  columnList = new ColumnNames(
       tableSource.getColumns(tableTree.getSelectedItem()), true);

    return new ModifyColumnsPage(session, tableSource, columnList);
  }
}
