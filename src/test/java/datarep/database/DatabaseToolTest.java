/*
 * Exercises the Database tool of a Composer window against the demo database, which @BeforeAll
 * starts once for every test. Each test opens a fresh Panel document in its own temporary
 * directory, connects through ComposerDriver.connect, then drives the SQL Builder tab with execute
 * and the UI Mapping tab with tree and list clicks. The helpers wait on the tool's background
 * worker: execute waits for a new result model and no pending action, and pressUntil repeats
 * presses that may be ignored while busy. The last test writes the previewed source, compiles it
 * against the classes of DatabaseManager and runs it.
 */
package datarep.database;

import static datarep.database.ComposerDriver.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.table.TableModel;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import datarep.common.database.DatabaseManager;
import datarep.common.tree.Node;
import datarep.simplicity.Application;
import datarep.simplicity.BeanPart;
import datarep.simplicity.CodeFileWriter;
import datarep.simplicity.ComposerPart;

/**
 * The Database tool of a Composer window, against the demo database on a free loopback port.
 */
class DatabaseToolTest
{
	/**
	 * URL of the shared database, set once before all tests and read by each.
	 */
	static String url;
	/**
	 * Directory made by the latest openForm; the preview test writes and compiles its generated
	 * source there.
	 */
	File dir;

	@BeforeAll
	static void startDatabase() throws Exception
	{
		url = ComposerDriver.startDatabase();
	}

	Application openForm() throws Exception
	{
		dir = Files.createTempDirectory("composer").toFile();
		return open("Panel.panel", dir);
	}

	/** Types the statement into the SQL editor and presses "Execute Query". */
	static void execute(QueryPanel sql, String statement) throws Exception
	{
		Thread.sleep(200);  // the worker goes back to waiting after its last job
		onEdt(() -> sql.sqlEditor.setText(statement));
		// The panel's focus-lost handler is called directly, passing null, as leaving the editor
		// would, before Execute is pressed.
		onEdt(() -> sql.focusLost(null));
		// The model held before the press lets the wait below tell the new result from the old
		// one.
		TableModel before = sql.resultTable.getModel();
		press(sql.executeButton);
		// the worker shows the result first, then rebuilds the query's nodes from it
		waitFor(() -> sql.resultTable.getModel() != before && sql.pendingAction == 0);
	}

	/**
	 * Finds a direct child by name; each child is cast to Node, and null comes back when none
	 * matches.
	 */
	static Node child(Node node, String name)
	{
		for ( Object o : node )
			if ( ((Node)o).getName().equals(name) ) return (Node)o;
		return null;
	}

	/** Presses the part's button until the field shows the text (a busy manager ignores presses). */
	static void pressUntil(ComposerPart button, ComposerPart field, String text) throws Exception
	{
		TextField shown = (TextField)field.getPart();
		ComposerDriver.pressUntil((Component)button.getPart(), () -> text.equals(shown.getText()));
		// The assert follows the loop because pressUntil returns silently once its tries run out.
		assertEquals(text, shown.getText());
	}

	@Test
	void browsesTablesAndKeepsNamedQueries() throws Exception
	{
		// Connects without auto-connect; the connection panel keeps the Database the test reads
		// its queries from.
		DatabaseToolFrame tool = connect(openForm(), url, false);
		Database db = tool.connectionPanel.database;
		QueryPanel sql = tool.sqlBuilderPanel;
		clickTab(tool, 1);
		// the tree shows APP, SHOP, SYS, SYSIBM: open APP, the default user's schema, click its table
		clickRow(sql.queryTree, 0, 1, true);
		TableModel empty = sql.resultTable.getModel();
		// Row 1 at level 2 is the first table under the opened schema; clicking its label loads
		// that table's rows into the result table.
		clickRow(sql.queryTree, 1, 2, false);
		waitFor(() -> sql.resultTable.getModel() != empty);
		assertEquals("APP.PEOPLE", sql.queryTree.getSelectedItem());
		assertEquals(2, sql.resultTable.getModel().getRowCount());
		assertEquals("NAME", sql.resultTable.getModel().getColumnName(0));

		execute(sql, "SELECT name, town FROM people ORDER BY name");
		assertEquals("Rome", sql.resultTable.getModel().getValueAt(1, 1));
		// Executing rebuilds the query's children: one node per result column, followed by the
		// execute node.
		assertEquals(Arrays.asList("NAME", "TOWN", "< Execute Statement >"), Arrays.asList(db.getQuery(0).getChildNames()).subList(0, 3));

		// Create adds a second query at index 1; the name typed into statementList appears on it,
		// as the wait checks.
		press(sql.createButton);
		onEdt(() -> sql.statementList.setText("byTown"));
		waitFor(() -> db.getQuery(1).getName().equals("byTown"));
		// The names begin with the connection node, followed by query1 and the new query.
		assertArrayEquals(new String[] {"Database Connection", "query1", "byTown"}, db.getQueryNames());
		execute(sql, "SELECT nosuch FROM people");
		// A failing statement shows the exception's class name as the first column header of the
		// result table.
		assertEquals("java.sql.SQLSyntaxErrorException", sql.resultTable.getModel().getColumnName(0));
		// a row that fails to read, here row 20000 past the first rows the driver fetched, is an error, not a shorter result
		execute(sql, "SELECT 10 / (r - 20000) FROM (SELECT ROW_NUMBER() OVER () AS r FROM sys.syscolumns a, sys.syscolumns b) t");
		assertEquals("java.sql.SQLDataException", sql.resultTable.getModel().getColumnName(0));
		// the digit of a column name is no constant, nor is the apostrophe of a comment a quote
		execute(sql, "SELECT name AS name2 FROM people -- the people's names");
		assertEquals(Arrays.asList("NAME2", "< Execute Statement >"), Arrays.asList(db.getQuery(1).getChildNames()).subList(0, 2));

		// Deleting the selected query leaves query1, whose statement comes back into the editor.
		press(sql.deleteButton);
		assertArrayEquals(new String[] {"Database Connection", "query1"}, db.getQueryNames());
		assertEquals("SELECT name, town FROM people ORDER BY name", sql.sqlEditor.getText());
	}

	@Test
	void mappedPartsShowTheRowsOfTheQuery() throws Exception
	{
		Application app = openForm();
		// Four new parts are placed in order in the form's empty slots, two text fields and two
		// buttons.
		ComposerPart name = addPart(app, "TextField"), town = addPart(app, "TextField");
		ComposerPart run = addPart(app, "Button"), next = addPart(app, "Button");
		DatabaseToolFrame tool = connect(app, url, true);
		Database db = tool.connectionPanel.database;
		clickTab(tool, 1);
		execute(tool.sqlBuilderPanel, "SELECT name, town FROM people ORDER BY name");
		clickTab(tool, 2);
		NodeEditorPanel ui = tool.uiMappingPanel;
		Query query = db.getQuery(0);
		// Each pair names a query node and the part to bind to it; choosing the part in valueList
		// makes its name the node's only child, as the assert checks.
		String[][] map = {{"NAME", name.getName()}, {"TOWN", town.getName()},
			{"< Execute Statement >", run.getName()}, {"< Goto Next Record >", next.getName()}};
		for ( String[] m : map ) {
			clickNode(ui.nodeTree, db, child(query, m[0]));
			choose(ui.valueList, m[1]);
			assertEquals(Arrays.asList(m[1]), child(query, m[0]));
		}
		// parts holding a bean are offered by the bean's own kind
		ComposerPart[] beans = new ComposerPart[2];
		// The bean parts are added straight to the parts vector on the event thread, each numbered
		// by the vector's size at that moment.
		onEdt(() -> {
			app.parts.addElement(beans[0] = new BeanPart(app, app.parts.size(), "javax.swing.JButton"));
			app.parts.addElement(beans[1] = new BeanPart(app, app.parts.size(), "javax.swing.JList"));
		});
		// Each pair names a node and a bean part that must be offered for it: the JButton for
		// execute, and the JList both for a specific record and for a column.
		String[][] offered = {{"< Execute Statement >", beans[0].getName()}, {"< Goto Specific Record >", beans[1].getName()}, {"NAME", beans[1].getName()}};
		for ( String[] o : offered ) {
			clickNode(ui.nodeTree, db, child(query, o[0]));
			assertTrue(Arrays.asList(ui.valueList.getItems()).contains(o[1]), o[0]);
		}
		// After Apply, pressing run fills name and town from the first row and next moves both to
		// the second.
		press(ui.applyButton);

		pressUntil(run, name, "Ann");
		assertEquals("Oslo", ((TextField)town.getPart()).getText());
		pressUntil(next, name, "Bob");
		assertEquals("Rome", ((TextField)town.getPart()).getText());

		// With mapping deactivated a press must leave the field as set; the half-second wait gives
		// a mapping time to act before checking that none did.
		menu(app, app.menuBar.deactivateMappingItem);
		onEdt(() -> ((TextField)name.getPart()).setText("off"));
		press((Component)run.getPart());
		Thread.sleep(500);
		assertEquals("off", ((TextField)name.getPart()).getText());
		// Activating again restores the binding, so run shows Ann once more.
		menu(app, app.menuBar.activateMappingItem);
		pressUntil(run, name, "Ann");
	}

	@Test
	void previewedCodeCompilesAndRunsAgainstTheDatabase() throws Exception
	{
		Application app = openForm();
		ComposerPart town = addPart(app, "TextField"), run = addPart(app, "Button");
		DatabaseToolFrame tool = connect(app, url, true);
		clickTab(tool, 1);
		// The quoted column name makes the generated addQuery carry escaped double quotes, as the
		// assert on the source checks.
		execute(tool.sqlBuilderPanel, "SELECT \"TOWN\" FROM people WHERE name = 'Bob'");
		Query query = tool.connectionPanel.database.getQuery(0);
		// the mapping as the UI Mapping tab keeps it
		child(query, "TOWN").add(town.getName());
		child(query, "< Execute Statement >").add(run.getName());

		// Preview opens a CodeFileWriter window whose TextArea holds the generated source.
		menu(app, app.menuBar.previewItem);
		String source = null;
		for ( Window w : Window.getWindows() )
			if ( w instanceof CodeFileWriter && w.isShowing() ) source = find(w, TextArea.class).getText();
		assertTrue(source.contains("_databaseManager.addQuery(\"query1\",\"SELECT \\\"TOWN\\\" FROM people WHERE name = 'Bob'\");"), source);
		assertTrue(source.contains("_databaseManager.addMapping(\"query1\",DatabaseManager.EXECUTE," + run.getName() + ");"), source);

		String form = ((ComposerPart)app.parts.elementAt(0)).getName();
		// The file takes the form part's name, which is also the class name loaded below.
		File java = new File(dir, form + ".java");
		Files.write(java.toPath(), source.getBytes());
		// a generated program needs datarep.common.database on its class path
		String classes = new File(DatabaseManager.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classes, "-d", dir.getPath(), java.getPath()));
		// The loader's parent is the test's class loader, so DatabaseManager and the rest of the
		// program's classes resolve there.
		ClassLoader loader = new URLClassLoader(new URL[] {dir.toURI().toURL()}, getClass().getClassLoader());
		Object program = loader.loadClass(form).getConstructor().newInstance();
		// The generated class keeps each part in a field named after the part, read here by
		// reflection.
		Field button = program.getClass().getDeclaredField(run.getName()), field = program.getClass().getDeclaredField(town.getName());
		button.setAccessible(true);
		field.setAccessible(true);
		TextField shown = (TextField)field.get(program);
		// Presses are repeated up to 50 times because the generated program's manager may ignore a
		// press while busy.
		for ( int i = 0; i < 50 && !shown.getText().equals("Rome"); i++ ) {
			press((Button)button.get(program));
			Thread.sleep(100);
		}
		assertEquals("Rome", shown.getText());
	}
}
