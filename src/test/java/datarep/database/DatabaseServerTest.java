package datarep.database;

import static datarep.database.ComposerDriver.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import datarep.simplicity.Application;

/**
 * The Composer's "Start Pointbase server" item starts the demo server on its fixed port 9092, and
 * the Database tool reaches it with its own default driver, URL and user.
 */
class DatabaseServerTest
{
	@Test
	void startsDemoServerFromMenuAndConnectsWithDefaults() throws Exception
	{
		File dir = Files.createTempDirectory("composer").toFile();
		System.setProperty("derby.system.home", dir.getPath());
		Application app = open("Panel.panel", dir), other = open("Panel.panel", dir);
		assertEquals("The Pointbase netServer has been started.", menuWithMessage(app, app.menuBar.startServerItem));
		// the server runs once per program, whichever Composer window asks again
		assertEquals("The Pointbase netServer was already started.", menuWithMessage(other, other.menuBar.startServerItem));

		menu(app, app.menuBar.databaseItem);
		ConnectionPanel panel = ((DatabaseToolFrame)app.databaseWindow).connectionPanel;
		for ( int i = 0; i < 50 && !panel.statusLabel.getText().startsWith("Connected"); i++ ) {
			Thread.sleep(100);
			press(panel.connectButton);
		}
		assertTrue(panel.statusLabel.getText().startsWith("Connected to Apache Derby"), panel.statusLabel.getText());
		assertEquals("com.pointbase.net.netJDBCDriver", ((Database)app.database).driver);
		assertEquals("jdbc:pointbase://127.0.0.1/sample", ((Database)app.database).url);

		press(panel.connectButton);
		assertEquals("Not connected", panel.statusLabel.getText());
		onEdt(() -> panel.driverField.setText("jdbc.SimpleText.SimpleTextDriver"));
		press(panel.connectButton);
		assertEquals("Could not load JDBC driver: jdbc.SimpleText.SimpleTextDriver", panel.statusLabel.getText());
		assertEquals("  Connect  ", panel.connectButton.getLabel());
	}
}
