package datarep.intelligence;

import bsh.Interpreter;

import java.util.Vector;

/**
 * The run-time environment shared by the SymbolTable that compiles scripts and the
 * ExpressionEvaluator that runs them: one BeanShell interpreter, whose global name space holds
 * the imports, the symbol map with the live objects, and the compiled scripts by id.
 */
public class SymbolContext {
	/** BeanShell's own "this" is not the form, so scripts name the form by this variable */
	static final String THIS = "__this";

	Interpreter interpreter = new Interpreter();
	SymbolMap symbols;
	Vector scripts = new Vector();

	/** A compiled script: its text and the local symbols (evt, req, ...) of its scope. */
	static class Script {
		String text;
		EventManager[] locals;
	}

	SymbolContext(SymbolMap symbols) {
		this.symbols = symbols;
	}
}
