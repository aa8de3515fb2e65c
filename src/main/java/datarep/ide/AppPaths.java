package datarep.ide;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Where the program lives. The home directory (program settings, menu configuration,
 * project files) is the directory of Simplicity.jar on the class path, or the directory the
 * property simplicity.home names; without either it is the place the IDE's classes were
 * loaded from.
 */
public class AppPaths {

	/**
	 * @return the home directory, or null if none can be found
	 */
	public static File getHomeDirectory() {
		String home = System.getProperty("simplicity.home");

		if (home != null) {
			File dir = new File(home);
			dir.mkdirs();
			return dir.isDirectory() ? dir : null;
		}

		return getJarDirectory();
	}

	/**
	 * @return the directory that holds Simplicity.jar and its doc directory, or null
	 */
	public static File getJarDirectory() {
		StringTokenizer paths = new StringTokenizer(
			System.getProperty("java.class.path"),File.pathSeparator);

		while (paths.hasMoreTokens()) {
			File path = new File(paths.nextToken()).getAbsoluteFile();
			if (path.getName().equals("Simplicity.jar") && path.isFile()) {
				return path.getParentFile();
			}
		}

		try {
			File path = new File(IdeApp.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			return path.isDirectory() ? path : path.getParentFile();
		} catch (Exception e) {
			return null;
		}
	}
}
