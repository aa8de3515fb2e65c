/*
 * Edits the project's file groups on copies held in groups, whose entry i matches row i of
 * groupList. select shows a group in the three fields. textValueChanged writes each edited field
 * straight back into the selected copy, so nothing needs collecting on OK. New and Remove change
 * groups and groupList together to keep their indexes aligned. OK moves the copies into
 * ide.groups.
 */
package datarep.ide;

import datarep.lawt.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Modal editor of the project's file groups: each has a name, a directory (relative to the
 * project directory, or absolute; empty means the project directory) and file extensions (empty
 * means all files). Edits go to copies, which replace the project's groups on OK. The caller
 * saves the project.
 */
public class ProjectGroupDialog extends BaseDialog implements ActionListener, ItemListener, TextListener {

	IdeFrame ide;
	/**
	 * Working copies; ide.groups is not touched until OK.
	 */
	Vector groups = new Vector();

	List groupList = new List(10,false);
	TextField nameField = new TextField(20);
	TextField dirField = new TextField(20);
	TextField extField = new TextField(20);

	Button newButton = new Button("New");
	Button removeButton = new Button("Remove");
	Button okButton = new Button("OK");
	Button cancelButton = new Button("Cancel");

	public ProjectGroupDialog(IdeFrame ide) {

		super(ide,"Project Groups",true);
		this.ide = ide;

		for (int i=0; i<ide.groups.size(); i++) {
			Group group = (Group)ide.groups.elementAt(i);
			// The ext array is shared with the original group, but textValueChanged always assigns
			// a new array or null instead of changing elements, so the original keeps its
			// extensions.
			groups.addElement(new Group(group.name,group.dir,group.ext));
			groupList.add(group.name);
		}

		Panel fields = new Panel(new GridLayout(0,1,0,2));
		fields.add(new Label("Name"));
		fields.add(nameField);
		fields.add(new Label("Directory"));
		fields.add(dirField);
		fields.add(new Label("Extensions (empty for all files)"));
		fields.add(extField);

		Panel listButtons = new Panel(new FlowLayout(FlowLayout.LEFT));
		listButtons.add(newButton);
		listButtons.add(removeButton);

		Panel right = new Panel(new BorderLayout(5,5));
		right.add("North",fields);
		right.add("South",listButtons);

		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);

		setLayout(new BorderLayout(5,5));
		add("Center",groupList);
		add("East",right);
		add("South",buttons);

		groupList.addItemListener(this);
		nameField.addTextListener(this);
		dirField.addTextListener(this);
		extField.addTextListener(this);
		newButton.addActionListener(this);
		removeButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// With no groups the fields stay empty, and edits in them are ignored because no row is
		// selected.
		if (groups.size() > 0) select(0);

		packOver(ide);
		setVisible(true);
	}

	/**
	 * Shows a group in the fields.
	 */
	void select(int index) {
		groupList.select(index);

		Group group = (Group)groups.elementAt(index);
		nameField.setText(group.name);
		dirField.setText((group.dir == null) ? "" : group.dir);

		StringBuffer ext = new StringBuffer();
		// The extensions are joined with spaces, e.g. {"gif","jpg"} shows as "gif jpg"; null shows
		// an empty field.
		for (int i=0; (group.ext != null) && (i<group.ext.length); i++) {
			if (i > 0) ext.append(' ');
			ext.append(group.ext[i]);
		}
		extField.setText(ext.toString());
	}

	public void itemStateChanged(ItemEvent e) {
		// The guard skips events that leave no row selected.
		if (groupList.getSelectedIndex() >= 0) select(groupList.getSelectedIndex());
	}

	/**
	 * Copies the edited field into the selected group. An empty name is not taken.
	 */
	public void textValueChanged(TextEvent e) {

		int index = groupList.getSelectedIndex();
		if (index < 0) return;

		Group group = (Group)groups.elementAt(index);

		if (e.getSource() == nameField) {
			String name = nameField.getText().trim();
			if (!name.equals("") && !name.equals(group.name)) {
				group.name = name;
				// The row is selected again so that later field edits still find this group
				// through getSelectedIndex.
				groupList.replaceItem(name,index);
				groupList.select(index);
			}
		} else if (e.getSource() == dirField) {
			// An empty directory is stored as "" and stands for the project directory.
			group.dir = dirField.getText().trim();
		} else {
			// Spaces, commas and semicolons all separate: "gif, jpg;png" becomes
			// {"gif","jpg","png"}, while blank text gives null, meaning all files.
			StringTokenizer st = new StringTokenizer(extField.getText()," ,;");
			if (st.countTokens() == 0) {
				group.ext = null;
			} else {
				group.ext = new String[st.countTokens()];
				for (int i=0; i<group.ext.length; i++) group.ext[i] = st.nextToken();
			}
		}
	}

	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();
		int index = groupList.getSelectedIndex();

		if (source == newButton) {
			// The group is appended to both the vector and the list, so its index is the last in
			// each.
			groups.addElement(new Group("New Group",""));
			groupList.add("New Group");
			select(groups.size()-1);
		} else if (source == removeButton) {
			if (index < 0) return;
			groups.removeElementAt(index);
			groupList.remove(index);
			if (groups.size() > 0) {
				// The row now at the removed index is selected, or the last one if the removed row
				// was last; removing row 2 of 3 selects row 1.
				select(Math.min(index,groups.size()-1));
			} else {
				nameField.setText("");
				dirField.setText("");
				extField.setText("");
			}
		} else if (source == okButton) {
			// The vector's contents are replaced in place, so any code holding ide.groups sees the
			// new groups.
			ide.groups.removeAllElements();
			for (int i=0; i<groups.size(); i++) ide.groups.addElement(groups.elementAt(i));
			dispose();
		} else if (source == cancelButton) {
			dispose();
		}
	}
}
