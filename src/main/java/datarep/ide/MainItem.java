package datarep.ide;

/**
 * A Composer document whose primary part is a main window.
 */
public class MainItem extends NewItem {

	public MainItem(String dir, String name) {
		super(dir,name,"Main.main",COMPOSER);
	}
}
