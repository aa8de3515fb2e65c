package datarep.remote;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A source for a ZipFile
 */
public class ZipClassSource extends ClassSource {
	
	ZipFile zip;

	/**
	 * Create a ClassSource that reads from the given zipfile;
	 * the case of this zipfile must be correct, as no special
	 * treatment is given here
	 */
	public ZipClassSource(File src) {
		try {
			// If opening fails, zip stays null. readBytes then prints the exception and returns
			// null.
			zip = new ZipFile(src);
		} catch (Exception e) {
			System.out.println(new StringBuffer()
				.append(e.getClass().getName())
				.append(" while opening ").append(src).toString());
		}
	}

	/**
	 * Reads the bytes in the given class file, returning
	 * null if nothing is read; The filename should be
	 * relative with slash separators; this class makes
	 * no special treatment of back slashes or case
	 */
	public byte[] readBytes(String fileName) {
		try {
			ZipEntry entry = zip.getEntry(fileName);
			if (entry == null) {
				return null;
			}
			BufferedInputStream is =
				new BufferedInputStream(zip.getInputStream(entry));
			try {
				// The whole entry is read into one buffer of its recorded size.
				int fileSize = (int) entry.getSize();
				byte[] result = new byte[fileSize];
				int startByte = 0;

				while (startByte < fileSize) {
					// Each call reads at most 1024 bytes, so a 2500-byte entry needs at least three
					// reads: 1024, 1024 and 452.
					startByte += is.read(result, startByte,
						(fileSize - startByte > 1024)
						? 1024
						: fileSize - startByte);
				}

				return result;
			} finally {
				is.close();
			}

		} catch (Exception e) {
			// Any failure is printed by exception class and file name and yields null.
			System.out.println(new StringBuffer()
				.append(e.getClass().getName())
				.append(" while loading ").append(fileName).toString());
		}
		return null;
	}

	/**
	 * reutrns the location that identifies this classSource uniquely
	 */
	public String getLocation() {
		return zip.getName();
	}
}
