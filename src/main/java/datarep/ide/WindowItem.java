package datarep.ide;

/**
 * A Composer document whose primary part is a window.
 */
public class WindowItem extends NewItem {

	public WindowItem(String dir, String name) {
		super(dir,name,"Window.window",COMPOSER);
	}
}
