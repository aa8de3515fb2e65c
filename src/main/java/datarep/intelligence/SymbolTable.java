package datarep.intelligence;

import bsh.NameSpace;
import bsh.Parser;

import java.io.StringReader;
import java.util.Vector;

/**
 * The compiler side of the scripts. It keeps the imports, opens a scope of local symbols (evt,
 * req, res, config) around a compile, checks the syntax and files the script under an id that
 * the ExpressionEvaluator runs. Free names are resolved at run time against the SymbolMap.
 */
public class SymbolTable {
	SymbolMap symbols;
	SymbolContext context;
	Vector scope;	// the locals of the scope being compiled, null outside a scope
	String error;	// the message of the last failed compile

	/** The first source is blank; every compile brings its own. */
	public SymbolTable(ScriptSource source, SymbolMap symbols) {
		this.symbols = symbols;
		context = new SymbolContext(symbols);
	}

	public SymbolContext getContext() {
		return context;
	}

	/** Drops all symbols; the composer adds them again. Compiled scripts keep their ids. */
	public void clear() {
		symbols.entries.clear();
	}

	/** addImport("javax.servlet.", "*") imports a package, addImport("java.util.", "Vector") one class. */
	public void addImport(String prefix, String name) {
		NameSpace global = context.interpreter.getNameSpace();
		if (name.equals("*"))
			global.importPackage(prefix.endsWith(".") ? prefix.substring(0, prefix.length() - 1) : prefix);
		else
			global.importClass(prefix + name);
	}

	public void importPackage(String prefix, String name) {
		addImport(prefix, name);
	}

	public void beginCompile() {
		scope = new Vector();
	}

	public void endCompile() {
		scope = null;
	}

	public void enterScope() {
		beginCompile();
	}

	public void exitScope() {
		endCompile();
	}

	public void beginUpdate() {
		beginCompile();
	}

	public void endUpdate() {
		endCompile();
	}

	/** Inside a scope: the local of that name, made on first use. Outside: the global symbol. */
	public EventManager findEventManager(String name) {
		if (scope == null)
			return symbols.lookup(name);
		for (int i = 0; i < scope.size(); i++) {
			EventManager local = (EventManager) scope.elementAt(i);
			if (local.getName().equals(name))
				return local;
		}
		EventManager local = new EventManager(name);
		scope.addElement(local);
		return local;
	}

	public EventManager getVariable(String name) {
		return findEventManager(name);
	}

	public EventManager lookup(String name) {
		return findEventManager(name);
	}

	/**
	 * Checks the syntax without running anything. Returns the script's id, or -1 after printing
	 * the syntax error.
	 */
	public int compile(ScriptSource source) {
		// the ';' ends a last statement written without one
		String text = replaceThis(source.getText()) + "\n;";
		try {
			Parser parser = new Parser(new StringReader(text));
			while (!parser.Line())
				;
		} catch (Throwable e) {
			error = e.getMessage();
			System.out.println("Syntax error: " + error);
			return -1;
		}
		SymbolContext.Script script = new SymbolContext.Script();
		script.text = text;
		script.locals = new EventManager[scope == null ? 0 : scope.size()];
		if (scope != null)
			scope.copyInto(script.locals);
		synchronized (context.scripts) {
			context.scripts.addElement(script);
			return context.scripts.size() - 1;
		}
	}

	public int addSource(ScriptSource source) {
		return compile(source);
	}

	/** The message of the last syntax error. */
	public String getError() {
		return error;
	}

	/**
	 * A class by its full name, through the interpreter's class manager: the program's classes,
	 * then the thread's context class loader, then the project's class path.
	 */
	public Class loadClass(String name) throws ClassNotFoundException {
		Class c = context.interpreter.getClassManager().classForName(name);
		if (c == null)
			c = datarep.Application.getBeanClassLoader().loadClass(name);
		return c;
	}

	/** Replaces the word this, outside strings and comments, by the variable that holds the form. */
	static String replaceThis(String s) {
		StringBuffer b = new StringBuffer();
		int n = s.length();
		for (int i = 0, j; i < n; i = j) {
			char c = s.charAt(i);
			j = i + 1;
			if (c == '"' || c == '\'') {
				while (j < n && s.charAt(j) != c && s.charAt(j) != '\n')
					j += s.charAt(j) == '\\' ? 2 : 1;
				j = Math.min(j + 1, n);
			} else if (c == '/' && j < n && s.charAt(j) == '/') {
				j = s.indexOf('\n', i);
				if (j < 0) j = n;
			} else if (c == '/' && j < n && s.charAt(j) == '*') {
				j = s.indexOf("*/", i + 2);
				j = j < 0 ? n : j + 2;
			} else if (Character.isJavaIdentifierStart(c)) {
				while (j < n && Character.isJavaIdentifierPart(s.charAt(j)))
					j++;
				if (j - i == 4 && s.startsWith("this", i)) {
					b.append(SymbolContext.THIS);
					continue;
				}
			}
			b.append(s, i, j);
		}
		return b.toString();
	}
}
