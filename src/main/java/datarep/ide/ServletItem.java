package datarep.ide;

/**
 * A Composer document whose primary part is a generic servlet.
 */
public class ServletItem extends NewItem {

	public ServletItem(String dir, String name) {
		super(dir,name,"Servlet.servlet",COMPOSER);
	}
}
