/*
 * Starts one IDE through IdeDriver in a temporary home and runs the numbered tests in order
 * against it, as they share its state: projects made by newProject, Composer windows already seen,
 * settings and files under home. Each test calls project, which makes a project only when none is
 * open. Helpers read the project file in saveProject's layout, compile small classes with the
 * system compiler and collect palette keys. Before all, a loopback datagram socket is named in
 * system properties for the remote class hub; after all, it is closed and any security manager the
 * exit test set is removed.
 */
package datarep.ide;

import static datarep.ide.IdeDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Menu;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import datarep.common.MessageBox;
import datarep.common.Util;
import datarep.common.WrapLabel;
import datarep.common.tree.Node;
import datarep.remote.BroadcastCommand;
import datarep.remote.RemoteClassHub;
import datarep.simplicity.AboutDialog;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;
import datarep.simplicity.PaletteItem;

/**
 * Starts the IDE once, as its main does, and runs each of its jobs through the menus, tool bar,
 * tree, file list and dialogs. Each test opens a project of its own when none is open.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class IdeAppTest {

	/**
	 * Home directory of the IDE, shared by every test; JUnit creates and deletes it.
	 */
	@TempDir
	static Path home;
	/**
	 * Receives the hub's broadcast in the class server test.
	 */
	static DatagramSocket receiver;
	/**
	 * Counter that keeps new project names unique: Demo0, Demo1 and so on.
	 */
	static int projects;
	/**
	 * Composer windows already returned by compose, so each call picks only a window opened since.
	 */
	static Set<Window> composers = new HashSet<>();

	@BeforeAll
	static void start() throws Exception {
		// The remote class hub broadcasts to this socket, on loopback.
		receiver = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
		// A receive waits at most ten seconds before failing with a timeout.
		receiver.setSoTimeout(10000);
		System.setProperty("datarep.remote.group", "127.0.0.1");
		System.setProperty("datarep.remote.port", String.valueOf(receiver.getLocalPort()));
		IdeDriver.start(home.toFile());
	}

	@AfterAll
	static void stop() {
		receiver.close();
		// No ExitManager may keep the test JVM from exiting.
		try {
			// Some JVMs refuse setSecurityManager; any Throwable is ignored so tear-down still
			// finishes.
			System.setSecurityManager(null);
		} catch (Throwable e) {
		}
	}

	/** New Project from the tool bar, through its wizard. */
	static void newProject() throws Exception {
		// The name is taken before the counter grows, so the first project is Demo0.
		String name = "Demo" + projects++;
		press(ide.toolBar.newProjectButton);
		NewProjectWizard w = waitFor(NewProjectWizard.class);
		edt(() -> {
			w.nameField.setText(name);
			// Each project gets a directory of its own under home/Project.
			w.dirField.setText(home.resolve("Project").resolve(name).toString());
			w.packageField.setText("demo");
		});
		press(w.okButton);
		waitGone(w);
		// Once the wizard's work is done, the IDE title names the project file, the name plus
		// .Simplicity.
		until("project " + name, () -> ide.getTitle().equals("Simplicity IDE - " + name + ".Simplicity"));
	}

	static File project() throws Exception {
		// An empty settings name means no project is open.
		if (IdeFrame.settings.name.equals("")) newProject();
		return new File(IdeFrame.settings.dir);
	}

	static Node projectNode() {
		// The project directory is the first node under the classpath root.
		return (Node)ide.classpathRoot.elementAt(0);
	}

	/** Opens a file from the file list; returns the Composer it opened. */
	static Application compose(String name) throws Exception {
		open(name);
		Application[] found = {null};
		until("Composer for " + name, () -> {
			for (Window w : Window.getWindows())
				if (w instanceof Application && w.isShowing() && !composers.contains(w)) found[0] = (Application)w;
			return found[0] != null;
		});
		composers.add(found[0]);
		return found[0];
	}

	static String primaryName(Application composer) {
		return ((ComposerPart)composer.parts.elementAt(0)).getName();
	}

	/** Renames the primary part in the Composer's tool bar, as the user does. */
	static void rename(Application composer, String name) throws Exception {
		edt(() -> {
			composer.toolBar.nameField.setText(name);
			// The handler is called directly with a null event to apply the typed name.
			composer.toolBar.actionPerformed(null);
		});
	}

	static List<String> paletteKeys(Application composer) {
		List<String> keys = new ArrayList<>();
		// The palette may sit in the Composer itself or in one of its owned windows; only showing
		// ones count.
		if (composer.palette.isShowing()) for (PaletteItem item : all(composer.palette, PaletteItem.class)) keys.add(item.getKey());
		for (Window w : composer.getOwnedWindows())
			for (PaletteItem item : all(w, PaletteItem.class)) if (w.isShowing()) keys.add(item.getKey());
		return keys;
	}

	static File template(String templateName, File target) {
		// Util.fileCopy reports success as a boolean, which the assert checks.
		assertTrue(Util.fileCopy(IdeFrame.class.getResourceAsStream("Templates/" + templateName), target));
		return target;
	}

	static boolean contains(File f, String s) {
		try {
			// ISO-8859-1 maps each byte to one character, so a serialized document can be searched
			// for ASCII text; any read failure counts as not found.
			return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1").contains(s);
		} catch (Exception e) {
			return false;
		}
	}

	static void compile(File outDir, String source) throws Exception {
		// The file name is the word after the last "class " in the source, e.g. Dial.java for
		// "public class Dial extends java.awt.Canvas {}"; each source gets a fresh directory under
		// home.
		File src = Files.createTempDirectory(home, "src").resolve(source.replaceAll("(?s).*class (\\w+).*", "$1") + ".java").toFile();
		Files.writeString(src.toPath(), source);
		// With -d, class files land under outDir by package, so pkg.Gadget is written to
		// outDir/pkg/Gadget.class.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", outDir.getPath(), src.getPath()));
	}

	/** The groups, classpath and folders a project file holds, in the order saveProject writes them. */
	static Object[] projectFile(File f) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			in.readObject();
			// The leading object, five ints, three objects and one int are read and dropped; if
			// these do not match what saveProject writes, the three objects returned are the wrong
			// ones.
			for (int i = 0; i < 5; i++) in.readInt();
			for (int i = 0; i < 3; i++) in.readObject();
			in.readInt();
			return new Object[] {in.readObject(), in.readObject(), in.readObject()};
		}
	}

	@Test
	@Order(1)
	void startOpensIdeAndFrameDocumentInComposer() throws Exception {
		assertTrue(ide.isShowing());
		assertSame(ide.menuBar, ide.getMenuBar());
		assertTrue(ide.toolBar.isShowing() && ide.tree.isShowing() && ide.fileList.isShowing() && ide.console.isShowing());
		// Before any project is open the document buttons are disabled.
		assertFalse(ide.toolBar.frameButton.isEnabled());

		newProject();
		press(ide.toolBar.frameButton);
		// The first new document of a project is Untitled0 with the kind as its extension.
		until("new Frame document", () -> listed().contains("Untitled0.Frame"));
		Application composer = compose("Untitled0.Frame");
		// The palette fills after the Composer shows, so the test waits for its Button item.
		until("palette", () -> paletteKeys(composer).contains("Button"));
	}

	@Test
	@Order(2)
	void menuBarFollowsItsConfigurationAndConsoleShowsOutput() throws Exception {
		List<String> config = new ArrayList<>(), bar = new ArrayList<>();
		// Expected labels come from the menu configuration: each menu line's name, and each item
		// or check line's text up to '=', trimmed.
		for (String line : Files.readAllLines(home.resolve("IDEmenu.config"))) {
			if (line.startsWith("menu ")) config.add(line.substring(5));
			if (line.startsWith("item ") || line.startsWith("check ")) config.add(line.substring(line.indexOf(' ') + 1, line.indexOf('=')).trim());
		}
		for (int i = 0; i < ide.menuBar.getMenuCount(); i++) {
			Menu m = ide.menuBar.getMenu(i);
			bar.add(m.getLabel());
			// Separators, labelled "-", are left out of the bar's list.
			for (int j = 0; j < m.getItemCount(); j++) if (!m.getItem(j).getLabel().equals("-")) bar.add(m.getItem(j).getLabel());
		}
		assertEquals(config, bar);

		// The nanoTime marker makes the text unique, so only this println can match.
		String marker = "console check " + System.nanoTime();
		System.out.println(marker);
		until("output in the console", () -> ide.console.text.getText().contains(marker));
	}

	@Test
	@Order(3)
	void projectIsSavedClosedAndOpenedAgain() throws Exception {
		File dir = project();
		String name = IdeFrame.settings.name;
		// The project file sits in home under the project's name; deleting it first proves that
		// the save below writes it anew.
		File file = home.resolve(name).toFile();
		assertTrue(file.delete());
		// notes.txt belongs to no group, so its absence shows the list holds one group rather than
		// all files.
		new File(dir, "notes.txt").createNewFile();
		clickTree(projectNode(), false);
		press(ide.toolBar.saveProjectButton);
		until("project file", file::isFile);
		// Saving selects the first group again, and the list shows that group alone.
		assertTrue(listed().contains("Untitled0.Frame"));
		assertFalse(listed().contains("notes.txt"));

		menu("Close Project");
		// Closing clears the settings name and both tree roots.
		until("project closed", () -> IdeFrame.settings.name.isEmpty() && ide.classpathRoot.isEmpty() && ide.projectGroupsRoot.isEmpty());
		assertEquals("Simplicity for Java IDE", ide.getTitle());
		assertFalse(ide.toolBar.saveProjectButton.isEnabled());

		press(ide.toolBar.openProjectButton);
		ProjectChooser chooser = waitFor(ProjectChooser.class);
		// The project is selected by its index among the chooser's entries.
		edt(() -> chooser.projectList.select(List.of(chooser.projectList.getItems()).indexOf(name)));
		press(chooser.openButton);
		waitGone(chooser);
		until("project opened", () -> name.equals(IdeFrame.settings.name));
		// The reopened project node is named by the directory's canonical path.
		assertEquals(dir.getCanonicalPath(), projectNode().getName());
		assertTrue(ide.projectGroupsRoot.contains("Composer Files"));
		assertTrue(ide.toolBar.saveProjectButton.isEnabled());
	}

	@Test
	@Order(4)
	void projectFileGivenOnCommandLineIsOpenedAndBadOneRefused() throws Exception {
		project();
		File good = home.resolve(IdeFrame.settings.name).toFile();
		File bad = home.resolve("Bad.Simplicity").toFile();
		Files.writeString(bad.toPath(), "not a project");
		// Extra frames are built with NoConsole set; finally clears it so later tests see the
		// default again.
		System.setProperty("NoConsole", "");
		try {
			IdeFrame[] started = {null, null};
			// A project file path given as argument opens that project at start.
			edt(() -> started[0] = new IdeFrame(new String[] {good.getPath()}));
			assertEquals("Simplicity IDE - " + good.getName(), started[0].getTitle());
			assertTrue(started[0].toolBar.saveProjectButton.isEnabled());

			// invokeLater keeps this thread free, since the constructor does not return until the
			// message box it shows is pressed.
			EventQueue.invokeLater(() -> started[1] = new IdeFrame(new String[] {bad.getPath()}));
			MessageBox box = waitFor(MessageBox.class);
			assertTrue(all(box, WrapLabel.class).get(0).getText().contains("Exception"));
			press(button(box, "OK"));
			until("IDE started after the refusal", () -> started[1] != null && started[1].isShowing());
			// After the refusal the frame has no groups and saving stays disabled.
			assertNull(started[1].groups);
			assertFalse(started[1].toolBar.saveProjectButton.isEnabled());
			edt(() -> {
				started[0].dispose();
				started[1].dispose();
			});
		} finally {
			System.clearProperty("NoConsole");
		}
	}

	@Test
	@Order(5)
	void groupsDirectoriesAndJarAreBrowsed() throws Exception {
		File dir = project();
		// Empty files of three kinds show which group lists which file.
		for (String n : new String[] {"Browse.Frame", "Browse.java", "browse.txt"}) new File(dir, n).createNewFile();
		clickTree("Composer Files", false);
		assertTrue(listed().contains("Browse.Frame"));
		assertFalse(listed().contains("Browse.java") || listed().contains("browse.txt"));

		clickTree(projectNode(), false);
		// With the project node selected, groupList filters the file list by kind.
		choose(ide.groupList, "Java Source Files");
		assertTrue(listed().contains("Browse.java"));
		assertFalse(listed().contains("Browse.Frame"));
		choose(ide.groupList, "View all files");
		assertTrue(listed().containsAll(List.of("Browse.Frame", "Browse.java", "browse.txt")));

		File jar = home.resolve("browse.jar").toFile();
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new ZipEntry("pkg/Thing.class"));
			// Three arbitrary bytes suffice, as only the jar's entry names are browsed.
			out.write(new byte[] {1, 2, 3});
		}
		edt(() -> ide.classpathRoot.addSpecialNodeFor(jar.getPath()));
		Node zip = (Node)ide.classpathRoot.lastElement();
		clickTree(zip, true);
		assertTrue(zip.isOpen());
		child(zip, "pkg");
		// A jar node lists no files and disables the group choice.
		assertTrue(listed().isEmpty());
		assertFalse(ide.groupList.isEnabled());
		edt(() -> ide.classpathRoot.removeElement(zip));
	}

	@Test
	@Order(6)
	void filesAreCreatedFromToolBarAndMenuTemplates() throws Exception {
		File dir = project();
		clickTree(projectNode(), false);
		choose(ide.groupList, "View all files");
		int n = 0;
		while (new File(dir, "Folder" + n).exists()) n++;
		File folder = new File(dir, "Folder" + n);
		menu("New Folder");
		until("new folder", folder::isDirectory);
		// The project node is closed first if open, so the next click opens it with the new folder
		// among its children.
		if (projectNode().isOpen()) clickTree(projectNode(), true);
		clickTree(projectNode(), true);
		clickTree(child(projectNode(), folder.getName()), false);
		assertEquals(folder.getCanonicalFile(), ide.fileList.getCurrentDirectory().getCanonicalFile());

		Button[] buttons = {ide.toolBar.mainButton, ide.toolBar.frameButton, ide.toolBar.windowButton, ide.toolBar.dialogButton,
			ide.toolBar.panelButton, ide.toolBar.canvasButton, ide.toolBar.objectButton, ide.toolBar.formButton,
			ide.toolBar.servletButton, ide.toolBar.httpServletButton, ide.toolBar.javaButton};
		for (Button b : buttons) press(b);
		for (String item : new String[] {"GIF Image", "Data File", "HTML Page", "Text File", "Sound Clip"}) menu(item);
		// Templates in button then menu order; the Java button has none, marked null.
		String[] templates = {"Main.main", "Frame.frame", "Window.window", "Dialog.dialog", "Panel.panel", "Canvas.canvas",
			"Object.object", "Form.form", "Servlet.servlet", "HttpServlet.httpservlet", null,
			"Image.gif", "Data.dat", "Page.html", "Text.txt", "Sound.au"};
		String[] names = new String[templates.length];
		for (int i = 0; i < templates.length; i++) {
			String t = (templates[i] == null) ? "x.java" : templates[i];
			// The first ten names use the template's base name, e.g. Untitled1.Frame; later ones
			// keep the extension, e.g. Untitled11.gif, and index 10 gives Untitled10.java.
			names[i] = "Untitled" + i + "." + ((i < 10) ? t.substring(0, t.indexOf('.')) : t.substring(t.indexOf('.') + 1));
		}
		until("created files listed", () -> listed().containsAll(List.of(names)));
		for (int i = 0; i < templates.length; i++) {
			byte[] made = Files.readAllBytes(new File(folder, names[i]).toPath());
			if (templates[i] != null) {
				assertArrayEquals(IdeFrame.class.getResourceAsStream("Templates/" + templates[i]).readAllBytes(), made, names[i]);
			} else {
				String java = new String(made);
				// The Java file is generated rather than copied: it opens with a comment and
				// declares the folder's name as its package.
				assertTrue(java.startsWith("/*") && java.contains("package " + folder.getName() + ";"), java);
			}
		}
	}

	@Test
	@Order(7)
	void dialogsChangeGroupsClasspathAndFolders() throws Exception {
		File dir = project();
		File file = home.resolve(IdeFrame.settings.name).toFile();

		menu("Project Groups...");
		ProjectGroupDialog groups = waitFor(ProjectGroupDialog.class);
		press(groups.newButton);
		sync();
		edt(() -> {
			groups.nameField.setText("Mine");
			groups.dirField.setText("mine");
			groups.extField.setText("TXT");
		});
		press(groups.okButton);
		waitGone(groups);
		until("group in the tree", () -> ide.projectGroupsRoot.contains("Mine"));
		// The group vector is the first object in the project file, and the new group is its last
		// element.
		Vector saved = (Vector)projectFile(file)[0];
		Group mine = (Group)saved.lastElement();
		assertEquals(List.of("Mine", "mine", List.of("TXT")), List.of(mine.name, mine.dir, List.of(mine.ext)));

		File classes = Files.createTempDirectory(home, "gadget").toFile();
		// The class is compiled into a directory and its class file copied into a jar, so the
		// classpath entry is a real archive holding a loadable component.
		compile(classes, "package pkg; public class Gadget extends java.awt.Canvas {}");
		File jar = home.resolve("gadget.jar").toFile();
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new ZipEntry("pkg/Gadget.class"));
			out.write(Files.readAllBytes(classes.toPath().resolve("pkg/Gadget.class")));
		}
		File lib2 = Files.createTempDirectory(home, "lib2").toFile();
		menu("Classpath...");
		PathEditor path = waitFor(PathEditor.class);
		for (File entry : new File[] {jar, lib2}) {
			edt(() -> path.entry.setPath(entry.getPath()));
			press(path.addButton);
		}
		press(path.okButton);
		waitGone(path);
		String jarPath = jar.getCanonicalPath();
		until("jar on the classpath", () -> List.of(ide.classpathRoot.getChildNames()).contains(jarPath));
		// The saved classpath array holds the jar's canonical path.
		assertTrue(List.of((String[])projectFile(file)[1]).contains(jarPath));

		File extra = new File(lib2.getPath() + "extra");  // starts with the classpath entry's name, not on the classpath
		extra.mkdir();
		menu("Folders...");
		PathEditor folders = waitFor(PathEditor.class);
		edt(() -> folders.entry.setPath(extra.getPath()));
		press(folders.addButton);
		press(folders.okButton);
		waitGone(folders);
		String extraPath = extra.getCanonicalPath();
		until("folder in the tree", () -> List.of(ide.foldersRoot.getChildNames()).contains(extraPath));
		assertTrue(List.of((String[])projectFile(file)[2]).contains(extraPath));
		clickTree(child(ide.foldersRoot, extraPath), false);
		press(ide.toolBar.javaButton);
		// A Java file made in a folder outside the project gets no package line, as asserted next.
		until("java file in the folder", () -> extra.list().length == 1);
		assertFalse(Files.readString(extra.listFiles()[0].toPath()).contains("package"));

		menu("Add Group...");
		AddGroupDialog beans = waitFor(AddGroupDialog.class);
		choose(beans.entryChoice, jarPath);
		// Choosing the jar lists its classes; pkg.Gadget is the only one.
		assertEquals(List.of("pkg.Gadget"), List.of(beans.classList.getItems()));
		edt(() -> beans.classList.select(0));
		press(beans.addButton);
		waitGone(beans);
		until("bean scanned", () -> ide.componentClassNames.contains("pkg.Gadget"));
		// Adding the class writes Beans/pkg.Gadget.bean in the project directory.
		assertTrue(new File(dir, "Beans/pkg.Gadget.bean").isFile());
	}

	@Test
	@Order(8)
	void compilingShowsClassesAndErrorLineOpensFile() throws Exception {
		File dir = project();
		Files.writeString(dir.toPath().resolve("Good.java"), "public class Good {}\n");
		menu("Compile Project Directory");
		// Compiling the project directory writes Good.class beside its source.
		until("compiled class", () -> new File(dir, "Good.class").isFile());

		File errs = new File(dir, "errs");
		errs.mkdir();
		Files.writeString(errs.toPath().resolve("Bad.java"), "public class Bad {\n\n  int x = ;\n}\n");
		if (projectNode().isOpen()) clickTree(projectNode(), true);
		clickTree(projectNode(), true);
		clickTree(child(projectNode(), "errs"), false);
		menu("Compile Selected Directory");
		until("error in the console", () -> ide.console.text.getText().contains("Bad.java:3:"));

		// lastIndexOf takes the newest message if the console still holds earlier output.
		int at = ide.console.text.getText().lastIndexOf("Bad.java:3:");
		edt(() -> ide.console.text.setCaretPosition(at));
		// A double click with the caret on the message opens the file and selects the faulty line.
		post(new MouseEvent(ide.console.text, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1));
		until("file open at the line", () -> {
			for (Object o : ide.fileList.getItems()) {
				NewItem item = (NewItem)o;
				if (item.getTargetFile().getName().equals("Bad.java") && item.editor != null && item.editor.isShowing())
					return "  int x = ;".equals(item.text.getSelectedText());
			}
			return false;
		});
	}

	@Test
	@Order(9)
	void scannedComponentsAppearInOpenComposerPalette() throws Exception {
		File dir = project();
		// Dial is in the default package and Knob in beans7; palette keys are "bean" plus the full
		// class name.
		compile(dir, "public class Dial extends java.awt.Canvas {}");
		compile(dir, "package beans7; public class Knob extends java.awt.Panel {}");
		// An empty .bean file names the packaged class for the rescan.
		new File(dir, "Beans/beans7.Knob.bean").createNewFile();
		template("Frame.frame", new File(dir, "Scan.Frame"));
		clickTree("Composer Files", false);
		Application composer = compose("Scan.Frame");

		menu("Rescan Beans");
		until("beans in the palette", () -> paletteKeys(composer).containsAll(List.of("beanDial", "beanbeans7.Knob")));
	}

	@Test
	@Order(10)
	void classServerAndHubServeProjectClasspath() throws Exception {
		File dir = project();
		// Arbitrary bytes written as a class file; each server must return them unchanged.
		byte[] bytes = {(byte)0xCA, (byte)0xFE, (byte)0xBA, (byte)0xBE, 0, 0, 0, 61};
		Files.write(dir.toPath().resolve("Served.class"), bytes);
		// The class server on port 8080 serves files of the project directory by name.
		assertArrayEquals(bytes, new URL("http://127.0.0.1:8080/Served.class").openStream().readAllBytes());

		// The hub sends a serialized BroadcastCommand by datagram to the address and port set
		// before all.
		RemoteClassHub.broadcastClasses("demo.Loader", new String[] {"Served"});
		DatagramPacket packet = new DatagramPacket(new byte[2000], 2000);
		receiver.receive(packet);
		BroadcastCommand command = (BroadcastCommand)new ObjectInputStream(
			new ByteArrayInputStream(packet.getData(), 0, packet.getLength())).readObject();
		assertArrayEquals(new String[] {"Served"}, command.arguments);
		// The command carries the port of a class server that answers a file-name line with the
		// serialized byte array.
		try (Socket s = new Socket("127.0.0.1", Integer.parseInt(command.classServerPort))) {
			OutputStream out = s.getOutputStream();
			out.write("Served.class\n".getBytes());
			out.flush();
			assertArrayEquals(bytes, (byte[])new ObjectInputStream(s.getInputStream()).readObject());
		}
	}

	@Test
	@Order(11)
	void eachComposerDocumentOpensAndUnsavedOneIsSavedOnClose() throws Exception {
		File dir = project();
		String[] kinds = {"Main", "Frame", "Window", "Dialog", "Panel", "Canvas", "Object", "Form", "Servlet", "HttpServlet"};
		// Each kind's template is copied as OpenKind.Kind, e.g. Main.main to OpenMain.Main.
		for (String kind : kinds) template(kind + "." + kind.toLowerCase(), new File(dir, "Open" + kind + "." + kind));
		clickTree("Composer Files", false);
		Application first = null;
		for (String kind : kinds) {
			Application composer = compose("Open" + kind + "." + kind);
			// A document fresh from its template names its primary part after the file.
			until(kind + " part named after its file", () -> primaryName(composer).equals("Open" + kind));
			if (first == null) first = composer;
		}

		// Renaming leaves the first document unsaved; closing the project must write it, as the
		// search for "Changed" in its file checks.
		rename(first, "Changed");
		menu("Close Project");
		until("document saved", () -> contains(new File(dir, "OpenMain.Main"), "Changed"));
	}

	@Test
	@Order(12)
	void preferencesAndProgramSettingsAreKept() throws Exception {
		menu("Preferences...");
		SettingsDialog prefs = waitFor(SettingsDialog.class);
		// Size 16 must reach the tree and the file list and be written to preferences.properties.
		choose(prefs.sizeChoice, "16");
		press(prefs.okButton);
		waitGone(prefs);
		until("font applied", () -> ide.tree.getFont().getSize() == 16 && ide.fileList.list.isFontSet() && ide.fileList.list.getFont().getSize() == 16);
		assertTrue(contains(home.resolve("preferences.properties").toFile(), "size=16"));

		menu("Program Settings...");
		ProgramSettingsEditor editor = waitFor(ProgramSettingsEditor.class);
		// Entry 1 of colorText is read back from program.set as the keyword color, red.
		edt(() -> editor.colorText[1].setText("#FF0000"));
		press(editor.okButton);
		waitGone(editor);
		until("program settings saved", () -> {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(home.resolve("program.set").toFile()))) {
				return Color.red.equals(((ProgramSettings)in.readObject()).editorProp.keywordColor);
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	@Order(13)
	void helpPagesAndAboutAreShown() throws Exception {
		menu("Tutorials");
		// The help pages open in the static HelpViewer; the second item reuses the same viewer.
		until("tutorials", () -> HelpViewer.viewer != null && HelpViewer.viewer.isShowing()
			&& HelpViewer.viewer.page.getPage().toString().endsWith("Tutorials.html"));
		menu("Documentation");
		until("documentation", () -> HelpViewer.viewer.page.getPage().toString().endsWith("Simplicity.html"));

		menu("About Simplicity...");
		AboutDialog about = waitFor(AboutDialog.class);
		press(button(about, "Continue"));
		waitGone(about);
	}

	@Test
	@Order(14)
	void exitSavesDocumentAndBoundsThatNextStartRestores() throws Exception {
		File dir = project();
		File doc = template("Frame.frame", new File(dir, "Exit.Frame"));
		clickTree("Composer Files", false);
		rename(compose("Exit.Frame"), "Unsaved");
		// Bounds unlike the default ones show whether the next start restores them.
		Rectangle bounds = new Rectangle(40, 30, 820, 640);
		edt(() -> ide.setBounds(bounds));
		// The X server answers each move with its own notice; wait until the last one has come back.
		until("bounds applied", () -> bounds.equals(ide.getBounds()));
		// The second wait after a pause catches a late notice that moved the window back.
		Thread.sleep(500);
		until("bounds kept", () -> bounds.equals(ide.getBounds()));

		// The IDE's own exit guard turns System.exit into an exception, so this JVM lives on.
		try {
			System.setSecurityManager(new ExitManager(null));
		} catch (Throwable e) {
			// Without a settable security manager, Exit would end the JVM, so the test is skipped.
			Assumptions.abort("no security manager on this JVM");
		}
		menu("Exit");
		// Exit saves the renamed document before its guarded exit.
		until("document saved", () -> contains(doc, "Unsaved"));
		sync();

		IdeFrame[] next = {null};
		System.setProperty("NoConsole", "");
		try {
			// A frame built after Exit reads the saved bounds, as the wait below checks.
			edt(() -> next[0] = new IdeFrame(new String[0]));
		} finally {
			System.clearProperty("NoConsole");
		}
		until("bounds restored", () -> bounds.equals(next[0].getBounds()));
		edt(next[0]::dispose);
	}
}
