package datarep;

import java.io.File;

import datarep.ide.ProgramSettings;

/**
 * Static access to the directories and settings of the running tool, as supplied by the
 * installed ContextFactory. The IDE installs one at start; without one a default is used.
 */
public class AppContext {

	private static ContextFactory factory;

	public static void setContext(ContextFactory contextFactory) {
		factory = contextFactory;
	}

	static ContextFactory getContext() {
		if (factory == null) factory = new ContextFactory();
		return factory;
	}

	/**
	 * The writable directory that generated classes are compiled into and loaded from.
	 */
	public static File getBaseDirectory() {
		return getContext().getBaseDirectory();
	}

	/**
	 * The directory that holds configuration files such as pointbase.ini.
	 */
	public static File getConfigDirectory() {
		return getContext().getConfigDirectory();
	}

	/**
	 * The persisted program settings: window placement, palette and editor properties.
	 */
	public static ProgramSettings getSettings() {
		return getContext().getSettings();
	}

	public static ProgramSettings getInstance() {
		return getSettings();
	}
}
