package datarep.ide;

/**
 * The open project: its name (the project file's name), directory and package, and the
 * index of the next untitled file. With no project open the strings are "".
 */
public class Settings {

	public String name = "";
	public String dir = "";
	public String pckg = "";
	public int untitledIndex;

	public IdeFrame ide;

	public void setIDE(IdeFrame ide) {
		this.ide = ide;
	}

	public void clear() {
		name = "";
		dir = "";
		pckg = "";
		untitledIndex = 0;
	}

	/**
	 * Whether this installation may write generated code; the licence check decides too.
	 */
	public boolean allowsSaving() {
		return true;
	}
}
