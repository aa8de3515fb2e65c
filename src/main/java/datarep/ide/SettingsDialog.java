/*
 * Keeps the font of the project tree and file list in a properties file in the home directory.
 * Each constructor loads that file first. In apply mode the stored font is set and the constructor
 * returns before building any component. Otherwise the dialog shows a font and a size choice; OK
 * stores them, applies them and writes the file, while Cancel or closing the window changes
 * nothing.
 */
package datarep.ide;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * The IDE's preferences: the font of the project tree and the file list. They are kept in
 * preferences.properties in the home directory. Built with apply set, the dialog only
 * applies the stored preferences and does not show.
 */
public class SettingsDialog extends Dialog implements ActionListener {

	/**
	 * Only these names and sizes can be picked; a stored value outside them is not selected in the
	 * choice.
	 */
	static final String[] FONTS = {"Dialog","SansSerif","Serif","Monospaced"};
	static final String[] SIZES = {"10","11","12","13","14","16","18"};

	IdeFrame ide;
	Properties preferences = new Properties();

	Choice fontChoice = new Choice();
	Choice sizeChoice = new Choice();
	Button okButton = new Button(" OK ");
	Button cancelButton = new Button("Cancel");

	public SettingsDialog(IdeFrame ide) {
		this(ide,false);
	}

	public SettingsDialog(IdeFrame ide, boolean apply) {
		super(ide,"Preferences",true);
		this.ide = ide;

		// A missing or unreadable file leaves preferences empty, which means the current fonts are
		// kept.
		load();

		if (apply) {
			applyPreferences();
			// No components or listeners are added in this mode, so the dialog has nothing to
			// show.
			return;
		}

		for (int i=0; i<FONTS.length; i++) fontChoice.add(FONTS[i]);
		for (int i=0; i<SIZES.length; i++) sizeChoice.add(SIZES[i]);
		fontChoice.select(preferences.getProperty("font","Dialog"));
		sizeChoice.select(preferences.getProperty("size","12"));

		Panel fields = new Panel(new FlowLayout(FlowLayout.LEFT));
		fields.add(new Label("List font:"));
		fields.add(fontChoice);
		fields.add(sizeChoice);

		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		setLayout(new BorderLayout());
		add("Center",fields);
		add("South",buttons);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});

		pack();
		setLocationRelativeTo(ide);
		setVisible(true);
	}

	File getFile() {
		return new File(AppPaths.getHomeDirectory(),"preferences.properties");
	}

	void load() {
		try {
			FileInputStream in = new FileInputStream(getFile());
			preferences.load(in);
			in.close();
		} catch (Exception e) {
		}
	}

	void applyPreferences() {
		String font = preferences.getProperty("font");
		// Without a stored font nothing is applied; a missing size defaults to 12, and a
		// non-numeric one makes parseInt throw.
		if (font == null) return;

		Font f = new Font(font,Font.PLAIN,Integer.parseInt(preferences.getProperty("size","12")));
		ide.tree.setFont(f);
		ide.fileList.setFont(f);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			preferences.setProperty("font",fontChoice.getSelectedItem());
			preferences.setProperty("size",sizeChoice.getSelectedItem());
			applyPreferences();
			ide.tree.repaint();

			// The new font is already applied, so it stays for this session even if writing the
			// file fails.
			try {
				FileOutputStream out = new FileOutputStream(getFile());
				preferences.store(out,"Simplicity IDE preferences");
				out.close();
			} catch (Exception ex) {
				ide.showError("Could not write preferences");
			}
		}
		dispose();
	}
}
