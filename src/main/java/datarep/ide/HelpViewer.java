package datarep.ide;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import datarep.Workspace;
import datarep.common.MessageBox;

/**
 * A window showing the program's HTML help. Links to other pages open in it; web and mail
 * links go to the system browser. A page missing from the doc directory is looked up among
 * the program's resources under doc/.
 */
public class HelpViewer extends Frame implements HyperlinkListener {

	static HelpViewer viewer;

	JEditorPane page = new JEditorPane();

	HelpViewer() {
		super("Simplicity Help");

		page.setEditable(false);
		page.addHyperlinkListener(this);
		add("Center",new JScrollPane(page));
		setSize(700,550);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				setVisible(false);
			}
		});
	}

	public static void open(File file) {
		try {
			URL url = file.isFile() ? file.toURI().toURL() : HelpViewer.class.getResource("/doc/"+file.getName());

			if (url == null) {
				new MessageBox(Workspace.getFrame(),"Simplicity","Could not find "+file,new String[] {"result"," OK "});
				return;
			}

			if (viewer == null) viewer = new HelpViewer();
			viewer.page.setPage(url);
			viewer.setVisible(true);
			viewer.toFront();
		} catch (Exception e) {
			System.out.println("Could not show "+file+": "+e.getMessage());
		}
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) return;

		if (e.getURL() == null) {
			BrowserLauncher.open(e.getDescription());
		} else if (e.getURL().getProtocol().equals("file") || e.getURL().getProtocol().equals("jar")) {
			try {
				page.setPage(e.getURL());
			} catch (Exception ex) {
				System.out.println("Could not show "+e.getURL());
			}
		} else {
			BrowserLauncher.open(e.getURL().toString());
		}
	}
}
