/*
 * Root tree node of the database model. Child 0 is the connection node, which holds connection
 * properties and actions, and each later child is a Query; public query numbers are therefore
 * offset by one. It keeps the JDBC connection and transient caches of table names and column type
 * and size, which answer the SchemaInfo lookups. activateDataMapping builds a DatabaseManager at
 * run time and resetMappings registers every query, property and component mapping on it, while
 * generateCode writes Java source that builds the same manager.
 */
package datarep.database;

import datarep.common.database.DatabaseManager;
import datarep.common.tree.Node;
import datarep.simplicity.Application;
import datarep.simplicity.JavaSourceWriter;
import datarep.sourcerer.SchemaInfo;

import java.awt.Component;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Database extends Node implements SchemaInfo {
	
	static final long serialVersionUID = 7357997226406460530L;

	public String driver, url;
	/**
	 * The constructor adds this node before any query, so it is always child 0.
	 */
	public Query connectionNode = new Query("Database Connection",this);
	public boolean readonly = false, autocommit = true, autoconnect = false;
	
	/**
	 * These transient fields are not serialized; setConnection sets the connection and rebuilds
	 * the caches.
	 */
	private transient Connection connection;
	private transient String tables[];
	/**
	 * Maps "table.column" to {data type, column size}, taken from columns 5 and 7 of the JDBC
	 * getColumns result.
	 */
	private transient Hashtable columns;
	
	transient DatabaseManager db;
	
	public Database() {
		super("Root", null);
		
		connectionNode.addProperty("user", "PUBLIC").setOpened(true);
		connectionNode.addProperty("password", "PUBLIC").setOpened(true);
		connectionNode.setOpened(true);
		
		addChild(connectionNode);
		createNewQuery();
	}
	
	/**
	 * The name comes from the child count before adding, and the return value is the new query
	 * number. E.g. a fresh Database has one child, so the constructor adds "query1" and gets 0;
	 * the next call adds "query2" and returns 1.
	 */
	public int createNewQuery() {
		addChild(new Query("query"+size(),this));
		return size()-2;
	}
	
	public void removeQuery(int query_number) {
		// Adds 1 to skip the connection node.
		removeElementAt(query_number+1);
	}
	
	public String[] getQueryNames() {
		return getChildNames();
	}
	
	public Query getQuery(int query_number) {
		return (Query)elementAt(query_number+1);
	}
	
	public Query getQuery(String name) {
		// Starts at index 1 to skip the connection node and returns the first match, or null when
		// no query has that name.
		for (int i = 1; i < size(); i++) {
			if (name.equals(((Query)elementAt(i)).name)) return (Query)elementAt(i);
		}
		return null;
	}
	
	/**
	 * Counts every child including the connection node, so the result is one more than the number
	 * of queries.
	 */
	public int getQueryCount() {
		return size();
	}
	
	public void setConnection(Connection con) {
		connection = con;
		if (columns == null) columns = new Hashtable();
		columns.clear();
		// The cached table list must be cleared first, because getTables returns the cache
		// whenever it is set; with a null connection the list stays null.
		tables = null;
		tables = getTables();
	}
	
	public Connection getConnection() {
		return connection;
	}
	
	public boolean isConnected() {
		// Returns false when there is no connection, because the resulting exception is caught,
		// and also when isClosed fails.
		try {
			if(connection.isClosed()) return false;
			return true;
		}
		catch(Exception ignored) {}
		return false;
	}
	
	/**
	 * @return  tables names as schema.table
	 */
	public String[] getTables() {
		Vector _tables;
		ResultSet schemas;
		ResultSet rs;
		StringBuffer buffer;
		String schema;
		
		if (tables != null) return tables;
		if (connection == null) return null;
		
		// Asks for the tables of each schema in turn. A table is stored as "schema.table", or as
		// just "table" when its row has no schema. On an error the stack trace is printed and the
		// tables gathered so far are returned; a driver that reports no schemas gives an empty
		// array.
		_tables = new Vector(50,25);
		try {
			schemas = connection.getMetaData().getSchemas();
			buffer = new StringBuffer(256);
			while(schemas.next()) {
				schema = schemas.getString(1);
				
				rs = connection.getMetaData().getTables(null,schema,null,null);
				while(rs.next()) {
					// The schema is taken from each table row, not from the schema being looped
					// over.
					schema = rs.getString(2);
					if(schema != null) buffer.append(schema).append(".");
					buffer.append(rs.getString(3));
					_tables.addElement(buffer.toString());
					buffer.setLength(0);
				}
				rs.close();
			}
			schemas.close();
			
		} catch(Exception e) { e.printStackTrace(); }
		
		String result[] = new String[_tables.size()];
		_tables.copyInto(result);
		return result;
	}
	
	/**
	 * @param	table_full_name	full name of table which columns will be listed
	 * @return  	columns of the specified table as table.column, or
	 * 	          null if no connection was established
	 */
	public String[] getColumns(String table_full_name) {
		if (connection == null) return null;
		
		String catalog = null, schema = null, table = null;
		
		StringTokenizer formater = new StringTokenizer(table_full_name,".",false);
		
		// The cases fall through on purpose: "c.s.t" fills catalog, schema and table;
		// "sales.orders" gives schema "sales" and table "orders"; "orders" gives only the table.
		// Any other token count leaves all three null.
		switch(formater.countTokens()) {
			case 3: catalog = formater.nextToken();
			case 2: schema = formater.nextToken();
			case 1: table = formater.nextToken();
		}
		
		ResultSet rs;
		Vector _columns = new Vector(10,10);
		String column;
		
		try {
			rs = connection.getMetaData().getColumns(catalog,schema,table,"%");
			while (rs.next()) {
				// The key uses only the table part; e.g. column "id" of "sales.orders" is stored
				// as "orders.id", so tables with the same name in different schemas share keys.
				column = new StringBuffer(String.valueOf(table)).append('.').append(rs.getString(4)).toString();
				_columns.addElement(column);
				columns.put(column,new int[] {rs.getInt(5),rs.getInt(7)});
			}
			rs.close();
		} catch (Exception e) { e.printStackTrace(); }
		
		String c[] = new String[_columns.size()];
		_columns.copyInto(c);
		
		return c;
	}
	
	public short getColumnType(String column_full_name) {
		// On a cache miss, the columns of the prefix before the last '.' are loaded first; e.g.
		// "orders.id" calls getColumns("orders").
		if (!columns.containsKey(column_full_name)) {
			getColumns(column_full_name.substring(0,column_full_name.lastIndexOf('.')));
		}
		return (short)((int[])columns.get(column_full_name))[0];
	}
	
	public int getColumnLength(String column_full_name) {
		if (!columns.containsKey(column_full_name)) {
			getColumns(column_full_name.substring(0,column_full_name.lastIndexOf('.')));
		}
		return ((int[])columns.get(column_full_name))[1];
	}
	
	public void activateDataMapping(Application program) {
		// Any previous manager is disposed so that only one is active; the new one uses the saved
		// driver, URL and flags.
		if (db != null) db.dispose();
		
		db = new DatabaseManager(driver,url);
		db.setReadOnly(readonly);
		db.setAutoCommit(autocommit);
		resetMappings(program);
		
		if(autoconnect) db.openConnection();
	}
	
	public void deactivateDataMapping() {
		if (db != null) db.dispose();
		db = null;
	}

	/**
	 * Requires db to be set, as activateDataMapping does first. Every child, the connection node
	 * included, is registered as a query with its SQL. A Property with no children adds its
	 * literal value; a Property with a child adds the component named by that child. Any other
	 * node maps each of its children, as a component name, to that query and node. Names that
	 * findPartByName cannot resolve are skipped.
	 */
	public void resetMappings(Application program) {
		Enumeration q,n;
		Query query;
		Node node;
		Component c;
		
		q = elements();
		while (q.hasMoreElements()) {
			query = (Query)q.nextElement();
			db.addQuery(query.getName(),query.sql);
			
			n = query.elements();
			while (n.hasMoreElements()) {
				node = (Node)n.nextElement();
				if (node instanceof Property) {
					if (node.isEmpty()) {
						db.addProperty(node.getName(),((Property)node).value);
					}
					else {
						c = program.findPartByName((String)node.elementAt(0));
						if (c != null) db.addProperty(node.getName(),c);
					}
				}
				else {
					Enumeration e = node.elements();
					while (e.hasMoreElements()) {
						c = program.findPartByName((String)e.nextElement());
						if (c != null) db.addMapping(query.getName(),node.getName(),c);
					}
				}
			}
		}
	}
	
	public void generateCode(JavaSourceWriter writer,Application program) {
		Enumeration q,n,e;
		Query query;
		Node node;
		boolean data_mapping_unused = true;
		
		// The connection node's SQL is "" by default, so only a query with non-blank SQL enables
		// code generation; otherwise nothing is written.
		q = elements();
		while (q.hasMoreElements()) {
			query = (Query)q.nextElement();
			if (query.sql != null && !query.sql.trim().equals("")) {
				data_mapping_unused = false;
			}
		}
		
		if (data_mapping_unused) return;
		
		writer.addImport("datarep.common.database.DatabaseManager");
		writer.addNestedLine("");
		writer.addNestedLine("DatabaseManager _databaseManager = new DatabaseManager(");
		// Driver and URL are written into the string literals as they are, without escaping.
		writer.addNestedLine("\t\""+driver+"\",");
		writer.addNestedLine("\t\""+url+"\");");
		writer.addNestedLine("_databaseManager.setReadOnly("+readonly+");");
		writer.addNestedLine("_databaseManager.setAutoCommit("+autocommit+");");
		
		// This second pass writes every child, including queries with blank SQL, which mirrors
		// resetMappings.
		q = elements();
		while (q.hasMoreElements()) {
			query = (Query)q.nextElement();
			// A query without SQL gets an empty statement. Backslashes and double quotes are escaped
			// and line breaks and tabs become spaces, so the SQL stays inside a single-line string
			// literal.
			writer.addNestedLine("_databaseManager.addQuery(\""+query.getName()+
				"\",\""+(query.sql == null ? "" : query.sql.replace("\\","\\\\").replace("\"","\\\"")
				.replace('\n',' ').replace('\r',' ').replace('\t',' '))+"\");");
			
			n = query.elements();
			while (n.hasMoreElements()) {
				node = (Node)n.nextElement();
				if (node instanceof Property) {
					if (node.isEmpty()) {
						writer.addNestedLine("_databaseManager.addProperty(\""+node.getName()+"\",\""+
							((Property)node).value.replace("\\","\\\\").replace("\"","\\\"")+"\");");
					}
					else {
						// A mapped property writes its child's name without quotes, so it is used
						// as an identifier in the generated code.
						writer.addNestedLine("_databaseManager.addProperty(\""+node.getName()+"\","+
							node.elementAt(0)+");");
					}
				}
				else {
					e = node.elements();
					while (e.hasMoreElements()) {
						// Action labels become DatabaseManager constants; any other node name,
						// such as a column, is passed as a quoted string.
						writer.addNestedLine("_databaseManager.addMapping(\""+query.getName()+
							"\","+getActionName(node.getName()) + "," + e.nextElement() +");");
					}
				}
			}
		}
		if (autoconnect) {
			writer.addNestedLine("_databaseManager.openConnection();");
		}
	}
	
	/**
	 * Maps fixed action labels to constants, including the four that ConnectionPanel.connect adds;
	 * e.g. "< Commit Changes >" gives DatabaseManager.COMMIT, and "price" gives "\"price\""
	 * without escaping.
	 */
	private String getActionName(String node_name) {
		if (node_name.equals("< Execute Statement >")) return "DatabaseManager.EXECUTE";
		if (node_name.equals("< Goto First Record >")) return "DatabaseManager.FIRST";
		if (node_name.equals("< Goto Last Record >")) return "DatabaseManager.LAST";
		if (node_name.equals("< Goto Next Record >")) return "DatabaseManager.NEXT";
		if (node_name.equals("< Goto Previous Record >")) return "DatabaseManager.PREVIOUS";
		if (node_name.equals("< Goto Specific Record >")) return "DatabaseManager.ROWSELECTION";
		if (node_name.equals("< Clear All Fields >")) return "DatabaseManager.CLEAR";
		if (node_name.equals("< Open Connection >")) return "DatabaseManager.OPEN";
		if (node_name.equals("< Close Connection >")) return "DatabaseManager.CLOSE";
		if (node_name.equals("< Commit Changes >")) return "DatabaseManager.COMMIT";
		if (node_name.equals("< Rollback Changes >")) return "DatabaseManager.ROLLBACK";
		
		return new StringBuffer("\"").append(node_name).append("\"") .toString();
	}
}
