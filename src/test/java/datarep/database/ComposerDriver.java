package datarep.database;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import com.pointbase.net.netServer;

import datarep.common.MessageBox;
import datarep.common.TabbedCardPanel;
import datarep.common.WrapLabel;
import datarep.common.tree.Node;
import datarep.common.tree.TreeView;
import datarep.ide.IdeFrame;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;
import datarep.simplicity.EmptyPanel;
import datarep.simplicity.PaletteItem;

/**
 * Drives a Composer window in tests as its user does: documents opened as the IDE opens them,
 * menu items, palette and tree clicks; and the demo database the tests work against.
 */
public class ComposerDriver
{
	public interface Step { void run() throws Exception; }

	/** A copy of the template, opened as NewItem opens a Composer document. */
	public static Application open(String template, File dir) throws Exception
	{
		File file = new File(dir, "Test" + System.nanoTime() + "." + template.substring(template.indexOf('.') + 1));
		try ( InputStream in = IdeFrame.class.getResourceAsStream("Templates/" + template) ) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		Application[] app = new Application[1];
		onEdt(() -> {
			app[0] = new Application();
			app[0].fileName = file.getName();
			app[0].sourceFile = file;
			try ( ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) ) { app[0].load(in); }
		});
		return app[0];
	}

	public static void onEdt(Step step) throws Exception
	{
		Exception[] failure = new Exception[1];
		EventQueue.invokeAndWait(() -> { try { step.run(); } catch ( Exception e ) { failure[0] = e; } });
		if ( failure[0] != null ) throw failure[0];
	}

	/** Chooses a menu item: AWT sends its ActionEvent to the Composer. */
	public static void menu(Application app, MenuItem item) throws Exception
	{
		onEdt(() -> app.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel())));
	}

	/** Chooses a menu item that answers with a message box; returns its text after pressing its last button. */
	public static String menuWithMessage(Application app, MenuItem item) throws Exception
	{
		EventQueue.invokeLater(() -> app.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel())));
		MessageBox[] box = new MessageBox[1];
		waitFor(() -> { for ( Window w : Window.getWindows() ) if ( w instanceof MessageBox && w.isShowing() ) box[0] = (MessageBox)w; return box[0] != null; });
		String text = find(box[0], WrapLabel.class).getText();
		java.util.List<Button> buttons = findAll(box[0], Button.class);
		press(buttons.get(buttons.size() - 1));
		waitFor(() -> !box[0].isShowing());
		return text;
	}

	public static void press(Component c) throws Exception
	{
		onEdt(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
	}

	/** Presses c until done holds: a busy database worker ignores presses. */
	public static void pressUntil(Component c, BooleanSupplier done) throws Exception
	{
		for ( int i = 0; i < 50 && !done.getAsBoolean(); i++ ) {
			press(c);
			Thread.sleep(100);
		}
	}

	public static void mouse(Component c, int id, int x, int y) throws Exception
	{
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false)));
	}

	/** Picks the palette item, then clicks the form's first empty slot. */
	public static ComposerPart addPart(Application app, String key) throws Exception
	{
		java.util.List<PaletteItem> items = findAll(app, PaletteItem.class);
		for ( Window w : app.getOwnedWindows() )
			items.addAll(findAll(w, PaletteItem.class));
		PaletteItem item = null;
		for ( PaletteItem p : items )
			if ( key.equals(p.getKey()) ) item = p;
		mouse(item, MouseEvent.MOUSE_PRESSED, 2, 2);
		mouse(find((Container)app.parts.elementAt(0), EmptyPanel.class), MouseEvent.MOUSE_CLICKED, 2, 2);
		return (ComposerPart)app.parts.lastElement();
	}

	public static void waitFor(BooleanSupplier done) throws Exception
	{
		for ( int i = 0; i < 200 && !done.getAsBoolean(); i++ )
			Thread.sleep(50);
	}

	public static <T> T find(Container c, Class<T> type)
	{
		java.util.List<T> all = findAll(c, type);
		return all.isEmpty() ? null : all.get(0);
	}

	public static <T> java.util.List<T> findAll(Container c, Class<T> type)
	{
		java.util.List<T> found = new java.util.ArrayList<>();
		for ( Component k : c.getComponents() ) {
			if ( type.isInstance(k) ) found.add(type.cast(k));
			if ( k instanceof Container ) found.addAll(findAll((Container)k, type));
		}
		return found;
	}

	/** Starts the database stand-in on a free loopback port with tables PEOPLE and SHOP.ITEMS; returns its URL. */
	public static String startDatabase() throws Exception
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
			st.executeUpdate("CREATE TABLE shop.items (item VARCHAR(20))");
			st.executeUpdate("INSERT INTO shop.items VALUES ('tea'), ('jam')");
		}
		c.close();
		return url;
	}

	/**
	 * Opens the Database tool from the menu and connects to the URL typed into its URL field;
	 * autoconnect ticks "Connect to database automatically" first.
	 */
	static DatabaseToolFrame connect(Application app, String url, boolean autoconnect) throws Exception
	{
		menu(app, app.menuBar.databaseItem);
		DatabaseToolFrame tool = (DatabaseToolFrame)app.databaseWindow;
		ConnectionPanel panel = tool.connectionPanel;
		onEdt(() -> panel.urlField.setText(url));
		onEdt(() -> panel.autoConnectBox.setState(autoconnect));
		press(panel.connectButton);
		return tool;
	}

	/** Clicks the tab of the tool's card number index. */
	static void clickTab(DatabaseToolFrame tool, int index) throws Exception
	{
		TabbedCardPanel tabs = tool.tabs;
		FontMetrics fm = tabs.getFontMetrics(tabs.getFont());
		String[] titles = {"Connection", "SQL Builder", "UI Mapping"};
		int x = 5;
		for ( int i = 0; i < index; i++ ) x += fm.stringWidth(titles[i]) + 16;
		mouse(tabs, MouseEvent.MOUSE_PRESSED, x, 5);
	}

	/** Clicks the label of a node shown in the tree. */
	static void clickNode(TreeView tree, Node root, Object target) throws Exception
	{
		int[] row = row(root, target, new int[1], 1);
		clickRow(tree, row[0], row[1], false);
	}

	/** Clicks a shown row of the tree (counted from 0) at its level (from 1): on its box, or on its label. */
	static void clickRow(TreeView tree, int row, int level, boolean box) throws Exception
	{
		onEdt(() -> tree.paint(tree.getGraphics()));
		int rowHeight = tree.getFontMetrics(tree.getFont()).getHeight() + 1;
		mouse(tree, MouseEvent.MOUSE_PRESSED, level * 20 + (box ? -10 : 8), row * rowHeight + rowHeight / 2);
	}

	// {row, level} of target among the shown rows
	private static int[] row(Node node, Object target, int[] count, int level)
	{
		for ( Object o : node ) {
			if ( o == target || o instanceof String && o.equals(target) ) return new int[] {count[0], level};
			count[0]++;
			if ( o instanceof Node && ((Node)o).isOpen() ) {
				int[] r = row((Node)o, target, count, level + 1);
				if ( r != null ) return r;
			}
		}
		return null;
	}

	/** Clicks an entry of a list. */
	static void choose(java.awt.List list, String item) throws Exception
	{
		onEdt(() -> {
			String[] items = list.getItems();
			for ( int i = 0; i < items.length; i++ )
				if ( items[i].equals(item) ) {
					list.select(i);
					list.dispatchEvent(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
				}
		});
	}
}
