package datarep.javaarea;

import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JScrollPane;

/**
 * A JavaArea in a scroll pane, sized by rows and columns of its font.
 */
public class CodeArea extends JScrollPane {
	JavaArea editor = new JavaArea();

	public CodeArea(String text, int rows, int cols) {
		setViewportView(editor);
		editor.setText(text);
		FontMetrics fm = editor.getFontMetrics(editor.getFont());
		getViewport().setPreferredSize(new Dimension(cols * fm.charWidth('m'), rows * fm.getHeight()));
	}

	public JavaArea getEditor() {
		return editor;
	}

	public String getText() {
		return editor.getText();
	}

	public void setText(String text) {
		editor.setText(text);
	}
}
