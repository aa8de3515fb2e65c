package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Lets the user choose the table to delete rows from; DeleteRowsPage follows with the criteria.
 */
public class RemoveRowsPage extends InsertTablePanel
{
  public RemoveRowsPage(Application owner, SchemaInfo tables)
  {
    super(owner, tables);
    tableHint.setText("Choose the Table to delete rows from");
  }

  public void collectResult(SqlStatement stmt)
  {
    stmt.queryMode = true;
    // DELETE FROM table; the conditions are added by DeleteRowsPage.
    stmt.keyword = "DELETE";
    stmt.tableKeyword = "FROM";
    appendNames(tableTree.getSelectedItems(), stmt.tables);
  }

  public WizardPage createNextPage()
  {
    ColumnNames  columnList = new ColumnNames(
       tableSource.getColumns(tableTree.getSelectedItem()), true);

    return new DeleteRowsPage(session, tableSource, columnList);
  }
}
