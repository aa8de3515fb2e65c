package datarep.ide;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import datarep.common.tree.Node;

/**
 * Drives the running IDE as a user does: menu items, buttons, tree rows, choices and the
 * modal dialogs they open. Events are posted to the event queue; results are waited for.
 */
class IdeDriver {

	static IdeFrame ide;

	/** Starts the IDE as the program's main does, with its home in the given directory. */
	static IdeFrame start(File home) throws Exception {
		System.setProperty("simplicity.home", home.getPath());
		IdeApp.main(new String[0]);
		return ide = IdeApp.instance.getIDE();
	}

	static void post(AWTEvent e) {
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
	}

	/** Chooses the item of the IDE's menu bar with that label. */
	static void menu(String label) {
		for (int i = 0; i < ide.menuBar.getMenuCount(); i++) {
			Menu m = ide.menuBar.getMenu(i);
			for (int j = 0; j < m.getItemCount(); j++) {
				MenuItem item = m.getItem(j);
				if (item.getLabel().equals(label) && item.isEnabled()) {
					post(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
					return;
				}
			}
		}
		throw new AssertionError("no enabled menu item " + label);
	}

	static void press(Button b) {
		if (!b.isEnabled()) throw new AssertionError(b.getLabel() + " is disabled");
		post(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void choose(Choice c, String item) throws Exception {
		edt(() -> c.select(item));
		post(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		sync();
	}

	/** Double-clicks a file of the file list. */
	static void open(String name) throws Exception {
		sync();
		if (!listed().contains(name)) throw new AssertionError(name + " not listed in " + listed());
		post(new ActionEvent(ide.fileList.list, ActionEvent.ACTION_PERFORMED, name));
	}

	static List<String> listed() {
		return List.of(ide.fileList.list.getItems());
	}

	/**
	 * Clicks the tree row that shows a node or group name: on its label, or on its box to open
	 * or close it.
	 */
	static void clickTree(Object target, boolean box) throws Exception {
		sync();
		int[] row = {0};
		Vector roots = new Vector(List.of(ide.projectGroupsRoot, ide.classpathRoot, ide.foldersRoot));
		int level = level(roots, target, 1, row);
		if (level == 0) throw new AssertionError(target + " not shown in the tree");
		int h = ide.tree.getFontMetrics(ide.tree.getFont()).getHeight() + 1;
		post(new MouseEvent(ide.tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
			InputEvent.BUTTON1_DOWN_MASK, box ? level * 20 - 10 : level * 20 + 6, row[0] * h + h / 2, 1, false, MouseEvent.BUTTON1));
		sync();
	}

	private static int level(Vector nodes, Object target, int level, int[] row) {
		for (Object o : nodes) {
			if (o == target || (o instanceof String && o.equals(target))) return level;
			row[0]++;
			if (o instanceof Node && ((Node)o).isOpen()) {
				int l = level((Node)o, target, level + 1, row);
				if (l > 0) return l;
			}
		}
		return 0;
	}

	static Node child(Node parent, String name) {
		for (Object o : parent) if (o instanceof Node && ((Node)o).name.equals(name)) return (Node)o;
		throw new AssertionError(name + " not under " + parent.name);
	}

	static void edt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	static void sync() throws Exception {
		edt(() -> {});
	}

	static void until(String what, BooleanSupplier done) throws Exception {
		for (int i = 0; i < 300; i++) {
			sync();
			if (done.getAsBoolean()) return;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** The showing window of that class opened last. */
	static <T extends Window> T waitFor(Class<T> type) throws Exception {
		Object[] found = {null};
		until(type.getSimpleName(), () -> {
			for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) found[0] = w;
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	static void waitGone(Window w) throws Exception {
		until(w.getName() + " to close", () -> !w.isShowing());
	}

	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) found.addAll(all((Container)k, type));
		}
		return found;
	}

	static Button button(Container c, String label) {
		for (Button b : all(c, Button.class)) if (b.getLabel().trim().equals(label)) return b;
		throw new AssertionError("no button " + label);
	}
}
