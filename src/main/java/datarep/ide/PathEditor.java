package datarep.ide;

import datarep.common.MessageBox;
import datarep.common.tree.Node;
import datarep.lawt.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Modal editor of the paths under a tree root: the project classpath (directories, jar and zip
 * files) or the extra folders (directories only). Order matters, because the first classpath
 * directory is the project's source root. The caller saves the project.
 */
public class PathEditor extends BaseDialog implements ActionListener {

	IdeFrame ide;
	Node root;
	boolean classpath;

	List pathList = new List(10,false);
	PathEntryPanel entry;

	Button addButton = new Button("Add");
	Button removeButton = new Button("Remove");
	Button upButton = new Button("Move Up");
	Button downButton = new Button("Move Down");
	Button okButton = new Button("OK");
	Button cancelButton = new Button("Cancel");

	public PathEditor(IdeFrame ide, Node root, boolean classpath) {

		super(ide,classpath ? "Edit Classpath" : "Edit Folders",true);

		this.ide = ide;
		this.root = root;
		this.classpath = classpath;

		entry = new PathEntryPanel(classpath ?
			"Directory, jar or zip file to add" : "Directory to add");

		String[] names = root.getChildNames();
		for (int i=0; i<names.length; i++) pathList.add(names[i]);

		Panel side = new Panel(new GridLayout(0,1,0,5));
		side.add(removeButton);
		side.add(upButton);
		side.add(downButton);

		Panel sideHolder = new Panel(new BorderLayout());
		sideHolder.add("North",side);

		Panel entryRow = new Panel(new BorderLayout(5,0));
		entryRow.add("Center",entry);
		entryRow.add("East",addButton);

		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);

		Panel south = new Panel(new BorderLayout(5,5));
		south.add("North",entryRow);
		south.add("South",buttons);

		setLayout(new BorderLayout(5,5));
		add("Center",pathList);
		add("East",sideHolder);
		add("South",south);

		addButton.addActionListener(this);
		removeButton.addActionListener(this);
		upButton.addActionListener(this);
		downButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		packOver(ide);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();
		int index = pathList.getSelectedIndex();

		if (source == addButton) {
			String path = accepted(entry.getPath());
			if (path != null) {
				pathList.add(path);
				entry.setPath("");
			}
		} else if (source == removeButton) {
			if (index >= 0) pathList.remove(index);
		} else if (source == upButton) {
			if (index > 0) moveItem(index,index-1);
		} else if (source == downButton) {
			if ((index >= 0) && (index < pathList.getItemCount()-1)) moveItem(index,index+1);
		} else if (source == okButton) {
			apply();
			dispose();
		} else if (source == cancelButton) {
			dispose();
		}
	}

	void moveItem(int from, int to) {
		String item = pathList.getItem(from);
		pathList.remove(from);
		pathList.add(item,to);
		pathList.select(to);
	}

	/**
	 * Returns the absolute form of a path this editor accepts, or null after telling the user
	 * why not. A plain file chosen by Browse stands for its directory.
	 */
	String accepted(String path) {

		if (path.equals("")) return null;

		File file = new File(path).getAbsoluteFile();
		String name = file.getName().toLowerCase();

		if (file.isFile() && !(classpath && (name.endsWith(".jar") || name.endsWith(".zip")))) {
			file = file.getParentFile();
		}

		if (!file.exists()) {
			new MessageBox(ide,"Simplicity",file+" does not exist",new String[] {"result"," OK "});
			return null;
		}

		// The tree names its nodes by canonical path.
		try {
			file = file.getCanonicalFile();
		} catch (IOException e) {
		}

		for (int i=0; i<pathList.getItemCount(); i++) {
			if (pathList.getItem(i).equals(file.getPath())) return null;
		}

		return file.getPath();
	}

	/**
	 * Rebuilds the children of the root in the list's order, keeping the nodes that stay.
	 */
	void apply() {

		Hashtable old = new Hashtable();
		for (int i=0; i<root.size(); i++) {
			Node node = (Node)root.elementAt(i);
			old.put(node.getName(),node);
		}

		root.removeAllElements();

		for (int i=0; i<pathList.getItemCount(); i++) {
			String path = pathList.getItem(i);
			if (old.get(path) != null) {
				root.addElement(old.get(path));
			} else {
				root.addSpecialNodeFor(path);
			}
		}

		ide.tree.repaint();
	}
}
