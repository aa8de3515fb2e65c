/*
 * Walks each general menu of the Code Sourcerer on one Frame document shared by every test,
 * choosing options, typing into fields and pressing Done. It then checks the snippet each page
 * appended to the event editor. Most tests then cancel the wizard, which hands the editor's text
 * to the form, and compile the generated class, expecting no errors. Wizard.open empties the
 * editor first, so no test sees another's snippets. Within a test, though, the order of Done
 * presses matters, since later snippets use variables that earlier ones declared. The print and
 * template tests only read the text.
 */
package datarep.sourcerer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import datarep.simplicity.Application;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The general menus of the Code Sourcerer, opened from the Events tab of a Frame form: each test
 * walks a menu's pages, appends their snippets to the event's editor, and compiles the class the
 * Composer generates with them.
 */
class JavaMenusTest {
	static Application app;

	/**
	 * BeforeAll needs a static method, and the template is loaded once for the whole class.
	 */
	@BeforeAll
	static void openFrame() throws Exception {
		app = Wizard.composer("Frame.frame");
	}

	@Test
	void fileMenu() throws Exception {
		// Two Next presses get past the menu's choice pages to the page that creates a File, where
		// field 0 takes the path.
		Wizard w = Wizard.open(app).choose("File").next().next();
		assertFalse(w.enabled("Done"));  // FileCreatePage needs the path
		// The typed path has single backslashes, and the snippet escapes each one inside the
		// string literal, so C:\data\notes.txt gains doubled backslashes.
		assertEquals("File theFile = new File(\"C:\\\\data\\\\notes.txt\");\n", w.type(0, "C:\\data\\notes.txt").done());
		w.back().choose("Write a String").next().next().type(0, "hello");
		// Only the write call is checked; it goes through the _writer that the snippet sets up.
		assertTrue(w.done().contains("_writer.write(\"hello\");\n"));
		w.back().back().choose("Read a String").next().done();
		// Fields 1 and 2 take the class to cast to and the variable to read into.
		w.back().choose("Read an Object").next().type(1, "java.awt.Dimension").type(2, "size");
		assertTrue(w.done().contains("size = (java.awt.Dimension)_in.readObject();"));
		w.back().choose("Create a new directory").next().type(0, "C:\\data\\dir");
		assertTrue(w.done().endsWith("boolean success = theDirectory.mkdirs();\n"));
		w.cancel();
		// An empty string means javac reported no errors for the generated class.
		assertEquals("", Wizard.compile(app));
		// a second success would clash with the one above: the rename is read, not compiled
		w = Wizard.open(app).choose("File").next().choose("Rename").next().type(1, "C:\\data\\old.txt");
		// Field 1 holds the new name, wrapped in a new File with its backslashes escaped as
		// before.
		assertEquals("boolean success = theFile.renameTo(new File(\"C:\\\\data\\\\old.txt\"));\n", w.done());
		w.cancel();
	}

	@Test
	void socketMenu() throws Exception {
		// The server option is followed by "Then wait for a client", which adds an accept call on
		// the server socket.
		Wizard w = Wizard.open(app).choose("Network").next().next().choose("Then wait for a client");
		assertTrue(w.done().contains("socket = server.accept();"));
		w.back().choose("Send TCP data").next().next().type(0, "hello");
		// The text to send is first wrapped in a new String named _myString.
		assertTrue(w.done().startsWith("String _myString = new String(\"hello\");\n"));
		w.back().back().choose("Receive TCP data").next().done();
		w.back().choose("Stop sending").next().done();
		// Field 1 names the UDP socket, and the receive and shut-down pages take that same name in
		// field 0, so all three snippets refer to the one variable udp.
		w.back().choose("Start up UDP").next().type(1, "udp");
		assertTrue(w.done().contains("_packet = new java.net.DatagramPacket(_buf,_buf.length);"));
		w.back().choose("Receive UDP data").next().type(0, "udp");
		assertTrue(w.done().contains("udp.receive(_packet);"));
		w.back().choose("Shut down UDP").next().type(0, "udp");
		assertEquals("udp.close();\n", w.done());
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}

	@Test
	void statementMenu() throws Exception {
		Wizard w = Wizard.open(app).choose("Java Language").next().next();
		assertFalse(w.enabled("Done"));  // the condition is needed
		// The condition is copied as typed, and the page writes an empty braced block after it.
		assertEquals("if ( evt != null ) {\n}\n", w.type(0, "evt != null").done());
		w.back().choose("if else").next().type(0, "evt == null").done();
		w.back().choose("do...").next().type(0, "evt == null").done();
		w.back().choose("while...").next().type(0, "evt == null").done();
		// Fields 0 and 2 take the counter name and its bound; field 1 is left as the page shows
		// it, and with k and 3 the loop counts from 0 to 2.
		w.back().choose("counter").next().type(0, "k").type(2, "3");
		assertEquals("for ( int k = 0; k < 3; k++ ) {\n}\n", w.done());
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}

	/** datarep.common.TextPrinter is named only in generated code: the text is checked by reading. */
	@Test
	void printMenu() throws Exception {
		Wizard w = Wizard.open(app).choose("Printing").next().choose("Create a new TextPrinter").next();
		w.done();
		w.back().choose("Set font").next().done();
		w.back().choose("Print text...").next().next().type(0, "hello").done();
		w.back().back().choose("Send TextPrinter").next().done();
		// Each page added one line in the order Done was pressed, and every line uses the printer
		// that the first page declared.
		assertEquals("datarep.common.TextPrinter printer = new datarep.common.TextPrinter(_getFrame(this));\n"
			+ "printer.setFont(new Font(\"Serif\",Font.PLAIN,12));\n"
			+ "printer.print(\"hello\");\n"
			+ "printer.dispose();\n", w.editor.getText());
		w.cancel();
	}

	@Test
	void mediaMenu() throws Exception {
		Wizard w = Wizard.open(app).choose("Misc").next();
		// Pressing Done on the first Misc page at once writes a beep.
		assertEquals("getToolkit().beep();\n", w.done());
		w.choose("Get an Image from a filename").next().type(0, "images\\logo.gif").done();
		// The expression getTitle() is converted to the type picked from the drop-down, here
		// double.
		w.back().choose("Convert from Strings").next().type(0, "getTitle()").pick(0, "double");
		assertTrue(w.done().contains("value = Double.valueOf(getTitle()).doubleValue();"));
		w.back().choose("Convert variables").next().type(0, "getWidth()").done();
		// Field 2 takes the recipient, which ends up in the RCPT TO command line of the generated
		// mail code.
		w.back().choose("Send an E-mail").next().type(2, "you@example.com").type(3, "Hi").type(4, "Hello");
		assertTrue(w.done().contains("\"RCPT TO:<you@example.com>\","));
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}

	@Test
	void systemMenu() throws Exception {
		Wizard w = Wizard.open(app).choose("Java system").next().choose("Query the value").next();
		assertEquals("String property = System.getProperty(\"user.home\");\n", w.type(0, "user.home").done());
		// The Suspend option has its field on the same page, so the milliseconds are typed with no
		// Next.
		w.back().choose("Suspend").type(0, "500");
		assertTrue(w.done().contains("Thread.sleep(500);"));
		w.choose("Execute an external").next().type(0, "ls");
		// The external command is run inside a try whose catch names IOException.
		assertTrue(w.done().contains("catch ( IOException excpt0 )"));
		w.back().choose("Read text").done();
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}

	@Test
	void windowMenu() throws Exception {
		Wizard w = Wizard.open(app).choose("Window").next().next().choose("Set the title bar").next();
		assertEquals("this.setTitle(\"Hello\");\n", w.type(0, "Hello").done());
		w.back().back().choose("Launch a message box with 'Yes'").next().type(1, "Sure?");
		// The message box fills _choices, and the snippet reads the answer from its first element.
		assertTrue(w.done().endsWith("new datarep.common.MessageBox(_getFrame(this),\"Message\",\"Sure?\",_choices);\nString answer = _choices[0];\n"));
		w.back().choose("Open a new Frame").next().choose("A new instance");
		assertFalse(w.enabled("Done"));  // the class is needed
		// Field 1 takes the class to instantiate, and the new instance is shown at once.
		assertEquals("new java.awt.Frame().show();\n", w.type(1, "java.awt.Frame").done());
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}

	/** datarep.common.TemplateProcessor is named only in generated code: checked by reading. */
	@Test
	void templateMenu() throws Exception {
		// The template text is typed on the text page, and one more Next leads to the page whose
		// Done declares and creates the processor.
		Wizard w = Wizard.open(app).choose("Template").next().next().choose("text").next().type(0, "Hi $name").next();
		w.done();
		w.back().back().back().choose("Add Name").next().done();
		w.back().choose("Get processed").done();
		// The processor is first declared as null and then created with the typed text; Add Name
		// gives $name a default value.
		assertEquals("datarep.common.TemplateProcessor templateProcessor = null;\n"
			+ "templateProcessor = new datarep.common.TemplateProcessor(\"Hi $name\");\n"
			+ "templateProcessor.addValue(\"$name\",\"value\");\n"
			+ "String processedString = templateProcessor.getProcessedString();\n", w.editor.getText());
		w.cancel();
	}

	@Test
	void jdbcMenu() throws Exception {
		Wizard w = Wizard.open(app).choose("JDBC").next().choose("Connect to a database using").next().next();
		// The connect snippet starts with an import of java.sql and a null Connection, which later
		// snippets build on.
		assertTrue(w.done().startsWith("import java.sql.*;\nConnection con = null;\n"));
		w.back().back().choose("Create a statement").next().next().done();
		w.back().back().choose("Execute an SQL statement which queries").next().next().next().done();
		w.back().back().back().choose("Process a result set").next().choose("Get a value from column number").next().pick(0, "Int").next();
		// Picking Int for the column getter makes the snippet declare rowAsInt as an int set to 0.
		assertTrue(w.done().startsWith("int rowAsInt = 0;\n"));
		w.back().back().back().choose("Process Metadata from a result set").next().choose("Can you put").next();
		assertTrue(w.done().startsWith("int nullable = 0;\n"));
		w.back().choose("Its type name").next();
		assertTrue(w.done().contains("columnType = rs.getMetaData().getColumnTypeName(1);"));
		w.back().back().choose("Close a statement").done();
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}

	@Test
	void declareVariable() throws Exception {
		// Fields 0 to 2 take the type, name and initial value, which the page joins into one
		// declaration.
		Wizard w = Wizard.open(app).choose("Declare").next().type(0, "int").type(1, "count").type(2, "5");
		assertEquals("int count = 5;\n", w.done());
		// An unknown class leads to a page with neither Done nor Next enabled.
		w.type(0, "NoSuchClass").next();
		assertFalse(w.enabled("Done") || w.enabled("Next ->"));  // only Back leads on
		// For a class, Next lists its public constructors; picking the int one and typing 10 fills
		// in the argument.
		w.back().type(0, "java.util.Vector").type(1, "list").next().choose("public java.util.Vector(int)").next().type(0, "10");
		assertEquals("java.util.Vector list = new java.util.Vector(10);\n", w.done());
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}
}
