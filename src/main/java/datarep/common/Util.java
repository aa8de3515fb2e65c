package datarep.common;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and window helpers shared by the IDE and the Composer.
 */
public class Util
{
	/**
	 * Returns the window that holds the component, or null if it is in none.
	 */
	public static Window getWindow(Component c)
	{
		while (c != null && !(c instanceof Window))
			c = c.getParent();
		return (Window)c;
	}

	/**
	 * Makes the directory the current one, as far as Java allows: the user.dir property, which file
	 * dialogs and user code read, names it from now on.
	 */
	public static void changeDirectory(String dir)
	{
		System.setProperty("user.dir", new File(dir).getAbsolutePath());
	}

	/**
	 * Copies the stream into the file and closes the stream. Returns false when there is no stream
	 * or the copy fails.
	 */
	public static boolean fileCopy(InputStream in, File target)
	{
		if (in == null) return false;
		try
		{
			try
			{
				OutputStream out = new FileOutputStream(target);
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
				out.close();
			}
			finally
			{
				in.close();
			}
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Copies an existing file to the same name with ".bak" added, before it is overwritten.
	 */
	public static void backup(File file) throws IOException
	{
		if (!file.exists()) return;
		File bak = new File(file.getPath() + ".bak");
		if (!fileCopy(new FileInputStream(file), bak))
			throw new IOException("Could not back up " + file);
	}
}
