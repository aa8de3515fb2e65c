package datarep;

import java.awt.Frame;
import java.io.File;

import datarep.ide.IdeApp;
import datarep.ide.IdeFrame;

/**
 * What generated code needs to know about the project a file lies in, answered by the
 * running IDE; without an IDE there is no package, no codebase and no owner frame.
 */
public class Workspace {

	static IdeFrame getIDE() {
		return (IdeApp.instance == null) ? null : IdeApp.instance.getIDE();
	}

	/**
	 * The package of a file, from its place under the project classpath.
	 */
	public static String packageOf(File file) {
		IdeFrame ide = getIDE();
		return (ide == null) ? "" : ide.getPackageName(file);
	}

	/**
	 * The codebase for an applet tag: the source root of the project, "" for none.
	 */
	public static String codebaseOf(File file) {
		IdeFrame ide = getIDE();
		return (ide == null) ? "" : ide.getSourceRoot(file);
	}

	public static Frame getFrame() {
		IdeFrame ide = getIDE();
		return (ide == null) ? new Frame() : ide;
	}
}
