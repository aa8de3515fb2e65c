/*
 * Collects a project's name, directory and package in a modal form and, when Create succeeds,
 * writes them into the static IdeFrame.settings. The directory field tracks the name through the
 * shared defaultDir field, which textValueChanged compares with the field's text and updates.
 * actionPerformed checks the name, creates the directory tree, and only then fills in the
 * settings.
 */
package datarep.ide;

import datarep.common.MessageBox;
import datarep.lawt.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;

/**
 * Modal dialog that starts a new project: it asks for the name, the directory and the package,
 * creates the directory with its Images, Sounds and Beans subdirectories, and fills in
 * IdeFrame.settings. On cancel settings.name stays "".
 */
public class NewProjectWizard extends BaseDialog implements ActionListener, TextListener {

	IdeFrame ide;

	TextField nameField = new TextField(30);
	TextField dirField = new TextField(30);
	TextField packageField = new TextField(30);

	Button okButton = new Button("Create");
	Button cancelButton = new Button("Cancel");

	// The directory shown for the current name, while the user has not typed another.
	String defaultDir = "";

	public NewProjectWizard(IdeFrame ide) {

		super(ide,"New Project",true);
		this.ide = ide;

		Panel fields = new Panel(new GridLayout(0,1,0,2));
		fields.add(new Label("Project name"));
		fields.add(nameField);
		fields.add(new Label("Project directory"));
		fields.add(dirField);
		fields.add(new Label("Package (may be empty)"));
		fields.add(packageField);

		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);

		setLayout(new BorderLayout(5,5));
		add("Center",fields);
		add("South",buttons);

		// An empty name gives the project directory itself, so the field and defaultDir start out
		// equal; that equality is what lets textValueChanged keep replacing the directory.
		defaultDir = defaultDirectory("");
		dirField.setText(defaultDir);

		nameField.addTextListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		packOver(ide);
		setVisible(true);
	}

	String defaultDirectory(String name) {
		return new File(IdeFrame.programSettings.projectDirectory,name).getPath();
	}

	/**
	 * The directory follows the name until the user edits it.
	 */
	public void textValueChanged(TextEvent e) {
		// Example: with the project directory /p, typing "Demo" finds the field equal to /p, so
		// both become /p/Demo; once the user changes the field to /q, later name changes leave it
		// alone.
		if (dirField.getText().equals(defaultDir)) {
			defaultDir = defaultDirectory(nameField.getText().trim());
			dirField.setText(defaultDir);
		}
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == cancelButton) {
			dispose();
			return;
		}

		String name = nameField.getText().trim();

		if (name.equals("")) {
			showError("Please enter a name for the project.");
			return;
		}

		// The clash check looks for the name's project file in the home directory, so a name is
		// refused there even when a different directory was chosen.
		if (new File(AppPaths.getHomeDirectory(),name+".Simplicity").exists()) {
			showError("A project named "+name+" already exists.");
			return;
		}

		String dirName = dirField.getText().trim();
		// An emptied directory field falls back to the project directory joined with the name.
		if (dirName.equals("")) dirName = defaultDirectory(name);

		File dir = new File(dirName).getAbsoluteFile();
		dir.mkdirs();
		new File(dir,"Images").mkdir();
		new File(dir,"Sounds").mkdir();
		new File(dir,"Beans").mkdir();

		// The results of mkdirs and mkdir are not checked, so success is judged here; a directory
		// that already existed passes.
		if (!dir.isDirectory()) {
			showError("Could not create the directory "+dir);
			return;
		}

		// Each earlier return leaves settings.name unchanged and keeps the dialog open for another
		// try.
		IdeFrame.settings.name = name;
		IdeFrame.settings.dir = dir.getPath();
		IdeFrame.settings.pckg = packageField.getText().trim();

		dispose();
	}

	void showError(String s) {
		new MessageBox(ide,"Simplicity",s,new String[] {"result"," OK "});
	}
}
