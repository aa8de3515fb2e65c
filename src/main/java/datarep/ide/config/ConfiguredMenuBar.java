package datarep.ide.config;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import datarep.common.Util;

/**
 * A menu bar read from a configuration file. Each item calls a public method of the frame
 * that shows the bar. Lines of the file:
 * <pre>
 * # a comment
 * menu File
 * item New Project... = newProject ; always
 * item Gif Image = createFile gif
 * check Console = setConsoleVisible on ; always
 * -
 * </pre>
 * An item's method takes no argument, or the one word after its name as a String; a check
 * item's method takes the item's state, "on" checks it at first. Items marked "always" stay
 * enabled when enableMenuItems(false) is called. A missing file is first copied from the
 * default shipped beside this class.
 */
public class ConfiguredMenuBar extends MenuBar implements ActionListener,ItemListener {

	Hashtable methods = new Hashtable();
	Hashtable arguments = new Hashtable();
	Vector switchable = new Vector(20,10);

	public ConfiguredMenuBar(File file) {
		if (!file.exists()) Util.fileCopy(getClass().getResourceAsStream("IDEmenu.config"),file);

		try {
			InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("IDEmenu.config");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));

			Menu menu = null;
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();

				if (line.length() == 0 || line.startsWith("#")) continue;

				if (line.startsWith("menu ")) {
					menu = new Menu(line.substring(5).trim());
					add(menu);
				} else if (line.equals("-")) {
					menu.addSeparator();
				} else if (line.startsWith("item ") || line.startsWith("check ")) {
					menu.add(createItem(line));
				} else {
					System.out.println("IDEmenu.config: cannot read \""+line+"\"");
				}
			}

			reader.close();
		} catch (Exception e) {
			System.out.println("Could not read the menu configuration "+file+": "+e);
		}
	}

	MenuItem createItem(String line) {
		boolean check = line.startsWith("check ");
		boolean always = false;

		int semicolon = line.indexOf(';');
		if (semicolon >= 0) {
			always = line.substring(semicolon+1).trim().equals("always");
			line = line.substring(0,semicolon);
		}

		int equals = line.indexOf('=');
		String label = line.substring(line.indexOf(' ')+1,equals).trim();
		StringTokenizer action = new StringTokenizer(line.substring(equals+1));
		String method = action.nextToken();
		String argument = action.hasMoreTokens() ? action.nextToken() : null;

		MenuItem item;
		if (check) {
			item = new CheckboxMenuItem(label,"on".equals(argument));
			((CheckboxMenuItem)item).addItemListener(this);
		} else {
			item = new MenuItem(label);
			item.addActionListener(this);
			if (argument != null) arguments.put(item,argument);
		}

		methods.put(item,method);
		if (!always) switchable.addElement(item);

		return item;
	}

	public void enableMenuItems(boolean flag) {
		for (int i=0; i<switchable.size(); i++) {
			((MenuItem)switchable.elementAt(i)).setEnabled(flag);
		}
	}

	public void actionPerformed(ActionEvent e) {
		Object argument = arguments.get(e.getSource());
		invoke((String)methods.get(e.getSource()),
			(argument == null) ? new Class[0] : new Class[] {String.class},
			(argument == null) ? new Object[0] : new Object[] {argument});
	}

	public void itemStateChanged(ItemEvent e) {
		invoke((String)methods.get(e.getSource()),new Class[] {boolean.class},
			new Object[] {Boolean.valueOf(e.getStateChange() == ItemEvent.SELECTED)});
	}

	void invoke(String method, Class[] types, Object[] args) {
		try {
			Object frame = getParent();
			frame.getClass().getMethod(method,types).invoke(frame,args);
		} catch (InvocationTargetException e) {
			e.getTargetException().printStackTrace();
		} catch (Exception e) {
			System.out.println("Menu action "+method+" failed: "+e);
		}
	}
}
