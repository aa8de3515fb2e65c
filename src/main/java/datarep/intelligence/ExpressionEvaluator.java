package datarep.intelligence;

import bsh.NameSpace;
import bsh.Primitive;
import bsh.TargetError;
import bsh.UtilEvalError;

import java.util.Enumeration;

/**
 * Runs compiled scripts in a SymbolContext. The symbols of the map are bound to their current
 * objects in the global scope, with the form's methods by their bare names; each run has a scope
 * of its own with its locals, except the class code of a form, which is declared in the global
 * scope so that later scripts can call its methods and use its fields. A run never throws: the
 * script's exception is kept for getException() and printed.
 */
public class ExpressionEvaluator {
	SymbolContext context;
	Throwable exception;

	public ExpressionEvaluator(SymbolContext context) {
		this.context = context;
	}

	/** Runs the script with the given id and returns its value (null if it has none or failed). */
	public Object run(int id) {
		return run(id, false);
	}

	/** Runs class code: what the script declares stays in the global scope. */
	public Object declare(int id) {
		return run(id, true);
	}

	synchronized Object run(int id, boolean global) {
		exception = null;
		try {
			SymbolContext.Script script = (SymbolContext.Script) context.scripts.elementAt(id);
			NameSpace top = context.interpreter.getNameSpace();
			Enumeration names = context.symbols.entries.keys();
			while (names.hasMoreElements()) {
				String name = (String) names.nextElement();
				bind(top, name, context.symbols.lookup(name));
			}
			NameSpace ns = global ? top : new NameSpace(top, "script" + id);
			for (int i = 0; i < script.locals.length; i++)
				bind(ns, script.locals[i].getName(), script.locals[i]);
			Object result = context.interpreter.eval(script.text, ns);
			return result == Primitive.VOID ? null : Primitive.unwrap(result);
		} catch (TargetError e) {
			exception = e.getTarget();
		} catch (Throwable e) {
			exception = e;
		}
		System.out.println(exception);
		return null;
	}

	public Object execute(int id) {
		return run(id);
	}

	public Object runMethod(int id) {
		return run(id);
	}

	public Throwable getException() {
		return exception;
	}

	public Throwable getLastException() {
		return getException();
	}

	void bind(NameSpace ns, String name, EventManager symbol) throws UtilEvalError {
		ClassBinding binding = symbol == null ? null : symbol.getBinding();
		Object value = binding == null ? null : binding.getObject();
		if (name.equals("this")) {
			name = SymbolContext.THIS;
			if (value != null)
				ns.importObject(value);
		}
		ns.setVariable(name, value == null ? Primitive.NULL : value, false);
	}
}
