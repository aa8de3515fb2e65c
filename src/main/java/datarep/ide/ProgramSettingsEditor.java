/*
 * Edits the palette style and the code editor colours of a ProgramSettings in a modal form. The
 * constructor reads each colour by reflection from the SyntaxColors field named in colorFields and
 * shows it as hex text. OK parses every field first and only then writes all colours back,
 * followed by the palette style. Cancel, or a closing OK, disposes the dialog.
 */
package datarep.ide;

import datarep.common.MessageBox;
import datarep.javaarea.SyntaxColors;
import datarep.lawt.BaseDialog;
import datarep.simplicity.ToolContext;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Modal editor of the program-wide settings: the Composer palette's layout and the code
 * editor's colors (as #RRGGBB). Values are written back on OK; the caller saves them.
 */
public class ProgramSettingsEditor extends BaseDialog implements ActionListener {

	/**
	 * Public Color field names of SyntaxColors; entry i pairs with colorLabels[i] and
	 * colorText[i], so both arrays must keep the same length and order.
	 */
	static final String[] colorFields = {
		"plainColor","keywordColor","typeColor","stringColor",
		"numberColor","commentColor","operatorColor","literalColor"
	};
	static final String[] colorLabels = {
		"Plain text","Keywords","Types","Strings","Numbers","Comments","Operators","Literals"
	};

	ProgramSettings settings;

	Choice paletteChoice = new Choice();
	TextField[] colorText = new TextField[colorFields.length];

	Button okButton = new Button("OK");
	Button cancelButton = new Button("Cancel");

	public ProgramSettingsEditor(IdeFrame ide, ProgramSettings settings) {

		super(ide,"Program Settings",true);
		this.settings = settings;

		paletteChoice.add("Grid");
		paletteChoice.add("Single row");
		// Any style other than ROW is shown as Grid.
		paletteChoice.select((settings.palleteProp.paletteStyle == ToolContext.ROW) ? 1 : 0);

		Panel fields = new Panel(new GridLayout(0,2,5,2));
		fields.add(new Label("Palette layout"));
		fields.add(paletteChoice);

		for (int i=0; i<colorFields.length; i++) {
			colorText[i] = new TextField(hex(color(settings.editorProp,colorFields[i])),8);
			fields.add(new Label(colorLabels[i]+" color"));
			fields.add(colorText[i]);
		}

		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);

		setLayout(new BorderLayout(5,5));
		add("Center",fields);
		add("South",buttons);

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		packOver(ide);
		setVisible(true);
	}

	static Color color(SyntaxColors colors, String field) {
		try {
			// Any reflection failure, such as a misspelt field name, yields black, which shows as
			// #000000.
			return (Color)SyntaxColors.class.getField(field).get(colors);
		} catch (Exception e) {
			return Color.black;
		}
	}

	static String hex(Color c) {
		// getRGB carries alpha in the top byte, which the mask drops; blue (0,0,255) gives "ff",
		// padded to "0000ff" and shown as "#0000FF".
		String s = Integer.toHexString(c.getRGB() & 0xffffff);
		while (s.length() < 6) s = "0"+s;
		return "#"+s.toUpperCase();
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == okButton) {
			Color[] colors = new Color[colorFields.length];

			for (int i=0; i<colorFields.length; i++) {
				try {
					// Color.decode also takes forms such as "0x0000FF" or the decimal "255", both
					// giving blue.
					colors[i] = Color.decode(colorText[i].getText().trim());
				} catch (NumberFormatException ex) {
					new MessageBox((IdeFrame)getOwner(),"Simplicity",
						colorLabels[i]+" color is not of the form #RRGGBB",new String[] {"result"," OK "});
					// Parsing every field before writing any means a bad entry leaves the settings
					// untouched and the dialog open.
					return;
				}
			}

			try {
				// An exception stops the loop at that field without a message, and the palette
				// style below is still stored.
				for (int i=0; i<colorFields.length; i++) {
					SyntaxColors.class.getField(colorFields[i]).set(settings.editorProp,colors[i]);
				}
			} catch (Exception ex) {
			}

			settings.palleteProp.paletteStyle =
				(paletteChoice.getSelectedIndex() == 1) ? ToolContext.ROW : ToolContext.GRID;
		}

		dispose();
	}
}
