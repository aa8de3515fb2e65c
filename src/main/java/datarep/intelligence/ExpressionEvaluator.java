package datarep.intelligence;

import bsh.NameSpace;
import bsh.Primitive;
import bsh.TargetError;
import bsh.UtilEvalError;

import java.util.Enumeration;

/**
 * Runs compiled scripts in a SymbolContext. Each run sees every symbol of the map and the locals
 * of its own scope bound to their current objects, and the form's methods by their bare names.
 * A run never throws: the script's exception is kept for getException() and printed.
 */
public class ExpressionEvaluator {
	SymbolContext context;
	Throwable exception;

	public ExpressionEvaluator(SymbolContext context) {
		this.context = context;
	}

	/** Runs the script with the given id and returns its value (null if it has none or failed). */
	public synchronized Object run(int id) {
		exception = null;
		try {
			SymbolContext.Script script = (SymbolContext.Script) context.scripts.elementAt(id);
			NameSpace ns = new NameSpace(context.interpreter.getNameSpace(), "script" + id);
			Enumeration names = context.symbols.entries.keys();
			while (names.hasMoreElements()) {
				String name = (String) names.nextElement();
				bind(ns, name, context.symbols.lookup(name));
			}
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
