/*
 * Schema lookups the wizard pages use: table names, the columns of a table, and each column's type
 * and length.
 */
package datarep.sourcerer;

public interface SchemaInfo {
	public String[] getTables();
	public String[] getColumns(String table);
    public short	 getColumnType(String columnName);
    public int	 getColumnLength(String columnName);
}
