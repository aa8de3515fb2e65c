package datarep.common.database;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Button;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import com.pointbase.net.netServer;

class DatabaseManagerTest
{
	static void waitFor(BooleanSupplier done) throws Exception
	{
		for ( int i = 0; i < 200 && !done.getAsBoolean(); i++ )
			Thread.sleep(50);
	}

	@Test
	void bindsFieldsToQueryAndMovesToNextRow() throws Exception
	{
		System.setProperty("derby.system.home", Files.createTempDirectory("db").toString());
		int port;
		try ( ServerSocket s = new ServerSocket(0) ) { port = s.getLocalPort(); }
		new netServer().startServer(port);
		Class.forName("com.pointbase.net.netJDBCDriver");
		String url = "jdbc:pointbase://127.0.0.1:" + port + "/sample";
		Properties user = new Properties();
		user.put("user", "PUBLIC");
		user.put("password", "PUBLIC");
		Connection c = null;
		for ( int i = 0; c == null; i++ ) {
			try { c = DriverManager.getConnection(url, user); }
			catch ( Exception e ) { if ( i > 50 ) throw e; Thread.sleep(100); }
		}
		try ( Statement st = c.createStatement() ) {
			st.executeUpdate("CREATE TABLE people (name VARCHAR(20), town VARCHAR(20))");
			st.executeUpdate("INSERT INTO people VALUES ('Ann', 'Oslo'), ('Bob', 'Rome')");
		}
		c.close();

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
