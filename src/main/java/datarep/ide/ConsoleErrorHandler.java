package datarep.ide;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognizes compiler error lines such as "path/Foo.java:12: error: ..." and opens the
 * file at that line through the file list. A relative path is taken from the file list's
 * directory.
 */
public class ConsoleErrorHandler {

	static final Pattern ERROR_LINE = Pattern.compile("^\\s*(.+?\\.\\w+):(\\d+):");

	FileList fileList;

	public ConsoleErrorHandler(FileList fileList) {
		this.fileList = fileList;
	}

	/**
	 * @return true if the line named a file and line
	 */
	public boolean handle(String line) {
		Matcher m = ERROR_LINE.matcher(line);
		if (!m.find()) return false;

		File file = new File(m.group(1));
		if (!file.isAbsolute()) file = new File(fileList.getCurrentDirectory(),m.group(1));
		if (!file.isFile()) return false;

		fileList.openFile(file,Integer.parseInt(m.group(2)));
		return true;
	}
}
