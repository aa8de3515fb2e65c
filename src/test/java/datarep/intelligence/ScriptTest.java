/*
 * Tests the script interpreter through symbols bound to a real Frame and Button, compiling script
 * text with the SymbolTable and running the returned id on an ExpressionEvaluator built from that
 * table's context. The fields share one SymbolMap, so the names the constructor adds are the names
 * compiled scripts resolve. Each test then checks the bound objects or the exception the evaluator
 * recorded.
 */
package datarep.intelligence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.IOException;

import org.junit.jupiter.api.Test;

/** The interpreter as the Composer drives it: the symbols of a form, then compile and run. */
class ScriptTest {
	SymbolMap symbols = new SymbolMap(200);
	SymbolTable symbolTable = new SymbolTable(new ScriptSource(" "), symbols);
	ExpressionEvaluator evaluator = new ExpressionEvaluator(symbolTable.getContext());
	Frame form = new Frame();
	Button button1 = new Button("OK");

	ScriptTest() {
		// as Application.rebuildSymbols does
		symbolTable.clear();
		// Binding the form under "this" lets scripts call its methods with no receiver, as the
		// bare setTitle in the second test does.
		EventManager namedForm = new EventManager("this");
		namedForm.addBinding(new ClassBinding(Frame.class, form));
		symbols.add(namedForm);
		EventManager namedPart = new EventManager("button1");
		namedPart.addBinding(new ClassBinding(Button.class, button1));
		symbols.add(namedPart);
	}

	@Test
	void scriptChangesBoundPart() {
		int id = symbolTable.compile(new ScriptSource(
		    "import java.util.*;\nVector v = new Vector();\nv.addElement(\"Pressed\");\nbutton1.setLabel((String) v.firstElement());"));
		evaluator.run(id);
		assertNull(evaluator.getException());
		assertEquals("Pressed", button1.getLabel());
	}

	@Test
	void thisAndEvtAreBoundAsEventResponderBindsThem() {
		symbolTable.beginCompile();
		// The evt manager is found while compiling and rebound before each run, so one compiled id
		// sees a new event each time: the runs set the title to "first", then "second".
		EventManager evtManager = symbolTable.findEventManager("evt");
		int id = symbolTable.compile(new ScriptSource("if (evt.getSource() == this) setTitle(evt.getActionCommand());"));
		symbolTable.endCompile();
		for (String command : new String[] {"first", "second"}) {
			ActionEvent evt = new ActionEvent(form, ActionEvent.ACTION_PERFORMED, command);
			evtManager.setBinding(new ClassBinding(evt.getClass(), evt));
			evaluator.run(id);
			assertEquals(command, form.getTitle());
		}
	}

	@Test
	void scriptExceptionIsRecordedNotThrown() {
		// as ServletMethodsPanel.invokeService compiles and runs
		symbolTable.enterScope();
		ClassBinding res = new ClassBinding(StringBuffer.class);
		// Only the type is bound at compile time, inside an entered scope; the buffer is set after
		// exitScope and still receives the append, so the value is read when the script runs.
		symbolTable.getVariable("res").bind(res);
		int id = symbolTable.compile(new ScriptSource("res.append(\"sent\"); throw new IOException(\"boom\");"));
		symbolTable.exitScope();
		StringBuffer out = new StringBuffer();
		res.setValue(out);
		// The IOException does not escape execute; it is kept as the last exception, and the
		// append before the throw has already taken effect.
		evaluator.execute(id);
		assertEquals("sent", out.toString());
		assertTrue(evaluator.getLastException() instanceof IOException);
		assertEquals("boom", evaluator.getLastException().getMessage());
		evaluator.runMethod(symbolTable.addSource(new ScriptSource("button1.getLabel();")));
		assertNull(evaluator.getException());
	}

	@Test
	void syntaxErrorCompilesToMinusOne() {
		symbolTable.beginUpdate();
		// The syntax error on the second line makes addSource give -1, and the valid first
		// statement is not run, so the label stays "OK".
		int id = symbolTable.addSource(new ScriptSource("button1.setLabel(\"ran\");\nint x = ;"));
		symbolTable.endUpdate();
		assertEquals(-1, id);
		assertEquals("OK", button1.getLabel());
	}
}
