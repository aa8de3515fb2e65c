package datarep.remote;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * A ClassSource that is backed by the contents of a directory
 */
public class DirClassSource extends ClassSource {
	File dir;
	
	/**
	 * Create a ClassSource thats reads from the given directory;
	 * the case of this directory must be correct, as no special
	 * treatment is given here
	 */
	public DirClassSource(File dir) {
		this.dir = dir;
	}

	/**
	 * Reads the bytes in the given class file, returning
	 * null if nothing is read;
	 * The filename should be relative with either slash and backslashes
	 */
	public byte[] readBytes(String fileName) {
		File f;
		BufferedInputStream is;
		byte[] result;
		int startByte;
		int fileSize;


		try {
			// The trailing separator in the check below stops a sibling such as /data/classes2
			// from passing for /data/classes.
			f = new File(dir, fileName);
			// refuse names that lead outside the directory
			if (!f.getCanonicalPath().startsWith(
			    dir.getCanonicalPath() + File.separator)) {
				return null;
			}
			// Missing files and directories return null quietly; only unreadable files are
			// reported.
			if (!f.exists() || !f.isFile()) {
				return null;
			} else if (!f.canRead()) {
				System.out.println(new StringBuffer()
				    .append("Read permission denied for ").append(f)
				    .toString());
				System.out.println( new StringBuffer()
				    .append("while attempting to load ")
				    .append(fileName)
				    .toString());
				return null;
			}

			is = new BufferedInputStream(new FileInputStream(f));
			try {
				// The length is cast to int and the loop fills exactly that many bytes, reading the
				// remainder on each call.
				fileSize = (int) f.length();
				result = new byte[fileSize];
				startByte = 0;
				while (startByte < fileSize) {
					startByte += is.read(result, startByte, 
						fileSize - startByte);
				}
			} finally {
				is.close();
			}
			return result;

		} catch (Exception e) {
			System.out.println( new StringBuffer()
			    .append(e.getClass().getName())
			    .append(" while loading ").append(fileName)
			    .toString()
			);
		}
		return null;
	}
	
	/**
	 * reutrns the location that identifies this classSource uniquely
	 */
	public String getLocation() {
		try {
			// This gives the canonical form that ClassSourceList compares against, with the
			// absolute path as the fallback.
			return dir.getCanonicalPath();
		} catch (Exception e) {
			return dir.getAbsolutePath();
		}
	}
}
