package datarep.ide;

import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Vector;

/**
 * A window that shows everything written to System.out and System.err, which still reach
 * their old streams too. Double-clicking a line hands it to the error handlers, the first
 * that recognizes it acts on it. Closing the window only hides it.
 */
public class Console extends Frame {

	TextArea text = new TextArea("",12,80,TextArea.SCROLLBARS_VERTICAL_ONLY);
	Vector handlers = new Vector(2,2);

	public Console() {
		super("Console");

		text.setEditable(false);
		text.setFont(new Font("Monospaced",Font.PLAIN,12));
		add("Center",text);

		text.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) handleLine(currentLine());
			}
		});

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				setVisible(false);
			}
		});

		System.setOut(new PrintStream(new ConsoleStream(System.out),true));
		System.setErr(new PrintStream(new ConsoleStream(System.err),true));

		pack();
		setVisible(true);
	}

	public void addErrorHandler(ConsoleErrorHandler handler) {
		handlers.addElement(handler);
	}

	String currentLine() {
		String s = text.getText();
		int caret = Math.min(text.getCaretPosition(),s.length());
		int start = s.lastIndexOf('\n',caret-1)+1;
		int end = s.indexOf('\n',caret);
		return s.substring(start,(end < 0) ? s.length() : end);
	}

	void handleLine(String line) {
		for (int i=0; i<handlers.size(); i++) {
			if (((ConsoleErrorHandler)handlers.elementAt(i)).handle(line)) return;
		}
	}

	/**
	 * Copies each byte to the old stream and appends the text to the window.
	 */
	class ConsoleStream extends OutputStream {

		PrintStream old;

		ConsoleStream(PrintStream old) {
			this.old = old;
		}

		public void write(int b) {
			write(new byte[] {(byte)b},0,1);
		}

		public void write(byte[] b, int off, int len) {
			old.write(b,off,len);
			text.append(new String(b,off,len));
		}
	}
}
