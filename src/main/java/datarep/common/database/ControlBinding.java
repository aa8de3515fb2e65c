/*
 * Links one GUI component to a query result and drives it whatever its exact type. AWT List and
 * Choice are filled item by item. Swing JList, JComboBox and JTable get models that read the
 * query's rows. Any other component is reached by reflection through the first matching one-String
 * setter or no-argument getter. DatabaseManager calls clearComponent and displayValue on display
 * bindings, getSelectedIndex on selection bindings, and getComponentText to read connection
 * property values. All reflective lookups share one cached String class.
 */
package datarep.common.database;

import java.awt.Choice;
import java.awt.Component;
import java.awt.List;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

class ControlBinding {
    /**
     * Command string that DatabaseManager posts when this component fires; it is compared with the
     * DatabaseManager command constants.
     */
    String command;
    /**
     * DatabaseManager's listeners compare this by identity with an event source to find which
     * binding fired.
     */
    Component component;
 
    /**
     * Empties the component. List and Choice lose their items, and Swing views get fresh empty
     * default models. Other components get an empty string through the first reflective setter
     * that exists and succeeds.
     */
    void clearComponent() {     
        if(component instanceof List) {
            ((List)component).removeAll();
        } else
        if(component instanceof Choice) {
            ((Choice)component).removeAll();
        } else
        if(component instanceof JList) {
            ((JList)component).setModel(new DefaultListModel());
        } else
        if(component instanceof JComboBox) {
            ((JComboBox)component).setModel(new DefaultComboBoxModel());
        } else 
        if (component instanceof JTable) {
            ((JTable)component).setModel(new DefaultTableModel());
        } else {
            // Setters are tried in a fixed order and the first success returns. A missing method
            // or a failed call moves on to the next, and if none works the component is left
            // unchanged.
            try {
                // getMethod finds only public methods taking exactly one String; stringClass is
                // filled here on first use.
                component.getClass().getMethod("setText", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {""});
                return;
            } catch (Exception ex) {}
            try {
                component.getClass().getMethod("setLabel", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {""});
                return;
            } catch (Exception ex) {}
            try {
                component.getClass().getMethod("select", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {""});
                return;
            } catch (Exception ex) {}
            try {
                component.getClass().getMethod("setString", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {""});
                return;
            } catch (Exception ex) {}
            try {
                component.getClass().getMethod("setTitle", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {""});
                return;
            } catch (Exception ex) {}
        }
    }

    /**
     * Shows the value at row and column col of query.rows. List-like components get the whole
     * column with row selected, and other components get the single value. query.rows must be
     * non-null, which displayData checks.
     */
    void displayValue(FormTemplate query, int row, int col) {
        if(component instanceof List) {
            List list = (List)component;
            // Items are rebuilt only if the count or any item differs from the column. Example:
            // items a, b and a column of a, b skip the rebuild; a column of a, c rebuilds.
            boolean stale = list.getItemCount() != query.rows.length;
            for (int i = 0; !stale && i < query.rows.length; i++) {
                stale = !list.getItem(i).equals(query.rows[i][col]);
            }
            if (stale) {
                list.removeAll();
                for(int i = 0; i < query.rows.length; i++) {
                    list.add(query.rows[i][col]);
                }
            }
            // Old selections are cleared first so only one row stays selected; any exception from
            // selecting is swallowed.
            try {
                int selected[] = list.getSelectedIndexes();
                for(int i = 0; i < selected.length; i++) {
                    list.deselect(selected[i]);
                }
                list.select(row);
            } catch(Exception ex) {}
        } else
        if(component instanceof Choice) {
            Choice choice = (Choice)component;
            boolean stale = choice.getItemCount() != query.rows.length;
            for (int i = 0; !stale && i < query.rows.length; i++) {
                stale = !choice.getItem(i).equals(query.rows[i][col]);
            }
            if (stale) {
                choice.removeAll();
                for(int i = 0; i < query.rows.length; i++) {
                    choice.add(query.rows[i][col]);
                }
            }
            try {
                choice.select(row);
            } catch(Exception ex) {}
        } else
        if(component instanceof JList) {
            JList list = (JList)component;
            // A model is reused only if it belongs to this same query object. Because the model
            // reads query.rows on each call, re-executing the query does not need a new model.
            if (!(list.getModel() instanceof ResultListModel) || ((ResultListModel)list.getModel()).query != query) {
                list.setModel(new ResultListModel(query, row, col));
            }
            try {
                list.clearSelection();
                list.setSelectedIndex(row);
                list.ensureIndexIsVisible(row);
            } catch(Exception ex) {}
        } else
        if(component instanceof JComboBox) {
            JComboBox comboBox = (JComboBox)component;
            // Same reuse rule as for JList; a new model starts with the value at row as its
            // selected item.
            if (!(comboBox.getModel() instanceof ResultComboBoxModel) || ((ResultComboBoxModel)comboBox.getModel()).query != query) {
                comboBox.setModel(new ResultComboBoxModel(query, row, col));
            }
            try {
                comboBox.setSelectedIndex(row);
                comboBox.repaint();
            } catch(Exception ex) {}
        } else
        if (component instanceof JTable) {
            JTable table = (JTable)component;
            // Several display bindings that share one JTable and query each add their column to
            // the shared model. The table therefore shows those columns in the order they are
            // first displayed, and resizes them only when one is added.
            if (!(table.getModel() instanceof ResultTableModel) || ((ResultTableModel)table.getModel()).query != query) {
                table.setModel(new ResultTableModel(query, row, col));
            }
            if (((ResultTableModel)table.getModel()).addVisibleColumn(col)) {
                table.sizeColumnsToFit(-1); 
            }
            try {
                // Selects exactly the one row.
                table.setRowSelectionInterval(row, row);
            } catch(Exception ex) {}
        } else {
            // Same reflective setter order as in clearComponent, passing the cell value instead of
            // an empty string.
            try {
                component.getClass().getMethod("setText", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {query.rows[row][col]});
                return;
            } catch (Exception ex) {}
            try {
                component.getClass().getMethod("setLabel", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {query.rows[row][col]});
                return;
            } catch (Exception ex) {}
            try {
                component.getClass().getMethod("select", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {query.rows[row][col]});
                return;
            } catch (Exception ex) {}
            try {
                component.getClass().getMethod("setString", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {query.rows[row][col]});
                return;
            } catch (Exception ex) {}
            try {
                component.getClass().getMethod("setTitle", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))}).invoke(component, new Object[] {query.rows[row][col]});
                return;
            } catch (Exception ex) {}
        }
    }

    /**
     * Reads the component's text through the first no-argument getter that exists and succeeds, in
     * the order tried below. It returns an empty string if none works.
     */
    String getComponentText() {
        try {
            // String.valueOf turns a null result into the text "null", while the two selection
            // getters below map null, meaning nothing selected, to an empty string.
            return String.valueOf(component.getClass().getMethod("getText", new Class[] {}).invoke(component, new Object[] {}));
        } catch (Exception ex) {}
        try {
            return String.valueOf(component.getClass().getMethod("getLabel", new Class[] {}).invoke(component, new Object[] {}));
        } catch (Exception ex) {}
        try {
            return Objects.toString(component.getClass().getMethod("getSelectedItem", new Class[] {}).invoke(component, new Object[] {}), "");
        } catch (Exception ex) {}
        try {
            return Objects.toString(component.getClass().getMethod("getSelectedValue", new Class[] {}).invoke(component, new Object[] {}), "");
        } catch (Exception ex) {}
        try {
            return String.valueOf(component.getClass().getMethod("getTitle", new Class[] {}).invoke(component, new Object[] {}));
        } catch (Exception ex) {}
        try {
            return String.valueOf(component.getClass().getMethod("getString", new Class[] {}).invoke(component, new Object[] {}));
        } catch (Exception ex) {}
        try {
            return String.valueOf(component.getClass().getMethod("getPassword", new Class[] {}).invoke(component, new Object[] {}));
        } catch (Exception ex) {}
        return "";
    }

    /**
     * Returns the selected position, or the selected row for a JTable; it is -1 when nothing is
     * selected or the component type has no selection.
     */
    int getSelectedIndex() {
        if (component instanceof List) {
            return ((List)component).getSelectedIndex();
        } else
        if (component instanceof Choice) {
            return ((Choice)component).getSelectedIndex();
        } else
        if (component instanceof JComboBox) {
            return ((JComboBox)component).getSelectedIndex();
        } else
        if (component instanceof JList) {
            return ((JList)component).getSelectedIndex();
        } else
        if (component instanceof JTable) {
            return ((JTable)component).getSelectedRow();
        } else {
            return -1;
        }
    }    

    /**
     * String class shared by all bindings for reflective lookups, filled lazily by the first call
     * that needs it.
     */
    static Class stringClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so the lookup fits inside
     * an expression. Being an Error, it passes through the catch (Exception) blocks around the
     * reflective calls.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
