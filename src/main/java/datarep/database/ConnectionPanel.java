/*
 * Settings panel that edits the JDBC connection stored in a Database: driver class, URL, three
 * flags, and connection properties kept as "name=value" lines in a list. The constructor fills the
 * controls from the Database. Selecting a list line loads it into the name and value fields, and
 * each edit in those fields writes the line back. The connect button toggles between connect,
 * which loads the driver, opens the connection and on success copies the settings into the
 * Database and rebuilds its connection node, and disconnect. While a connection is open the
 * editing controls are disabled.
 */
package datarep.database;

import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;
import datarep.common.Spacer;
import datarep.lawt.CardPanel;
import datarep.lawt.ComboField;
import datarep.lawt.InfoLabel;
import datarep.lawt.ItemList;
import datarep.lawt.PropertyChoice;
import datarep.lawt.PushButton;
import datarep.lawt.RenamableLabel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

public class ConnectionPanel extends CardPanel implements ActionListener, TextListener, ItemListener {
	
	Database database;
	
	/**
	 * Preset choices for the driver combo; because the field is made editable in the constructor,
	 * any typed class name can be used as well.
	 */
	String driverNames[] = {
		"com.pointbase.net.netJDBCDriver",
		"jdbc.SimpleText.SimpleTextDriver"
	};
	String urls[] = {
		"jdbc:pointbase://127.0.0.1/sample",
		"jdbc:SimpleText"
	};
	ComboField driverField = new ComboField(driverNames,0,85);
	ComboField urlField = new ComboField(urls,0,85);
	/**
	 * Each line has the form "name=value"; connect and loadSelectedProperty split it at the first
	 * '='.
	 */
	ItemList propertyList = new ItemList();
	PropertyChoice readOnlyBox = new PropertyChoice("Set connection to be read-only to improve performance",false);
	PropertyChoice autoCommitBox = new PropertyChoice("Commit all changes immediately",true);
	PropertyChoice autoConnectBox = new PropertyChoice("Connect to database automatically on program startup",false);
	
	RenamableLabel nameField = new RenamableLabel(15);
	RenamableLabel valueField = new RenamableLabel(15);
	
	PushButton addButton = new PushButton("Add new");
	PushButton deleteButton = new PushButton("Delete");
	
	PushButton connectButton = new PushButton("  Connect  ");
	InfoLabel statusLabel = new InfoLabel("Not connected");
	
	public ConnectionPanel(Database database) {
		Container panel1,panel2,panel3;
		
		this.database = database;
		
		driverField.setEditable(true);
		urlField.setEditable(true);
		// The preset choices stay in place unless the Database already has a saved driver or URL.
		if (database.driver != null) driverField.setText(database.driver);
		if (database.url != null) urlField.setText(database.url);
		
		Property prop;
		// Only Property children become list lines, so the action nodes that connect adds as plain
		// nodes are skipped.
		if (database.connectionNode != null) {
			Enumeration en = database.connectionNode.elements();
			while (en.hasMoreElements()) {
				Object obj = en.nextElement();
				if (obj instanceof Property) {
					prop = (Property)obj;
					propertyList.addItem(new StringBuffer(String.valueOf(prop.name)).append('=').append(prop.value).toString());
				}
			}
		}
		
		readOnlyBox.setState(database.readonly);
		autoCommitBox.setState(database.autocommit);
		autoConnectBox.setState(database.autoconnect);
		
		panel1 = new CardPanel(new LeftSideLayout(true));
		panel1.add(new InfoLabel("JDBC driver:"));
		panel1.add(driverField);
		panel1.add(new InfoLabel("URL to connect to:"));
		panel1.add(urlField);
		panel1.add(readOnlyBox);
		panel1.add(autoCommitBox);
		panel1.add(autoConnectBox);
		
		panel2 = new CardPanel(new LeftSideLayout(true));
		panel2.add(addButton);
		panel2.add(new Spacer(5,5));
		panel2.add(deleteButton);
		panel2.add(new Spacer(5,5));
		panel2.add(new InfoLabel("Name:"));
		panel2.add(nameField);
		panel2.add(new InfoLabel("Value:"));
		panel2.add(valueField);
		
		panel3 = new GroupBoxPanel("Properties",new BorderLayout(5,5));
		panel3.add("East",panel2);
		panel3.add("Center",propertyList);
		
		panel2 = new CardPanel(new BorderLayout(5,5));
		panel2.add("West",connectButton);
		panel2.add("Center",statusLabel);
		
		setLayout(new BorderLayout(5,5));
		add("North",panel1);
		add("Center",panel3);
		add("South",panel2);
		
		nameField.addTextListener(this);
		valueField.addTextListener(this);
		
		addButton.addActionListener(this);
		deleteButton.addActionListener(this);
		
		propertyList.addItemListener(this);
		
		connectButton.addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent ae) {
		int index;
		
		if(ae.getSource() == addButton) {
			// A placeholder line is appended and selected, and its text is loaded into the fields
			// so that typing replaces it.
			propertyList.addItem("name=value");
			propertyList.select(propertyList.getItemCount()-1);
			loadSelectedProperty();
		}
		if(ae.getSource() == deleteButton) {
			index = propertyList.getSelectedIndex();
			if (index < 0) return;
			
			propertyList.removeItem(index);
			// The same position stays selected unless the last line was removed; e.g. deleting
			// index 2 of 3 leaves 2 lines and selects index 1, while deleting index 0 of 3 keeps
			// index 0.
			propertyList.select(index - (index >= propertyList.getItemCount() ? 1 : 0));
			loadSelectedProperty();
		}
		
		if (ae.getSource() == connectButton) {
			// The button state follows whether the Database holds a connection, not the button
			// label.
			if (database.getConnection() == null) {
				connect();
			}
			else {
				disconnect();
			}
		}
	}
	
	public void itemStateChanged(ItemEvent ie) {
		if(ie.getSource() == propertyList) {
			loadSelectedProperty();
		}
	}
	
	/**
	 * Every text change in the name or value field rewrites the list line at once.
	 */
	public void textValueChanged(TextEvent te) {
		updatePropertyFromFields();
	}
	
	/**
	 * Joins the two fields as "name=value" and replaces the selected line; with nothing selected,
	 * a new line is appended and selected, so typing with no selection creates an entry.
	 */
	private void updatePropertyFromFields() {
		int index = propertyList.getSelectedIndex();
		if (index < 0) {
			int i = propertyList.getItemCount();
			propertyList.insertItem(new StringBuffer(String.valueOf(nameField.getText())).append('=').append(valueField.getText()).toString(),i);
			propertyList.select(i);
			return;
		}
		else {
			propertyList.replaceItem(new StringBuffer(String.valueOf(nameField.getText())).append('=').append(valueField.getText()).toString(),index);
		}
	}
	
	/**
	 * Splits at the first '=', so a value may contain '='; e.g. "a=b=c" gives name "a" and value
	 * "b=c". With no selection both fields are cleared.
	 */
	public void loadSelectedProperty() {
		String prop = propertyList.getSelectedItem();
		if (prop == null) {
			nameField.setText("");
			valueField.setText("");
		}
		else {
			int i = prop.indexOf('=');
			nameField.setText(prop.substring(0,i));
			valueField.setText(prop.substring(i+1));
		}
	}
	
	public void connect() {
		Driver d;
		Properties p;
		int i;
		
		try {
			// The driver is created directly by class name through its no-argument constructor
			// rather than being looked up through DriverManager; a load failure only sets the
			// status text and leaves everything else unchanged.
			d = (Driver)Class.forName(driverField.getValue()).newInstance();
		}
		catch (Exception e) {
			statusLabel.setText(new StringBuffer("Could not load JDBC driver: ").append(driverField.getValue()).toString());
			return;
		}
		
		// Lines with the same name collapse, because a later put replaces the earlier value.
		p = new Properties();
		String properties[] = propertyList.getItems();
		for (i = 0; i < properties.length; i++) {
			int index = properties[i].indexOf('=');
			p.put(properties[i].substring(0,index),properties[i].substring(index+1));
		}
		
		try {
			database.setConnection(d.connect(urlField.getValue(),p));
			// Driver.connect returns null when the driver does not accept the URL; throwing here
			// sends that case down the same reset path as other failures.
			if (database.getConnection() == null) {
				throw new Exception(new StringBuffer("Could not connect to ").append(urlField.getValue()).toString());
			}
			
			connectButton.setLabel("Disconnect");
			DatabaseMetaData dmd = database.getConnection().getMetaData();
			statusLabel.setText(new StringBuffer("Connected to ").append(dmd.getDriverName()).append(' ').append(dmd.getDriverVersion()).toString());
			
			// Settings are saved to the Database only after a successful connect, so a failed
			// attempt keeps the previously stored values.
			database.driver = driverField.getValue();
			database.url = urlField.getText();
			database.readonly = readOnlyBox.getState();
			database.autocommit = autoCommitBox.getState();
			database.autoconnect = autoConnectBox.getState();
			
			// Existing children are stashed so that addNode and addProperty reuse nodes with the
			// same name, keeping their children; clearBuffer then drops any child that was not
			// added again, such as a removed property.
			database.connectionNode.moveAllToBuffer();
			// Marking the node valid allows it to report itself as expandable.
			database.connectionNode.valid = true;
			database.connectionNode.addNode("< Open Connection >").setOpened(true);
			database.connectionNode.addNode("< Close Connection >").setOpened(true);
			database.connectionNode.addNode("< Commit Changes >").setOpened(true);
			database.connectionNode.addNode("< Rollback Changes >").setOpened(true);
			for (i = 0; i < properties.length; i++) {
				int index = properties[i].indexOf('=');
				database.connectionNode.addProperty(properties[i].substring(0,index),properties[i].substring(index+1)).setOpened(true);
			}
			database.connectionNode.clearBuffer();
			
			// Failures here are ignored, so a driver that rejects read-only or auto-commit still
			// stays connected.
			try { database.getConnection().setReadOnly(database.readonly); } catch (SQLException sqle) {}
			try { database.getConnection().setAutoCommit(database.autocommit); } catch (SQLException sqle) {}
			
			// Locking the controls keeps the displayed settings in line with the open connection.
			setFieldsDisabled(true);
		}
		catch (Exception e) {
			statusLabel.setText(e.getMessage());
			database.setConnection(null);
			connectButton.setLabel("  Connect  ");
			setFieldsDisabled(false);
		}
	}
	
	/**
	 * Does nothing without a connection. An error from close is shown in the status text, but the
	 * connection is still cleared and the controls are unlocked. DatabaseToolFrame.dispose calls
	 * this.
	 */
	public void disconnect() {
		if (database.getConnection() == null) return;
		
		try {
			database.getConnection().close();
			statusLabel.setText("Not connected");
		}
		catch (Exception e) {
			statusLabel.setText(new StringBuffer(String.valueOf(e.getClass().getName())).append(": ").append(e.getMessage()).toString());
		}
		database.setConnection(null);
		connectButton.setLabel("  Connect  ");
		setFieldsDisabled(false);
	}
	
	/**
	 * The connect button and status label are left out, so the user can always disconnect.
	 */
	private void setFieldsDisabled(boolean disable) {
		driverField.setEnabled(!disable);
		urlField.setEnabled(!disable);
		propertyList.setEnabled(!disable);
		readOnlyBox.setEnabled(!disable);
		autoCommitBox.setEnabled(!disable);
		autoConnectBox.setEnabled(!disable);
		nameField.setEnabled(!disable);
		valueField.setEnabled(!disable);
		addButton.setEnabled(!disable);
		deleteButton.setEnabled(!disable);
	}
}
