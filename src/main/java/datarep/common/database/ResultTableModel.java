/*
 * Table model over a query's current rows that shows only the columns added through
 * addVisibleColumn, in the order they were added.
 */
package datarep.common.database;

import javax.swing.table.AbstractTableModel;

class ResultTableModel extends AbstractTableModel {
    FormTemplate query;       
    /**
     * Table column i shows query column visibleColumns[i]; the array starts empty, so a new table
     * has no columns.
     */
    int visibleColumns[] = new int[0];
    
    public ResultTableModel(FormTemplate query, int row, int column) {
        this.query = query;
    }
    
    /**
     * Adds a column at most once and returns true only when it was added, after firing a structure
     * change so the table rebuilds its columns. Example: with [2], adding 0 gives [2, 0], and
     * adding 2 again returns false.
     */
    public boolean addVisibleColumn(int column) {
        // query.columns must be set, since out-of-range indexes are rejected against its length.
        if (column < 0 || column >= query.columns.length) return false;
        for (int i = 0; i < visibleColumns.length; i++) {
            if (visibleColumns[i] == column) return false;
        }
        int newVisibleColumns[] = new int[visibleColumns.length+1];
        System.arraycopy(visibleColumns, 0, newVisibleColumns, 0, visibleColumns.length);
        newVisibleColumns[visibleColumns.length] = column;
        visibleColumns = newVisibleColumns;
        fireTableStructureChanged();
        return true;
    }
    
    public int getRowCount() {
        try {
            return query.rows.length;
        } catch (Exception ex) {
            return 0;
        }
    }

    public int getColumnCount() {
        try {
            return visibleColumns.length;
        } catch (Exception ex) {
            return 0;
        }
    }
    
    public String getColumnName(int column) {
        try {
            // The view column index is mapped through visibleColumns before reading the query's
            // column name.
            return query.columns[visibleColumns[column]];
        } catch (Exception ex) {
            return "";
        }
    }
    
    public Object getValueAt(int row, int column) {
        try {
            return query.rows[row][visibleColumns[column]];
        } catch (Exception ex) {
            return "";
        }
    }
}
