/*
 * Dialog that shows three tabs over one Database: connection settings, the SQL builder and UI
 * mapping. The constructor sizes it, centers it on the screen and shows it before attaching its
 * listeners. Selecting the SQL builder tab reloads its table list so that it reflects the current
 * connection. Closing the window only hides it, while dispose closes any open connection first.
 */
package datarep.database;

import datarep.common.TabbedCardPanel;
import datarep.lawt.BaseDialog;
import datarep.simplicity.Application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class DatabaseToolFrame extends BaseDialog implements WindowListener, ItemListener {
	
	TabbedCardPanel tabs;
	ConnectionPanel connectionPanel;
	QueryPanel sqlBuilderPanel;
	NodeEditorPanel uiMappingPanel;
	
	public DatabaseToolFrame(Database db, Application program) {
		super(program, "Database Tool", false);
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		
		tabs = new TabbedCardPanel();
		connectionPanel = new ConnectionPanel(db);
		sqlBuilderPanel = new QueryPanel(db,program);
		uiMappingPanel = new NodeEditorPanel(db,program);
		tabs.add("Connection",connectionPanel);
		tabs.add("SQL Builder",sqlBuilderPanel);
		tabs.add("UI Mapping",uiMappingPanel);
		
		setLayout(new BorderLayout());
		add("Center",tabs);
		pack();
		
		Dimension screen = getToolkit().getScreenSize();
		// Centers the packed dialog on the screen.
		setLocation((screen.width-getSize().width)/2, (screen.height-getSize().height)/2);
		
		show();
		addWindowListener(this);
		tabs.addItemListener(this);
	}
	
	public void itemStateChanged(ItemEvent ie) {
		if(ie.getSource() == tabs) {
			// Tables are reloaded on every switch to this tab, since a connection may have opened
			// or closed in the meantime.
			if (tabs.getSelectedCard() == sqlBuilderPanel) {
				sqlBuilderPanel.loadTables();
			}
		}
	}
	
	public void windowOpened(WindowEvent e) {}
	/**
	 * Hiding keeps the panels and any open connection for later reuse.
	 */
	public void windowClosing(WindowEvent e) {setVisible(false);}
	public void windowClosed(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
	
	public void dispose() {
		// The connection is closed before the window's resources are released.
		connectionPanel.disconnect();
		super.dispose();
	}
}
