package datarep;

import java.io.File;

import datarep.ide.AppPaths;
import datarep.ide.IdeFrame;
import datarep.ide.ProgramSettings;

/**
 * Supplies AppContext with the IDE's values: the home directory serves as base and
 * configuration directory, and the IDE's program settings are the settings.
 */
public class ContextFactory {

	public ContextFactory() {
	}

	public File getBaseDirectory() {
		return AppPaths.getHomeDirectory();
	}

	public File getConfigDirectory() {
		return AppPaths.getHomeDirectory();
	}

	public ProgramSettings getSettings() {
		return IdeFrame.programSettings;
	}
}
