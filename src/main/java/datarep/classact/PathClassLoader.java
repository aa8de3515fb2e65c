package datarep.classact;

import datarep.remote.ClassSourceList;

import java.util.Vector;

/**
 * Loads classes from a list of directories and jar/zip files, after asking the loader of the
 * program itself, so classes loaded here share the program's own classes.
 */
public class PathClassLoader extends ClassLoader {
	Vector paths = new Vector();
	ClassSourceList sources = new ClassSourceList();

	public PathClassLoader() {
		super(PathClassLoader.class.getClassLoader());
	}

	public synchronized void addPath(String path) {
		if (paths.contains(path))
			return;
		paths.addElement(path);
		String[] list = new String[paths.size()];
		paths.copyInto(list);
		sources.setSources(list);
	}

	public void addClassPath(String path) {
		addPath(path);
	}

	protected Class findClass(String name) throws ClassNotFoundException {
		byte[] bytes = sources.findBytes(name.replace('.', '/') + ".class");
		if (bytes == null)
			throw new ClassNotFoundException(name);
		return defineClass(name, bytes, 0, bytes.length);
	}
}
