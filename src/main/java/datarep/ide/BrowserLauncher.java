package datarep.ide;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a web address in the system's browser, or a mailto: address in its mail program.
 * Failures are only reported on the console.
 */
public class BrowserLauncher {

	public static void open(String url) {
		try {
			URI uri = new URI(url);
			Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;

			if (url.startsWith("mailto:") && desktop != null && desktop.isSupported(Desktop.Action.MAIL)) {
				desktop.mail(uri);
			} else if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
				desktop.browse(uri);
			} else {
				Runtime.getRuntime().exec(new String[] {"xdg-open",url});
			}
		} catch (Exception e) {
			System.out.println("Could not open "+url+": "+e.getMessage());
		}
	}

	public static void openUrl(String url) {
		open(url);
	}
}
