/*
 * Drives a DatabaseManager against the demo database that ComposerDriver starts, binding AWT text
 * fields, lists, choices and buttons to named queries with addMapping and pressing the buttons by
 * dispatching action events. It checks column binding and moving to the next row, two queries
 * sharing one list and choice, a numeric constant of a statement replaced by a field's text, and a
 * quoted constant replaced by a list's selection. The anonymous subclass collects error messages
 * in a vector, so failures can be asserted on.
 */
package datarep.common.database;

import static datarep.database.ComposerDriver.pressUntil;
import static datarep.database.ComposerDriver.startDatabase;
import static datarep.database.ComposerDriver.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Button;
import java.awt.Choice;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class DatabaseManagerTest
{
	@Test
	void bindsFieldsToQueryAndMovesToNextRow() throws Exception
	{
		String url = startDatabase();

		Vector<String> errors = new Vector<>();
		DatabaseManager manager = new DatabaseManager("com.pointbase.net.netJDBCDriver", url) {
			public void error(String message) { errors.add(message); }
		};
		manager.addProperty("user", "PUBLIC");
		manager.addProperty("password", "PUBLIC");
		manager.addQuery("q", "SELECT name, town FROM people ORDER BY name");
		TextField name = new TextField();
		List towns = new List();
		Choice townChoice = new Choice();
		Button execute = new Button(), next = new Button();
		manager.addMapping("q", "NAME", name);
		manager.addMapping("q", "TOWN", towns);
		manager.addMapping("q", "TOWN", townChoice);
		manager.addMapping("q", DatabaseManager.EXECUTE, execute);
		manager.addMapping("q", DatabaseManager.NEXT, next);
		manager.openConnection();
		// Gives openConnection time to finish before the first press; later presses go through
		// pressUntil, which repeats a press until its condition holds.
		Thread.sleep(500);
		execute.dispatchEvent(new ActionEvent(execute, ActionEvent.ACTION_PERFORMED, ""));
		waitFor(() -> "Ann".equals(name.getText()) && "Oslo".equals(townChoice.getSelectedItem()));
		assertEquals("Ann", name.getText());
		// The list receives the towns of both rows while the text field shows the first row only.
		assertEquals(2, towns.getItemCount());
		next.dispatchEvent(new ActionEvent(next, ActionEvent.ACTION_PERFORMED, ""));
		waitFor(() -> "Rome".equals(townChoice.getSelectedItem()));
		assertEquals("Bob", name.getText());
		assertEquals("Rome", towns.getSelectedItem());

		// another query shows its names in the same list and choice; moving in the first shows its towns again
		manager.addQuery("names", "SELECT name FROM people ORDER BY name -- the people's names");
		Button names = new Button();
		manager.addMapping("names", "NAME", towns);
		manager.addMapping("names", "NAME", townChoice);
		manager.addMapping("names", DatabaseManager.EXECUTE, names);
		pressUntil(names, () -> Arrays.asList(towns.getItems()).equals(Arrays.asList("Ann", "Bob")));
		assertEquals(Arrays.asList("Ann", "Bob"), Arrays.asList(towns.getItems()));
		// Moving in the first query again fills the shared list and choice with its towns instead
		// of the other query's names.
		pressUntil(next, () -> "Rome".equals(townChoice.getSelectedItem()));
		assertEquals(Arrays.asList("Oslo", "Rome"), Arrays.asList(towns.getItems()));
		assertEquals("Rome", townChoice.getSelectedItem());

		// a number of the statement takes a field's text as a value, which must be a number
		manager.addQuery("byLength", "SELECT name AS name4 FROM people WHERE LENGTH(name) IN (4) ORDER BY name");
		TextField length = new TextField("3"), found = new TextField();
		Button search = new Button();
		// The key "[ 4 ]" binds the field to the constant 4 in the IN clause; with the text 3 the
		// query finds the three-letter names, of which Ann comes first.
		manager.addMapping("byLength", "[ 4 ]", length);
		manager.addMapping("byLength", "NAME4", found);
		manager.addMapping("byLength", DatabaseManager.EXECUTE, search);
		pressUntil(search, () -> "Ann".equals(found.getText()));
		assertEquals("Ann", found.getText());
		errors.clear();
		// "3,5" is not a number, so the press ends in an error and the bound field is left empty.
		length.setText("3,5");
		pressUntil(search, () -> !errors.isEmpty());
		assertFalse(errors.isEmpty());
		assertEquals("", found.getText());

		// a list with nothing chosen gives its constant as empty text
		manager.addQuery("anyTown", "SELECT town FROM people WHERE town = 'x' OR 'x' = '' ORDER BY town");
		List pick = new List();
		pick.add("Oslo");
		pick.add("Rome");
		TextField shown = new TextField();
		Button show = new Button();
		// With nothing selected the list gives 'x' as empty text, so the OR branch matches every
		// row; ordered by town, the first shown is Oslo.
		manager.addMapping("anyTown", "[ 'x' ]", pick);
		manager.addMapping("anyTown", "TOWN", shown);
		manager.addMapping("anyTown", DatabaseManager.EXECUTE, show);
		pressUntil(show, () -> "Oslo".equals(shown.getText()));
		assertEquals("Oslo", shown.getText());
	}
}
