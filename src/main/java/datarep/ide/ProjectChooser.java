package datarep.ide;

import datarep.lawt.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Modal dialog for opening a project: it lists the project files in the home directory, where
 * saveProject writes them, and can browse for one elsewhere.
 */
public class ProjectChooser extends BaseDialog implements ActionListener {

	IdeFrame ide;
	File home = AppPaths.getHomeDirectory();
	File chosen;

	List projectList = new List(10,false);

	Button openButton = new Button("Open");
	Button browseButton = new Button("Browse...");
	Button cancelButton = new Button("Cancel");

	public ProjectChooser(IdeFrame ide) {

		super(ide,"Open Project",true);
		this.ide = ide;

		String[] files = home.list();
		if (files != null) {
			java.util.Arrays.sort(files);
			for (int i=0; i<files.length; i++) {
				if (files[i].endsWith(".Simplicity")) projectList.add(files[i]);
			}
		}
		if (projectList.getItemCount() > 0) projectList.select(0);

		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(browseButton);
		buttons.add(openButton);
		buttons.add(cancelButton);

		setLayout(new BorderLayout(5,5));
		add("North",new Label("Choose a project"));
		add("Center",projectList);
		add("South",buttons);

		// A double click on a project opens it.
		projectList.addActionListener(this);
		openButton.addActionListener(this);
		browseButton.addActionListener(this);
		cancelButton.addActionListener(this);

		packOver(ide);
	}

	/**
	 * Shows the dialog and returns the chosen project file, or null on cancel.
	 */
	public File choose() {
		setVisible(true);
		return chosen;
	}

	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();

		if ((source == openButton) || (source == projectList)) {
			if (projectList.getSelectedItem() == null) return;
			chosen = new File(home,projectList.getSelectedItem());
			dispose();
		} else if (source == browseButton) {
			FileDialog fd = new FileDialog(this,"Open Project",FileDialog.LOAD);
			fd.setDirectory(home.getPath());
			fd.setFile("*.Simplicity");
			fd.setVisible(true);

			if (fd.getFile() != null) {
				chosen = new File(fd.getDirectory(),fd.getFile());
				dispose();
			}
		} else if (source == cancelButton) {
			dispose();
		}
	}
}
