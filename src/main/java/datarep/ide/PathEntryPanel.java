package datarep.ide;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;
import java.io.File;

/**
 * A labelled field for a file path, with a Browse button that fills it from a file dialog.
 */
public class PathEntryPanel extends Panel implements ActionListener {

	TextField pathField = new TextField(30);
	Button browseButton = new Button("Browse...");

	public PathEntryPanel(String label) {
		setLayout(new BorderLayout(5,2));

		Panel row = new Panel(new BorderLayout(5,0));
		row.add("Center",pathField);
		row.add("East",browseButton);

		add("North",new Label(label));
		add("Center",row);

		browseButton.addActionListener(this);
	}

	/**
	 * The listener hears every change of the path, typed or browsed.
	 */
	public void addValueListener(TextListener l) {
		pathField.addTextListener(l);
	}

	public String getPath() {
		return pathField.getText().trim();
	}

	public void setPath(String path) {
		pathField.setText(path);
	}

	public void actionPerformed(ActionEvent e) {

		// The file dialog needs the window that holds this panel as its owner.
		Component c = this;
		while ((c != null) && !(c instanceof Frame) && !(c instanceof Dialog)) c = c.getParent();

		FileDialog fd;
		if (c instanceof Frame) {
			fd = new FileDialog((Frame)c,"Choose a file",FileDialog.LOAD);
		} else if (c instanceof Dialog) {
			fd = new FileDialog((Dialog)c,"Choose a file",FileDialog.LOAD);
		} else {
			return;
		}

		File current = new File(getPath());
		if (current.isDirectory()) {
			fd.setDirectory(current.getPath());
		} else if (current.getParent() != null) {
			fd.setDirectory(current.getParent());
			fd.setFile(current.getName());
		}

		fd.setVisible(true);

		if (fd.getFile() != null) {
			setPath(new File(fd.getDirectory(),fd.getFile()).getPath());
		}
	}
}
