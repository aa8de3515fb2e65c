package datarep.debug;

import datarep.intelligence.ExpressionEvaluator;
import datarep.intelligence.ScriptSource;
import datarep.intelligence.SymbolContext;
import datarep.intelligence.SymbolTable;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A console on the live form: each statement typed into the field is compiled with the symbol
 * table and run with the evaluator; its value or exception is printed above.
 */
public class CommandWindow extends Frame implements ActionListener {
	SymbolTable table;
	ExpressionEvaluator evaluator;
	TextArea output = new TextArea("", 15, 60, TextArea.SCROLLBARS_VERTICAL_ONLY);
	TextField input = new TextField(60);

	/** The evaluator runs in the context; the window opens at once. */
	public CommandWindow(SymbolTable table, SymbolContext context, ExpressionEvaluator evaluator) {
		super("Command Window");
		this.table = table;
		this.evaluator = evaluator;
		output.setEditable(false);
		add(output, BorderLayout.CENTER);
		add(input, BorderLayout.SOUTH);
		input.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		pack();
		setVisible(true);
		input.requestFocus();
	}

	public void actionPerformed(ActionEvent e) {
		String line = input.getText();
		if (line.trim().equals(""))
			return;
		input.setText("");
		output.append("> " + line + "\n");
		int id = table.compile(new ScriptSource(line));
		if (id == -1) {
			output.append("Syntax error: " + table.getError() + "\n");
			return;
		}
		Object result = evaluator.run(id);
		if (evaluator.getException() != null)
			output.append("Exception: " + evaluator.getException() + "\n");
		else if (result != null)
			output.append(result + "\n");
	}
}
