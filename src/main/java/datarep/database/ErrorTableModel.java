/*
 * Shows one exception as a one-row, one-column table: the column header is the exception's class
 * name and the cell is its message, whatever index is asked.
 */
package datarep.database;

import javax.swing.table.AbstractTableModel;

public class ErrorTableModel extends AbstractTableModel {
  Exception exception;
  
  public ErrorTableModel(Exception exception) {
    this.exception = exception;
  }
  
  public int getRowCount() {
    return 1;
  }
  
  public int getColumnCount() {
    return 1;
  }
  
  public String getColumnName(int column) {
    return this.exception.getClass().getName();
  }
  
  public Object getValueAt(int row, int column) {
    return this.exception.getMessage();
  }
}
