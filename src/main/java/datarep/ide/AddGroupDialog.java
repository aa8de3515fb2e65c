/*
 * The constructor fills the entry choice from the children of the classpath root and lists the
 * first entry. It then shows the dialog modally, so it returns only after the dialog closes.
 * Choosing another entry lists that entry again through itemStateChanged. listComponents gathers
 * class names from a directory tree or a jar/zip, loads each with the IDE's classpath loader and
 * keeps the component classes. actionPerformed then writes one empty .bean file for each selected
 * name.
 */
package datarep.ide;

import datarep.common.MessageBox;
import datarep.lawt.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Modal dialog that adds a group of JavaBeans to the project. It lists the component classes
 * (not windows) found in one classpath entry, and marks each chosen class as a bean with an
 * empty Beans/<class name>.bean file in the project directory. The caller then rescans the beans.
 */
public class AddGroupDialog extends BaseDialog implements ActionListener, ItemListener {

	IdeFrame ide;

	Choice entryChoice = new Choice();
	/**
	 * Multiple selection, so several beans can be added at once.
	 */
	List classList = new List(12,true);

	Button addButton = new Button("Add Beans");
	Button cancelButton = new Button("Cancel");

	public AddGroupDialog(IdeFrame ide) {

		super(ide,"Add a Group of JavaBeans",true);
		this.ide = ide;

		String[] entries = ide.classpathRoot.getChildNames();
		for (int i=0; i<entries.length; i++) entryChoice.add(entries[i]);

		Panel north = new Panel(new BorderLayout(5,2));
		north.add("North",new Label("Classpath entry"));
		north.add("Center",entryChoice);
		north.add("South",new Label("Components found (choose the beans to add)"));

		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(addButton);
		buttons.add(cancelButton);

		setLayout(new BorderLayout(5,5));
		add("North",north);
		add("Center",classList);
		add("South",buttons);

		entryChoice.addItemListener(this);
		addButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// With no entries the list stays empty, and Add Beans then creates nothing.
		if (entries.length > 0) listComponents(entries[0]);

		packOver(ide);
		setVisible(true);
	}

	public void itemStateChanged(ItemEvent e) {
		listComponents(entryChoice.getSelectedItem());
	}

	/**
	 * Lists the classes of the entry that are components but not windows and not yet beans of
	 * the palette.
	 */
	void listComponents(String entry) {

		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		classList.removeAll();

		Vector names = new Vector();
		File file = new File(entry);

		if (file.isDirectory()) {
			collectClasses(file,"",names);
		} else {
			try {
				ZipFile zip = new ZipFile(file);
				for (Enumeration e = zip.entries(); e.hasMoreElements(); ) {
					String name = ((ZipEntry)e.nextElement()).getName();
					// Names containing '$' are skipped. An entry pkg/Gauge.class becomes
					// pkg.Gauge, after the six characters of ".class" are cut.
					if (name.endsWith(".class") && (name.indexOf('$') < 0)) {
						names.addElement(name.substring(0,name.length()-6).replace('/','.'));
					}
				}
				zip.close();
			} catch (Exception e) {
				// An archive that cannot be read leaves names empty, so the list shows nothing for
				// this entry.
				System.out.println("Could not read "+entry+": "+e);
			}
		}

		ClassLoader loader = ide.getClasspath();

		for (int i=0; i<names.size(); i++) {
			String name = (String)names.elementAt(i);
			// Known classes are skipped before loading, so they cost no class load.
			if (ide.componentClassNames.contains(name)) continue;

			try {
				// A class that fails to load or link is dropped without a message, since the catch
				// takes every Throwable.
				Class cls = loader.loadClass(name);
				if (java.awt.Component.class.isAssignableFrom(cls)
					&& !java.awt.Window.class.isAssignableFrom(cls)) {
					classList.add(name);
				}
			} catch (Throwable t) {
			}
		}

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	void collectClasses(File dir, String prefix, Vector names) {
		String[] files = dir.list();
		if (files == null) return;

		for (int i=0; i<files.length; i++) {
			File file = new File(dir,files[i]);
			if (file.isDirectory()) {
				// Each directory level adds to the package prefix: widgets/Dial.class under the
				// entry gives widgets.Dial.
				collectClasses(file,prefix+files[i]+".",names);
			} else if (files[i].endsWith(".class") && (files[i].indexOf('$') < 0)) {
				names.addElement(prefix+files[i].substring(0,files[i].length()-6));
			}
		}
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == addButton) {
			File beans = new File(IdeFrame.settings.dir,"Beans");
			beans.mkdirs();

			String[] chosen = classList.getSelectedItems();
			for (int i=0; i<chosen.length; i++) {
				try {
					// Only the file's existence matters; it is created empty.
					new FileOutputStream(new File(beans,chosen[i]+".bean")).close();
				} catch (Exception ex) {
					new MessageBox(ide,"Simplicity","Could not create "+chosen[i]+".bean",
						new String[] {"result"," OK "});
					// Returns without dispose, so the dialog stays open. Files created before the
					// failure remain.
					return;
				}
			}
		}

		// Cancel, or an add in which every file was created, closes the dialog.
		dispose();
	}
}
