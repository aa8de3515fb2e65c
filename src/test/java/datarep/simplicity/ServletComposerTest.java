/*
 * Starts the IDE's class server on a free port and opens a generic servlet document and an HTTP
 * servlet document from their templates. It names each servlet and types a script for it, then
 * fetches pages through ServletComposer and checks the text each script wrote. The helpers open,
 * onEdt and waitFor come from the static import of ComposerDriver. The servlets are looked up by
 * the names set in their panels, so both names must have taken effect before any request is made.
 */
package datarep.simplicity;

import static datarep.database.ComposerDriver.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import datarep.ide.ClassServer;

/**
 * Servlet documents open in the Composer and are served by the IDE's class server through
 * ServletComposer, their scripts writing the response.
 */
class ServletComposerTest
{
	/**
	 * Fetches the URL with GET and fails the test unless the status is 200. It returns the body
	 * decoded with the platform's default charset.
	 */
	static String get(String url) throws Exception
	{
		HttpURLConnection c = (HttpURLConnection)new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		try ( InputStream in = c.getInputStream() ) { return new String(in.readAllBytes()); }
	}

	/** Chooses the method on the Servlet Methods card and types its script. */
	static void script(MethodsPanel methods, String method, String text) throws Exception
	{
		onEdt(() -> {
			methods.methodChoice.select(method);
			// Choice.select fires no item event by itself, so the panel's listener is called by
			// hand to switch the code area to the chosen method.
			methods.itemStateChanged(new ItemEvent(methods.methodChoice, ItemEvent.ITEM_STATE_CHANGED, method, ItemEvent.SELECTED));
			methods.codeArea.setText(text);
			// Sent after the text is set, as when the user leaves the editor, so the panel can
			// take in the script.
			methods.focusLost(new FocusEvent(methods.codeArea.getEditor(), FocusEvent.FOCUS_LOST));
		});
	}

	@Test
	void servesScriptedServletsThroughServletComposer() throws Exception
	{
		int port;
		// Binding port 0 gets a free port from the system; the socket closes at once so the class
		// server can bind the port.
		try ( ServerSocket s = new ServerSocket(0) ) { port = s.getLocalPort(); }
		ClassServer.serve(port, new String[0]);
		File dir = Files.createTempDirectory("composer").toFile();
		// The first part of each opened document is its servlet, and the casts rely on the
		// template's part types.
		ServletPart generic = (ServletPart)open("Servlet.servlet", dir).parts.elementAt(0);
		ServletPart2 http = (ServletPart2)open("HttpServlet.httpservlet", dir).parts.elementAt(0);
		onEdt(() -> generic.servletPanel.nameField.setText("hello"));
		onEdt(() -> http.propertiesPanel.nameField.setText("web"));
		// The names are set on the event thread, so the test waits until both parts report them
		// before building URLs with them.
		waitFor(() -> generic.getName().equals("hello") && http.getName().equals("web"));
		script(generic.methodsPanel, "service", "res.setContentType(\"text/plain\");\nres.getWriter().print(\"generic \" + req.getParameter(\"who\"));");
		script(http.methodsPanel, "doGet", "res.setContentType(\"text/plain\");\nres.getWriter().print(req.getMethod() + \" \" + req.getParameter(\"who\"));");

		String composer = "http://127.0.0.1:" + port + "/servlet/datarep.simplicity.ServletComposer/";
		assertEquals("generic ann", get(composer + "hello?who=ann"));
		// The path after the servlet name becomes path info, and the doGet script prints the
		// request method (GET here) and the who parameter.
		assertEquals("GET bob", get(composer + "web/page?who=bob"));
		assertTrue(http.requestViewer.isShowing());
		assertArrayEquals(new String[] {"who = bob"}, http.requestViewer.formList.getItems());
		assertTrue(java.util.Arrays.asList(http.requestViewer.attributesList.getItems()).contains("Path info = /web/page"));

		// No servlet is named nosuch, so the reply reports this with the name HTML-escaped and
		// links each existing servlet by its name.
		String listing = get(composer + "nosuch");
		assertTrue(listing.contains("could not locate the Servlet named &quot;nosuch&quot;"), listing);
		assertTrue(listing.contains("/servlet/datarep.simplicity.ServletComposer/hello\">") && listing.contains("/servlet/datarep.simplicity.ServletComposer/web\">"), listing);
	}
}
