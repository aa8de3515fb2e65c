/*
 * Keeps a styled text pane colored as Java source by recoloring the whole text after every insert
 * or removal. The document listener calls recolor, which queues at most one run on the event
 * queue; run reads the text, resets it to plain and walks it token by token, painting each
 * recognised token. setColors swaps the palette and recolors at once, and append inserts at the
 * end, so the listener recolors the appended text too.
 */
package datarep.javaarea;

import datarep.lawt.TextTarget;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * An editor for Java source that colors keywords, types, literals, numbers, strings, comments
 * and operators as its SyntaxColors say. The Code Sourcerer appends generated code to it.
 */
public class JavaArea extends JTextPane implements TextTarget, DocumentListener, Runnable {
	/**
	 * Each list has a space at both ends and at every boundary, so a word wrapped in spaces
	 * matches only a whole entry: " int " is found in TYPES but " in " is not.
	 */
	static final String KEYWORDS = " abstract assert break case catch class const continue default do else enum"
	    + " extends final finally for goto if implements import instanceof interface native new package private"
	    + " protected public return static strictfp super switch synchronized this throw throws transient try"
	    + " volatile while ";
	static final String TYPES = " boolean byte char double float int long short void ";
	static final String LITERALS = " true false null ";
	static final String OPERATORS = "+-*/%=<>!&|^~?:";

	SyntaxColors colors = new SyntaxColors();
	/**
	 * Set by recolor and cleared first thing in run, so a burst of edits queues a single run.
	 */
	boolean pending;	// a recoloring is queued

	public JavaArea() {
		setFont(new Font("Monospaced", Font.PLAIN, 12));
		getDocument().addDocumentListener(this);
		setColors(colors);
	}

	public String getCode() {
		return getText();
	}

	public void setColors(SyntaxColors colors) {
		this.colors = colors;
		setForeground(colors.plainColor);
		run();
	}

	/** Adds the text at the end. */
	public void append(String text) {
		try {
			getDocument().insertString(getDocument().getLength(), text, null);
		} catch (BadLocationException e) {
		}
	}

	/** Long lines scroll sideways instead of wrapping. */
	public boolean getScrollableTracksViewportWidth() {
		// A pane with no parent yet tracks the width; otherwise it tracks only while its preferred
		// width fits, and a wider pane keeps its own width for the scroll pane to scroll.
		return getParent() == null || getUI().getPreferredSize(this).width <= getParent().getSize().width;
	}

	public void insertUpdate(DocumentEvent e) {
		recolor();
	}

	public void removeUpdate(DocumentEvent e) {
		recolor();
	}

	public void changedUpdate(DocumentEvent e) {
	}

	// the document cannot be changed from inside its own listener
	void recolor() {
		if (!pending) {
			pending = true;
			SwingUtilities.invokeLater(this);
		}
	}

	/** Colors the whole text. */
	public void run() {
		pending = false;
		StyledDocument doc = getStyledDocument();
		String s;
		try {
			s = doc.getText(0, doc.getLength());
		} catch (BadLocationException e) {
			return;
		}
		int n = s.length();
		// Replacing all attributes with plain first drops colors left from earlier runs; the token
		// paints below then only set a foreground.
		paint(doc, 0, n, colors.plainColor, true);
		for (int i = 0, j; i < n; i = j) {
			char c = s.charAt(i);
			Color color = null;
			j = i + 1;
			// Each branch leaves j just past its token, where the next pass starts.
			if (c == '/' && j < n && s.charAt(j) == '/') {
				j = s.indexOf('\n', i);
				if (j < 0) j = n;
				color = colors.commentColor;
			} else if (c == '/' && j < n && s.charAt(j) == '*') {
				j = s.indexOf("*/", i + 2);
				j = j < 0 ? n : j + 2;
				color = colors.commentColor;
			} else if (c == '"' || c == '\'') {
				// A backslash skips the next character, so an escaped quote does not end the
				// string; an unclosed string stops at the end of its line, and Math.min keeps j
				// within the text.
				while (j < n && s.charAt(j) != c && s.charAt(j) != '\n')
					j += s.charAt(j) == '\\' ? 2 : 1;
				j = Math.min(j + 1, n);
				color = colors.stringColor;
			} else if (Character.isDigit(c)) {
				// Letters and dots are taken too, so 0x1F, 1.5 and 10L each color as one number.
				while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '.'))
					j++;
				color = colors.numberColor;
			} else if (Character.isJavaIdentifierStart(c)) {
				while (j < n && Character.isJavaIdentifierPart(s.charAt(j)))
					j++;
				String word = " " + s.substring(i, j) + " ";
				if (KEYWORDS.indexOf(word) >= 0)
					color = colors.keywordColor;
				else if (TYPES.indexOf(word) >= 0)
					color = colors.typeColor;
				else if (LITERALS.indexOf(word) >= 0)
					color = colors.literalColor;
			} else if (OPERATORS.indexOf(c) >= 0) {
				color = colors.operatorColor;
			}
			// Words in no list, whitespace and brackets keep the plain color.
			if (color != null)
				paint(doc, i, j - i, color, false);
		}
	}

	void paint(StyledDocument doc, int start, int length, Color color, boolean replace) {
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		StyleConstants.setForeground(attributes, color);
		doc.setCharacterAttributes(start, length, attributes, replace);
	}
}
