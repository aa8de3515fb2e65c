package datarep.ide;

import java.io.Serializable;

/**
 * A named group of project files: a directory (relative to the project directory, or
 * absolute; "" or null means the project directory) and the file extensions it shows
 * (null means all files). Stored in the project file.
 */
public class Group implements Serializable {

	public String name;
	public String dir;
	public String[] ext;

	public Group(String name, String dir, String[] ext) {
		this.name = name;
		this.dir = dir;
		this.ext = ext;
	}

	public Group(String name, String dir) {
		this(name,dir,null);
	}
}
