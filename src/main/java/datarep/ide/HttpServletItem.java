package datarep.ide;

/**
 * A Composer document whose primary part is an HTTP servlet.
 */
public class HttpServletItem extends NewItem {

	public HttpServletItem(String dir, String name) {
		super(dir,name,"HttpServlet.httpservlet",COMPOSER);
	}
}
