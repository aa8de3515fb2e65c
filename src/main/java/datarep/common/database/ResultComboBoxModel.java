/*
 * Combo box model that reads one column of a query's current rows on every call. It keeps its
 * selected value apart from the rows.
 */
package datarep.common.database;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

class ResultComboBoxModel extends AbstractListModel implements ComboBoxModel {
    FormTemplate query;       
    int column;
    Object selectedValue;
    
    public ResultComboBoxModel(FormTemplate query, int row, int column) {
        this.query = query;
        this.column = column;
        // The row must index an existing row, or construction throws.
        selectedValue = query.rows[row][column];
    }
    
    public int getSize() {
        try {
            return query.rows.length;
        } catch (Exception ex) {
            return 0;
        }
    }
    
    public Object getElementAt(int index) {
        try {
            return query.rows[index][column];
        } catch (Exception ex) {
            // Null rows or an index past the end give an empty string.
            return "";
        }
    }

    public void setSelectedItem(Object anItem) {
        selectedValue = anItem;
    }
    
    public Object getSelectedItem() {
        return selectedValue;
    }
}
