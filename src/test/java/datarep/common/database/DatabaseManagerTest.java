package datarep.common.database;

import static datarep.database.ComposerDriver.startDatabase;
import static datarep.database.ComposerDriver.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Button;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

class DatabaseManagerTest
{
	@Test
	void bindsFieldsToQueryAndMovesToNextRow() throws Exception
	{
		String url = startDatabase();

		DatabaseManager manager = new DatabaseManager("com.pointbase.net.netJDBCDriver", url);
		manager.addProperty("user", "PUBLIC");
		manager.addProperty("password", "PUBLIC");
		manager.addQuery("q", "SELECT name, town FROM people ORDER BY name");
		TextField name = new TextField();
		List towns = new List();
		Button execute = new Button(), next = new Button();
		manager.addMapping("q", "NAME", name);
		manager.addMapping("q", "TOWN", towns);
		manager.addMapping("q", DatabaseManager.EXECUTE, execute);
		manager.addMapping("q", DatabaseManager.NEXT, next);
		manager.openConnection();
		Thread.sleep(500);
		execute.dispatchEvent(new ActionEvent(execute, ActionEvent.ACTION_PERFORMED, ""));
		waitFor(() -> name.getText().equals("Ann"));
		assertEquals("Ann", name.getText());
		assertEquals(2, towns.getItemCount());
		next.dispatchEvent(new ActionEvent(next, ActionEvent.ACTION_PERFORMED, ""));
		waitFor(() -> name.getText().equals("Bob"));
		assertEquals("Bob", name.getText());
		assertEquals("Rome", towns.getSelectedItem());
	}
}
