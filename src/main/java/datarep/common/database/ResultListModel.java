/*
 * List model that reads one column of a query's rows on each call, so it follows rows replaced on
 * the same query object.
 */
package datarep.common.database;

import javax.swing.AbstractListModel;

class ResultListModel extends AbstractListModel {
    FormTemplate query;       
    int column;
    
    public ResultListModel(FormTemplate query, int row, int column) {
        this.query = query;
        this.column = column;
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
            // Null rows or an index past the end give an empty string instead of an exception.
            return "";
        }
    }
}
