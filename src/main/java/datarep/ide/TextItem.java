/*
 * Passes the directory, name, "Text.txt" and TEXT to NewItem.
 */
package datarep.ide;

/**
 * A text file.
 */
public class TextItem extends NewItem {

	public TextItem(String dir, String name) {
		super(dir,name,"Text.txt",TEXT);
	}
}
