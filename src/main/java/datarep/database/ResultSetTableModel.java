package datarep.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Reads the whole result set in the constructor and keeps every cell as a String, null for SQL
 * NULL. A failed read throws, so no partial result stands for the whole.
 */
public class ResultSetTableModel extends AbstractTableModel {
  // all cells, row by row
  private String[] values;
  
  private int columnCount;
  
  private String[] columnNames;
  
  public ResultSetTableModel(ResultSet resultSet) throws SQLException {
    this.columnCount = resultSet.getMetaData().getColumnCount();
    this.columnNames = new String[this.columnCount];
    for (int i = 0; i < this.columnCount; i++)
      this.columnNames[i] = resultSet.getMetaData().getColumnName(i + 1); 
    Vector<String> cells = new Vector();
    while (resultSet.next()) {
      for (int i = 0; i < this.columnCount; i++)
        cells.addElement(resultSet.getString(i + 1)); 
    } 
    this.values = new String[cells.size()];
    cells.copyInto(this.values);
  }
  
  public String[] getColumnNames() {
    return this.columnNames;
  }
  
  public int getRowCount() {
    if (this.columnCount == 0)
      return 0; 
    return this.values.length / this.columnCount;
  }
  
  public int getColumnCount() {
    return this.columnCount;
  }
  
  public String getColumnName(int column) {
    return this.columnNames[column];
  }
  
  public Object getValueAt(int row, int column) {
    // Cells are stored row-major: with 3 columns, row 2 column 1 is values[7].
    return this.values[this.columnCount * row + column];
  }
}
