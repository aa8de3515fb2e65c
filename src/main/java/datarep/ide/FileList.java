package datarep.ide;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * The files of the current directory that have one of the current extensions (matched
 * ignoring case), shown under a label naming the directory. Double-clicking a file opens
 * it through its NewItem; opened items are kept in getItems() across directory changes,
 * so that they can be saved when the project closes.
 */
public class FileList extends Panel implements ActionListener {

	File directory;
	String[] filters;
	Vector items = new Vector(10,5);

	Label directoryLabel = new Label();
	List list = new List();

	public FileList() {
		super(new BorderLayout());
		add("North",directoryLabel);
		add("Center",list);
		list.addActionListener(this);
	}

	public Component getPanel() {
		return this;
	}

	public void setBackground(Color c) {
		super.setBackground(c);
		list.setBackground(c);
	}

	public void setForeground(Color c) {
		super.setForeground(c);
		list.setForeground(c);
	}

	public void setFont(Font f) {
		super.setFont(f);
		list.setFont(f);
	}

	/**
	 * @param dir the directory to list, or null for none
	 */
	public void setDirectory(String dir) {
		directory = (dir == null) ? null : new File(dir);
	}

	/**
	 * @param extensions the extensions to show, or null for all files
	 */
	public void setFilters(String[] extensions) {
		filters = extensions;
	}

	public File getCurrentDirectory() {
		return directory;
	}

	public Vector getItems() {
		return items;
	}

	public void refresh() {
		list.removeAll();
		directoryLabel.setText((directory == null) ? "" : directory.getPath());

		if (directory == null) return;

		String[] names = directory.list();
		if (names == null) return;
		Arrays.sort(names,String.CASE_INSENSITIVE_ORDER);

		for (int i=0; i<names.length; i++) {
			if (new File(directory,names[i]).isFile() && matches(names[i])) list.add(names[i]);
		}
	}

	boolean matches(String name) {
		if (filters == null) return true;

		for (int i=0; i<filters.length; i++) {
			if (name.toLowerCase().endsWith("."+filters[i].toLowerCase())) return true;
		}
		return false;
	}

	public void actionPerformed(ActionEvent e) {
		if (directory != null) openFile(new File(directory,e.getActionCommand()),0);
	}

	/**
	 * Opens a file, reusing the item that already opened it, and shows the given line when
	 * the file is open as text.
	 *
	 * @param line the line to show, counted from 1; 0 for none
	 */
	public void openFile(File file, int line) {
		NewItem item = null;

		for (int i=0; i<items.size(); i++) {
			if (((NewItem)items.elementAt(i)).getTargetFile().getAbsoluteFile().equals(file.getAbsoluteFile())) item = (NewItem)items.elementAt(i);
		}

		if (item == null) {
			item = NewItem.forFile(file);
			items.addElement(item);
		}

		getIDE().runNewItem(item);
		if (line > 0) item.showLine(line);
	}

	IdeFrame getIDE() {
		for (Container c = getParent(); c != null; c = c.getParent()) {
			if (c instanceof IdeFrame) return (IdeFrame)c;
		}
		return IdeApp.instance.getIDE();
	}
}
