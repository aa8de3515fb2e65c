package datarep.ide;

/**
 * A data file; it opens as text.
 */
public class DataItem extends NewItem {

	public DataItem(String dir, String name) {
		super(dir,name,"Data.dat",TEXT);
	}
}
