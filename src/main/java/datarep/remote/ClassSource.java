package datarep.remote;

/**
 * An abstraction for a source for class files
 */
public abstract class ClassSource {

	/**
	 * Reads the bytes in the given class file, returning
	 * null if nothing is read; The filename should be
	 * relative with slash/backslash separators being the
	 * same
	 */
	public abstract byte[] readBytes(String fileName);

	/**
	 * reutrns the location that identifies this classSource uniquely
	 */
	public abstract String getLocation();


}
