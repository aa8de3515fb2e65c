package datarep.remote;

import java.io.File;
import java.io.IOException;

/**
 * a list of sources to read class files from
 */
public class ClassSourceList {
	private ClassSource[] source = new ClassSource[0];


	public ClassSourceList() {
	}
	
	/**
	 * brute force sequential scan to return classfile
	 */
	public byte[] findBytes(String fileName){
		byte [] bytes = null;
		// Sources are tried in order and the first non-null result wins, so earlier entries shadow
		// later ones.
		for (int i = 0; i < source.length; i++) {
			// entries that could not be opened are null
			if (source[i] == null) {
				continue;
			}
			bytes = source[i].readBytes(fileName);
			if (bytes != null) {
				break;
			}
		}
		return bytes;
	}

	/**
	 * change the ClassSourceList to point to a new set of
	 * sources
	 */
	public synchronized void setSources(String[] newSourcesString) {
		// A path that cannot be opened leaves null in its slot, and findBytes skips it.
		ClassSource[] newSources = new ClassSource[newSourcesString.length];
		for (int i = 0; i < newSourcesString.length; i++) {
			newSources[i] = openSource(newSourcesString[i]);
		}
		
		// The old array is swapped out in one assignment. Sources whose location matches are
		// reused, not reopened.
		source = newSources;
	}

	public ClassSource openSource(String sourceDir) {
		File src = new File(sourceDir);
		
		if (!src.exists() || !src.canRead()) {
			return null;
		}
		
		try {
			// The canonical form lets different spellings of one path match an existing source.
			sourceDir = src.getCanonicalPath();
		} catch (IOException e) {
			// if we can't canonicalize...too bad
		}
		
		for (int i = 0; i < source.length; i++) {
			if (source[i] != null &&
			    sourceDir.equals(source[i].getLocation())) {
				return source[i];
			}
		}
		
		if (sourceDir.toLowerCase().endsWith(".zip") ||
		    sourceDir.toLowerCase().endsWith(".jar")) {
			return new ZipClassSource(new File(sourceDir));
		}
		return new DirClassSource(new File(sourceDir));
	}
}
