package datarep;

import java.util.Vector;

import datarep.ide.ProgramSettings;

/**
 * The IDE as the Composer's palette sees it: preferences, and the project's bean classes
 * with the loader that loads them.
 */
public class Application {

	public static ProgramSettings getPreferences() {
		return AppContext.getSettings();
	}

	/**
	 * Names of the project's component classes found by the IDE's last scan.
	 */
	public static Vector getBeanNames() {
		if (Workspace.getIDE() == null) return new Vector();
		return Workspace.getIDE().componentClassNames;
	}

	public static ClassLoader getBeanClassLoader() {
		if (Workspace.getIDE() == null) return Application.class.getClassLoader();
		return Workspace.getIDE().getClasspath();
	}
}
