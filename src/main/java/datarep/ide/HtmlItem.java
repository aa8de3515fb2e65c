package datarep.ide;

/**
 * An HTML page; it opens as text.
 */
public class HtmlItem extends NewItem {

	public HtmlItem(String dir, String name) {
		super(dir,name,"Page.html",TEXT);
	}
}
