package datarep.sourcerer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import datarep.simplicity.Application;

import org.junit.jupiter.api.Test;

/**
 * The menus that belong to one kind of form: applet operations on the main (Applet) form, servlet
 * operations from the methods card of an HTTP servlet, where req and res are the method's
 * parameters.
 */
class FormMenusTest {

	@Test
	void appletMenu() throws Exception {
		Application app = Wizard.composer("Main.main");
		Wizard.place(app, "Label", app.parts.elementAt(0));
		Wizard w = Wizard.open(app).choose("Applet").next();
		assertEquals("java.net.URL appletURL = getCodeBase();\n", w.done());
		w.choose("Ask for the value").next();
		assertFalse(w.enabled("Done"));  // the parameter name is needed
		assertEquals("String size = getParameter(\"Size\");\n", w.type(0, "Size").done());
		w.back().choose("Get an AudioClip").next().choose("External URL").done();
		w.back().choose("Play an AudioClip").next().done();  // plays the clip declared before
		w.back().choose("Load a URL").next().done();
		// the form itself has no text, so the first part listed is the label
		w.back().choose("Display a message").next().choose("Another part");
		assertEquals("showStatus(label1.getText());\n", w.done());
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}

	@Test
	void servletOperations() throws Exception {
		Application app = Wizard.composer("HttpServlet.httpservlet");
		Wizard w = Wizard.openMethods(app, "doGet").next().type(0, "text/html");
		assertEquals("res.setContentType(\"text/html\");\n", w.done());
		w.choose("Prepare the Servlet to write text").done();
		w.choose("Send text").next().next().type(0, "<p>Hi</p>");
		assertEquals("out.println(\"<p>Hi</p>\");\n", w.done());
		w.back().back().choose("Get data from a Servlet").next().choose("Server Port").done();
		w.back().choose("Get data from an Http").next().choose("Method").done();
		w.back().choose("Close the output").next().done();
		assertTrue(w.editor.getText().contains("int serverPort = req.getServerPort();\nString method = req.getMethod();\n"));
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}
}
