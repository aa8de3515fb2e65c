/*
 * Starts a network database server on a free port with a fresh data directory and fills two
 * tables. It then opens the Composer's database tool, connects it and switches to its second tab.
 * Each of four statements is built in a Code Sourcerer wizard opened from the tool's image button.
 * The done helper waits for the wizard to close and reads the statement from the SQL editor. The
 * SELECT runs through the tool's Execute Query button; the INSERT and DELETE run on the test's own
 * connection, and the UPDATE is only compared as text.
 */
package datarep.sourcerer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.pointbase.net.netServer;

import datarep.common.ImageButton;
import datarep.common.TabbedCardPanel;
import datarep.database.ComposerDriver;
import datarep.database.DatabaseToolFrame;
import datarep.javaarea.JavaArea;
import datarep.lawt.ComboField;
import datarep.simplicity.Application;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

/**
 * The Code Sourcerer of the database tool's SQL Builder, on a connected demo database: search,
 * add, modify and delete rows, each statement written into the SQL editor and run on the database.
 */
class SqlBuilderTest {
	/**
	 * The database tool window, found once the database menu item has run and searched by every
	 * helper below.
	 */
	Window tool;

	Wizard openWizard() throws Exception {
		// The first image button found in the tool is the one pressed to open the wizard.
		ImageButton b = (ImageButton)Wizard.find(tool, c -> c instanceof ImageButton);
		EventQueue.invokeLater(() -> {  // the wizard is modal
			b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
			b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
		});
		Wizard w = new Wizard();
		w.dialog = Wizard.waitForWizard();
		return w;
	}

	/** Done closes the wizard; the SQL editor then holds the statement. */
	String done(Wizard w) throws Exception {
		w.press("Done");
		// Waits at most 400 times 25 ms, ten seconds, for the dialog to close. It then drains the
		// event queue so the editor holds the statement.
		for (int i = 0; i < 400 && w.dialog.isShowing(); i++) Thread.sleep(25);
		Wizard.sync();
		return ((JavaArea)Wizard.find(tool, c -> c instanceof JavaArea)).getText();
	}

	@Test
	void searchAddModifyDelete() throws Exception {
		// A fresh temporary directory keeps each run's database files apart.
		System.setProperty("derby.system.home", Files.createTempDirectory("db").toString());
		int port;
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		new netServer().startServer(port);
		String url = "jdbc:pointbase://127.0.0.1:" + port + "/sample";
		Properties user = new Properties();
		user.put("user", "PUBLIC");
		user.put("password", "PUBLIC");
		Class.forName("com.pointbase.net.netJDBCDriver");
		Connection db = null;
		// The server may not accept connections at once, so connecting is retried every 100 ms;
		// the error is rethrown on the 52nd failure.
		for (int i = 0; db == null; i++) {
			try { db = DriverManager.getConnection(url, user); }
			catch (Exception e) { if (i > 50) throw e; Thread.sleep(100); }
		}
		Statement st = db.createStatement();
		st.executeUpdate("CREATE TABLE people (name VARCHAR(20), age INT, town VARCHAR(20))");
		st.executeUpdate("CREATE TABLE towns (town VARCHAR(20))");
		// The doubled quote stores O'Brien, and of the ages 30, 40 and 20 only Bob's is over 35.
		st.executeUpdate("INSERT INTO people VALUES ('Ann', 30, 'Oslo'), ('Bob', 40, 'Rome'), ('O''Brien', 20, 'Cork')");

		Application app = Wizard.composer("Frame.frame");
		// Running the database menu item opens the tool window, which the loop below picks out.
		Wizard.onEdt(() -> app.actionPerformed(new ActionEvent(app.menuBar.databaseItem, ActionEvent.ACTION_PERFORMED, "")));
		for (Window w : Window.getWindows()) if (w instanceof DatabaseToolFrame) tool = w;
		// The URL goes into the second ComboField in the tool.
		ComboField urlField = (ComboField)Wizard.all(tool, c -> c instanceof ComboField).get(1);
		Button connect = (Button)Wizard.find(tool, c -> c instanceof Button && ((Button)c).getLabel().trim().equals("Connect"));
		TabbedCardPanel tabs = (TabbedCardPanel)Wizard.find(tool, c -> c instanceof TabbedCardPanel);
		// The press lands just past the width of the first tab's label, and so falls on the second
		// tab.
		int x = tabs.getFontMetrics(tabs.getFont()).stringWidth("Connection") + 16 + 10;  // on the second tab
		Wizard.onEdt(() -> {
			urlField.setText(url);
			connect.dispatchEvent(new ActionEvent(connect, ActionEvent.ACTION_PERFORMED, ""));
			tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_PRESSED, 0, 0, x, 5, 1, false));
		});

		// the table tree opens on the default user's schema; its tables PEOPLE and TOWNS follow it
		Wizard w = openWizard().next().click(0, 0, 10).click(0, 0, 30);
		assertFalse(w.enabled("Next ->"));  // a schema is no table
		// Row 1, clicked further to the right, is the PEOPLE table, and Next then leads to the
		// choice of columns.
		w.click(0, 1, 45).next().choose("Choose columns");
		assertFalse(w.enabled("Next ->"));  // no column chosen yet
		// The two clicked columns become NAME and TOWN in the SELECT, and the condition compares
		// AGE with 35.
		w.click(0, 1, 25).click(0, 2, 25).next().pick(0, "AGE").pick(1, "is greater than").type(0, "35");
		String select = done(w);
		assertEquals("SELECT NAME, TOWN\n  FROM APP.PEOPLE\n  WHERE AGE > 35\n\n", select);
		JTable result = (JTable)Wizard.find(tool, c -> c instanceof JTable);
		// The old model is kept so the wait below ends once the query has replaced it.
		TableModel before = result.getModel();
		Button execute = (Button)Wizard.find(tool, c -> c instanceof Button && ((Button)c).getLabel().trim().equals("Execute Query"));
		ComposerDriver.press(execute);
		ComposerDriver.waitFor(() -> result.getModel() != before);
		// Only Bob, aged 40, matches, and his name is in column 0.
		assertEquals(1, result.getModel().getRowCount());
		assertEquals("Bob", result.getModel().getValueAt(0, 0));

		w = openWizard().choose("Add").next().click(0, 0, 10).click(0, 1, 45).next().choose("Choose columns").click(0, 0, 10).click(0, 2, 45);
		String insert = done(w);
		// Only NAME is chosen, and its value defaults to the column's own name; running the
		// statement adds one row.
		assertEquals("INSERT \n  INTO APP.PEOPLE (NAME)\n    VALUES ('NAME') \n\n", insert);
		assertEquals(1, st.executeUpdate(insert));

		w = openWizard().choose("Modify").next().click(0, 0, 10).click(0, 1, 45).next().choose("Choose columns").click(0, 0, 10).click(0, 1, 45);
		// Field 0 of the condition page takes the value of the WHERE clause.
		w.next().type(0, "Ann");
		String update = done(w);
		// the statement's own row-value form, read only: Derby has no SET (...) = VALUES (...)
		assertEquals("UPDATE APP.PEOPLE\n  SET  (AGE)\n  = VALUES (11) \n  WHERE NAME = 'Ann'\n\n", update);

		// a quote in the value; the first of the two new conditions is left empty
		w = openWizard().choose("Delete").next().click(0, 0, 10).click(0, 1, 45).next().press("Create New").press("Create New").type(0, "O'Brien");
		String delete = done(w);
		// The quote in O'Brien is doubled in the literal, so the DELETE matches exactly that one
		// row.
		assertEquals("DELETE \n  FROM APP.PEOPLE\n  WHERE NAME = 'O''Brien'\n\n", delete);
		assertEquals(1, st.executeUpdate(delete));
	}
}
