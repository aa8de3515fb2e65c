package datarep.ide;

import java.awt.Choice;
import java.io.File;

/**
 * A choice of the image files in the project's Images directory, for code that loads an image
 * from the applet's codebase.
 */
public class ImagePicker extends Choice {

	public ImagePicker() {
		this("Images",new String[] {"gif","jpg","jpeg","xbm"});
	}

	/**
	 * Lists the files of a project subdirectory that have one of the extensions.
	 */
	ImagePicker(String subdir, String[] extensions) {
		String[] files = new File(IdeFrame.settings.dir,subdir).list();
		if (files == null) return;

		java.util.Arrays.sort(files);

		for (int i=0; i<files.length; i++) {
			for (int j=0; j<extensions.length; j++) {
				if (files[i].toLowerCase().endsWith("."+extensions[j])) {
					add(files[i]);
					break;
				}
			}
		}
	}

	/**
	 * The chosen file name, relative to the subdirectory; "" when there is none.
	 */
	public String getFileName() {
		String name = getSelectedItem();
		return (name == null) ? "" : name;
	}
}
