package datarep.sourcerer;

import datarep.common.tree.TreeView;
import datarep.javaarea.JavaArea;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;
import datarep.simplicity.EmptyPanel;
import datarep.simplicity.MethodsPanel;
import datarep.simplicity.PaletteItem;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.io.ObjectInputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * Test helper: opens a Composer document, presses a "Code Sourcerer..." button as the user does,
 * drives the wizard's pages on the event thread (choose, type, pick, press) and compiles the class
 * the Composer generates from the editor the wizard appended to.
 */
class Wizard {
	WizardDialog dialog;
	JavaArea editor;

	/** Opens a Composer document template, as the IDE opens a new document. */
	static Application composer(String template) throws Exception {
		Application app = new Application();
		app.fileName = template;
		app.sourceFile = new File(Files.createTempDirectory("sourcerer").toFile(), template);
		try (ObjectInputStream in = new ObjectInputStream(Application.class.getResourceAsStream("/datarep/ide/Templates/" + template))) {
			app.load(in);
		}
		return app;
	}

	/** A press on the palette item, then a click on the first empty slot of the container part. */
	static void place(Application app, String key, Object into) throws Exception {
		Component item = null;
		for (Window w : app.getOwnedWindows())  // the palette's window
			if (item == null) item = find(w, c -> c instanceof PaletteItem && ((PaletteItem)c).getKey().equals(key));
		Component pressed = item, slot = find((Container)into, c -> c instanceof EmptyPanel);
		onEdt(() -> {
			pressed.dispatchEvent(new MouseEvent(pressed, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
			slot.dispatchEvent(new MouseEvent(slot, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		});
	}

	/** Empties the card's editor and presses its "Code Sourcerer..." button. */
	static Wizard open(Container card) throws Exception {
		Wizard w = new Wizard();
		w.editor = (JavaArea)find(card, c -> c instanceof JavaArea);
		Button b = (Button)find(card, c -> c instanceof Button && ((Button)c).getLabel().startsWith("Code Sourcerer"));
		onEdt(() -> w.editor.setText(""));
		// the wizard is modal: it runs on the event thread, which goes on pumping events for it
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "")));
		w.dialog = waitForWizard();
		return w;
	}

	/** From the Events tab of the form (part 0). */
	static Wizard open(Application app) throws Exception {
		return open(((ComposerPart)app.parts.elementAt(0)).getEvents());
	}

	/** From the methods card of the form, on the given method. */
	static Wizard openMethods(Application app, String method) throws Exception {
		MethodsPanel card = (MethodsPanel)find(app, c -> c instanceof MethodsPanel);
		onEdt(() -> {
			card.methodChoice.select(method);
			card.itemStateChanged(new ItemEvent(card.methodChoice, ItemEvent.ITEM_STATE_CHANGED, method, ItemEvent.SELECTED));
		});
		return open(card);
	}

	static WizardDialog waitForWizard() throws Exception {
		for (int i = 0; i < 400; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof WizardDialog && w.isShowing()) {
					sync();
					return (WizardDialog)w;
				}
			Thread.sleep(25);
		}
		throw new AssertionError("no Code Sourcerer window");
	}

	static void sync() throws Exception {
		EventQueue.invokeAndWait(() -> {});
	}

	static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	static Component find(Container c, Predicate<Component> p) {
		List<Component> all = all(c, p);
		return all.isEmpty() ? null : all.get(0);
	}

	static List<Component> all(Container c, Predicate<Component> p) {
		List<Component> all = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (p.test(k)) all.add(k);
			if (k instanceof Container) all.addAll(all((Container)k, p));
		}
		return all;
	}

	WizardPage page() {
		return dialog.currentPage();
	}

	/** Clicks the enabled option whose label starts with the text. */
	Wizard choose(String label) throws Exception {
		Checkbox c = (Checkbox)find(page(), k -> k instanceof Checkbox && ((Checkbox)k).getLabel().startsWith(label) && k.isEnabled());
		if (c == null) throw new AssertionError("no option " + label + " on " + page().getClass().getSimpleName());
		onEdt(() -> {
			c.setState(true);
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
		});
		return this;
	}

	/** Empties the n-th text field of the page and types the text into it key by key. */
	Wizard type(int n, String text) throws Exception {
		TextComponent f = (TextComponent)all(page(), k -> k instanceof TextField).get(n);
		onEdt(() -> {
			f.setText("");
			f.dispatchEvent(new TextEvent(f, TextEvent.TEXT_VALUE_CHANGED));
			for (char c : text.toCharArray())
				f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
		});
		sync();  // the edits the field posts itself
		return this;
	}

	/** Picks an item of the n-th drop-down list of the page. */
	Wizard pick(int n, String item) throws Exception {
		Choice l = (Choice)all(page(), k -> k instanceof Choice).get(n);
		onEdt(() -> {
			l.select(item);
			l.dispatchEvent(new ItemEvent(l, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		});
		return this;
	}

	/** Clicks a row of the n-th tree of the page, x pixels from its left edge. */
	Wizard click(int n, int row, int x) throws Exception {
		TreeView t = (TreeView)all(page(), k -> k instanceof TreeView).get(n);
		int h = t.getFontMetrics(t.getFont()).getHeight() + 1;
		onEdt(() -> {
			Graphics g = t.getGraphics();  // rows are measured as they are painted
			t.paint(g);
			g.dispose();
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, x, row * h + h / 2, 1, false));
		});
		return this;
	}

	Button button(String label) {
		return (Button)find(dialog, k -> k instanceof Button && ((Button)k).getLabel().equals(label));
	}

	boolean enabled(String label) {
		return button(label).isEnabled();
	}

	/** Presses a button of the page or of the dialog; a disabled one is an error. */
	Wizard press(String label) throws Exception {
		Button b = button(label);
		if (!b.isEnabled()) throw new AssertionError(label + " is disabled on " + page().getClass().getSimpleName());
		onEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label)));
		return this;
	}

	Wizard next() throws Exception {
		return press("Next ->");
	}

	Wizard back() throws Exception {
		return press("<- Back");
	}

	/** Presses Done; returns the text the wizard appended to the editor. */
	String done() throws Exception {
		String before = editor.getText();
		press("Done");
		return editor.getText().substring(before.length());
	}

	/** Closes the wizard; the card takes the editor's text. */
	void cancel() throws Exception {
		press("Cancel");
		for (int i = 0; i < 200 && dialog.isShowing(); i++) Thread.sleep(25);
		sync();
	}

	/** Compiles the source the Composer's preview shows; returns javac's errors, "" when none. */
	static String compile(Application app) throws Exception {
		onEdt(() -> app.previewCode());
		String name = ((ComposerPart)app.parts.elementAt(0)).getName();
		String source = null;
		for (Window w : Window.getWindows())
			if (w instanceof Frame && (name + ".java").equals(((Frame)w).getTitle()))
				source = ((TextArea)find(w, k -> k instanceof TextArea)).getText();
		String text = source;
		JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///" + name + ".java"), JavaFileObject.Kind.SOURCE) {
			public CharSequence getCharContent(boolean ignore) {
				return text;
			}
		};
		// the classes the generated code may use: the program's and the servlet API
		String cp = new File(Application.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
			+ new File(javax.servlet.Servlet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		DiagnosticCollector<JavaFileObject> errors = new DiagnosticCollector<>();
		ToolProvider.getSystemJavaCompiler().getTask(null, null, errors,
			List.of("-proc:none", "-d", Files.createTempDirectory("classes").toString(), "-cp", cp), null, List.of(file)).call();
		StringBuilder sb = new StringBuilder();
		errors.getDiagnostics().forEach(d -> {
			if (d.getKind() == Diagnostic.Kind.ERROR) sb.append(d.getLineNumber()).append(": ").append(d.getMessage(null)).append('\n');
		});
		return sb.length() == 0 ? "" : sb + source;
	}
}
