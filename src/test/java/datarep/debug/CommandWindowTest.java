/*
 * Builds a symbol table whose map holds one part, label1, bound to an AWT Label, opens a
 * CommandWindow on it and sends an action event from its input field carrying two statements. The
 * test checks that the window shows, that the first statement changed the label, and that the
 * output ends with the value of the last expression, the length 5 of "typed".
 */
package datarep.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import datarep.intelligence.ClassBinding;
import datarep.intelligence.EventManager;
import datarep.intelligence.ExpressionEvaluator;
import datarep.intelligence.ScriptSource;
import datarep.intelligence.SymbolMap;
import datarep.intelligence.SymbolTable;

import java.awt.EventQueue;
import java.awt.Label;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

class CommandWindowTest {
	@Test
	void runsStatementTypedIntoItsField() throws Exception {
		SymbolMap symbols = new SymbolMap(200);
		SymbolTable symbolTable = new SymbolTable(new ScriptSource(" "), symbols);
		ExpressionEvaluator evaluator = new ExpressionEvaluator(symbolTable.getContext());
		Label label1 = new Label("old");
		EventManager part = new EventManager("label1");
		part.addBinding(new ClassBinding(Label.class, label1));
		symbols.add(part);
		CommandWindow[] cw = new CommandWindow[1];
		// Construction and dispatch run on the event thread, so both statements have run by the
		// time invokeAndWait returns.
		EventQueue.invokeAndWait(() -> {
			cw[0] = new CommandWindow(symbolTable, symbolTable.getContext(), evaluator);
			cw[0].input.setText("label1.setText(\"typed\"); label1.getText().length()");
			cw[0].input.dispatchEvent(new ActionEvent(cw[0].input, ActionEvent.ACTION_PERFORMED, ""));
		});
		assertTrue(cw[0].isShowing());
		assertEquals("typed", label1.getText());
		assertTrue(cw[0].output.getText().endsWith("5\n"), cw[0].output.getText());
		EventQueue.invokeAndWait(() -> cw[0].dispose());
	}
}
