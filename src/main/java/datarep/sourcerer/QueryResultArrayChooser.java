/*
 * Final wizard page that asks for a connection variable, a result array name and, optionally, a
 * column names array, then writes a whole block of query code into the statement's memberName. The
 * generated block declares the arrays, runs the statement's keyword as a query on the connection,
 * and copies every row as strings into a Vector and then into the String[][] array. It then closes
 * the statement, and any SQLException is caught inside the block.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class QueryResultArrayChooser extends WizardPage implements ItemListener {
    public QueryResultArrayChooser(Application session) {
	super(session);
	addPair(connectionLabel, connectionName);
	addPair(resultArrayLabel, resultArrayName);
	addSpacer();
	addWideRow(columnNamesOption);
    }
    /**
     * Passes item events straight to WizardPage's own handling.
     */
    public void itemStateChanged(ItemEvent e) {
	super.itemStateChanged(e);
    }
    ColumnNamesChooser columnNamesOption =
	new ColumnNamesChooser();
    InfoLabel resultArrayLabel =
	new InfoLabel("Return the results in a new String[][] named");
    InfoLabel connectionLabel =
	new InfoLabel("The connection Object is named");
    NumberField resultArrayName =
	new NumberField(8,"tableData", 20);
    NumberField connectionName =
	new NumberField(18,"con", 20);
    public void collectResult(SqlStatement stmt) {
	stmt.terminated = false;
	// keyword is inserted unquoted into executeQuery, so it must already be a Java expression,
	// such as a quoted string literal or a variable name.
	String keyword = stmt.keyword;
	String resultArray = resultArrayName.getValue();
	String con = connectionName.getValue();
	if (columnNamesOption.isChecked()) {
	    // The generated code also fills an array with the column names
	    String columnNamesArray =
		columnNamesOption.getColumnNames();
	    String memberName =
		"String "+resultArray+"[][] = null;\n"+
		"String "+columnNamesArray+"[] = null;\n";
	    // Column names are read with getColumnName(i+1) because JDBC numbers columns from 1 while
	    // the array starts at 0; with three columns, the names land in slots 0 to 2.
	    stmt.memberName = memberName+
		"try {\n"+
		"\tStatement statement = "+con+".createStatement();\n"+
		"\tResultSet rset = statement.executeQuery("+keyword+");\n"+
		"\tResultSetMetaData meta = rset.getMetaData();\n"+
		"\tint columnCount = meta.getColumnCount();\n"+
		"\t"+columnNamesArray+" = new String[columnCount];\n"+
		"\tfor(int i=0;i<columnCount;i++) {\n"+
		"\t\t"+columnNamesArray+"[i] = meta.getColumnName(i+1);\n"+
		"\t}\n"+
		"\tjava.util.Vector vector = new java.util.Vector();\n"+
		"\twhile( rset.next() ) {\n"+
		"\t\tString[] row = new String[columnCount];\n"+
		"\t\tfor(int i=0;i<columnCount;i++) {\n"+
		"\t\t\trow[i] = rset.getString(i+1);\n"+
		"\t\t}\n"+
		"\t\tvector.addElement(row);\n"+
		"\t}\n"+
		"\t"+resultArray+" = new String[vector.size()][];\n"+
		"\tvector.copyInto("+resultArray+");\n"+
		"\tstatement.close();\n"+
		"} catch ( SQLException e ) {\n"+
		"\tString errorMessage = e.getMessage();\n"+
		"}\n";
	} else {
	    // Without column names, the metadata is used only to count the columns.
	    String memberName =
		"String "+resultArray+"[][] = null;\n";
	    stmt.memberName = memberName+
		"try {\n"+
		"\tStatement statement = "+con+".createStatement();\n"+
		"\tResultSet rset = statement.executeQuery("+keyword+");\n"+
		"\tint columnCount = rset.getMetaData().getColumnCount();\n"+
		"\tjava.util.Vector vector = new java.util.Vector();\n"+
		"\twhile( rset.next() ) {\n"+
		"\t\tString[] row = new String[columnCount];\n"+
		"\t\tfor(int i=0;i<columnCount;i++) {\n"+
		"\t\t\trow[i] = rset.getString(i+1);\n"+
		"\t\t}\n"+
		"\t\tvector.addElement(row);\n"+
		"\t}\n"+
		"\t"+resultArray+" = new String[vector.size()][];\n"+
		"\tvector.copyInto("+resultArray+");\n"+
		"\tstatement.close();\n"+
		"} catch ( SQLException e ) {\n"+
		"\tString errorMessage = e.getMessage();\n"+
		"}\n";
	}
    }
    public boolean isFinalPage() { return true; }
}
