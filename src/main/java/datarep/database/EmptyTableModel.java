/*
 * A table model with no rows or columns, used to blank the query panel's result table after a
 * failed lookup or a reload.
 */
package datarep.database;

import javax.swing.table.AbstractTableModel;

public class EmptyTableModel extends AbstractTableModel {
  public int getRowCount() {
    return 0;
  }
  
  public int getColumnCount() {
    return 0;
  }
  
  public String getColumnName(int column) {
    return "";
  }
  
  public Object getValueAt(int row, int column) {
    return null;
  }
}
