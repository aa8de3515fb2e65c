package datarep.simplicity;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The palette's "JTable": a Swing table on the form over a DefaultTableModel; its card edits the
 * column names (one a line) and the number of rows.
 */
public class JTablePart extends JTable implements ComponentPart {
    PartCore core;

    public JTablePart(Application app, int number) {
        super(new DefaultTableModel(new String[] {"A", "B", "C"}, 3));
        core = new PartCore(this, app, number, "jtable", new String[] {"columnNames", "rowCount"});
    }

    public PartCore core() { return core; }

    public String[] getColumnNames() {
        String[] names = new String[getModel().getColumnCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = getModel().getColumnName(i);
        return names;
    }

    public void setColumnNames(String[] names) { ((DefaultTableModel)getModel()).setColumnIdentifiers(names); }

    public void setRowCount(int rows) { ((DefaultTableModel)getModel()).setRowCount(rows); }

    /**
     * Both properties go into one line that gives the table its model.
     */
    public String propertyCode(String ref, String prop, Object value) {
        if (!prop.equals("columnNames")) return null;
        core.writer.addImport("javax.swing.table.*");
        return ref + ".setModel(new DefaultTableModel(" + JListPart.array((String[])value) + ", "
            + core.get("rowCount") + "));";
    }
}
