package datarep.sourcerer;

import datarep.javaarea.JavaArea;
import datarep.lawt.TextTarget;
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
import java.awt.TextArea;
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
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * Test helper: opens a document in the Composer, presses a Code Sourcerer button as the user
 * does, drives the wizard's pages (choose an option, fill a field, press a button) on the event
 * thread and compiles the class the Composer generates.
 */
class Wizard {
	Application app;
	WizardDialog dialog;
	JavaArea editor;

	/** Opens a Composer document template, as the IDE opens a new document. */
	static Application composer(String template) throws Exception {
		Application app = new Application();
		File dir = Files.createTempDirectory("sourcerer").toFile();
		app.fileName = template;
		app.sourceFile = new File(dir, template);
		try (ObjectInputStream in = new ObjectInputStream(
				Application.class.getResourceAsStream("/datarep/ide/Templates/" + template))) {
			app.load(in);
		}
		return app;
	}

	/**
	 * Places a palette item in the first empty slot of a container part, as the user does: a
	 * press on the palette item, then a click on the slot. Returns the new part.
	 */
	static ComposerPart place(Application app, String key, Container into) throws Exception {
		Component item = null;
		for (Window w : app.getOwnedWindows())  // the palette's window
			if (item == null) item = find(w, c -> c instanceof PaletteItem && ((PaletteItem)c).getKey().equals(key));
		Component pressed = item;
		Component slot = find(into, c -> c instanceof EmptyPanel);
		onEdt(() -> {
			pressed.dispatchEvent(new MouseEvent(pressed, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
			slot.dispatchEvent(new MouseEvent(slot, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		});
		return (ComposerPart)app.parts.lastElement();
	}

	/** Presses the "Code Sourcerer..." button found in the given card and waits for the wizard. */
	static Wizard open(Application app, Container card) throws Exception {
		Wizard w = new Wizard();
		w.app = app;
		w.editor = (JavaArea)find(card, c -> c instanceof JavaArea);
		Button b = (Button)find(card, c -> c instanceof Button && ((Button)c).getLabel().startsWith("Code Sourcerer"));
		// the wizard is modal: it runs on the event thread, which keeps pumping events for it
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "")));
		w.dialog = waitForWizard();
		return w;
	}

	/** Opens the wizard from the Events tab of the form (part 0). */
	static Wizard open(Application app) throws Exception {
		return open(app, ((ComposerPart)app.parts.elementAt(0)).getEvents());
	}

	/** Opens the wizard from the methods card of the form, on the given method. */
	static Wizard openMethods(Application app, String method) throws Exception {
		MethodsPanel card = (MethodsPanel)find(app, c -> c instanceof MethodsPanel);
		onEdt(() -> {
			card.methodChoice.select(method);
			card.itemStateChanged(new ItemEvent(card.methodChoice, ItemEvent.ITEM_STATE_CHANGED, method, ItemEvent.SELECTED));
		});
		return open(app, card);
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
		List<Component> all = new ArrayList<>();
		collect(c, p, all);
		return all.isEmpty() ? null : all.get(0);
	}

	static void collect(Container c, Predicate<Component> p, List<Component> all) {
		for (Component k : c.getComponents()) {
			if (p.test(k)) all.add(k);
			if (k instanceof Container) collect((Container)k, p, all);
		}
	}

	WizardPage page() {
		return dialog.currentPage();
	}

	/** Selects the option whose label starts with the text. */
	Wizard choose(String label) throws Exception {
		Checkbox c = (Checkbox)find(page(), k -> k instanceof Checkbox && ((Checkbox)k).getLabel().startsWith(label));
		if (c == null || !c.isEnabled()) throw new AssertionError("no option " + label + " on " + page().getClass().getSimpleName());
		onEdt(() -> {
			c.setState(true);
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
		});
		return this;
	}

	/** Types the text into the n-th text field of the page (counted from 0, in layout order). */
	Wizard fill(int n, String text) throws Exception {
		List<Component> fields = new ArrayList<>();
		collect(page(), k -> k instanceof TextField || k instanceof TextArea, fields);
		java.awt.TextComponent f = (java.awt.TextComponent)fields.get(n);
		onEdt(() -> {
			f.setText(text);
			f.dispatchEvent(new TextEvent(f, TextEvent.TEXT_VALUE_CHANGED));
		});
		sync();  // and the event the field posts itself
		return this;
	}

	/** Empties the n-th text field and types the text into it key by key, as the user does. */
	Wizard type(int n, String text) throws Exception {
		fill(n, "");
		List<Component> fields = new ArrayList<>();
		collect(page(), k -> k instanceof TextField, fields);
		Component f = fields.get(n);
		for (char c : text.toCharArray())
			onEdt(() -> f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c)));
		sync();
		return this;
	}

	/** Picks an item in the n-th drop-down list of the page. */
	Wizard pick(int n, String item) throws Exception {
		List<Component> lists = new ArrayList<>();
		collect(page(), k -> k instanceof Choice || k instanceof java.awt.List, lists);
		Component l = lists.get(n);
		onEdt(() -> {
			if (l instanceof Choice) ((Choice)l).select(item);
			else {
				java.awt.List list = (java.awt.List)l;
				for (int i = 0; i < list.getItemCount(); i++)
					if (list.getItem(i).equals(item)) list.select(i);
			}
			l.dispatchEvent(new ItemEvent((java.awt.ItemSelectable)l, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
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
		Button b = (Button)find(page(), k -> k instanceof Button && ((Button)k).getLabel().equals(label));
		if (b == null) b = button(label);
		if (!b.isEnabled()) throw new AssertionError(label + " is disabled on " + page().getClass().getSimpleName());
		Button pressed = b;
		onEdt(() -> pressed.dispatchEvent(new ActionEvent(pressed, ActionEvent.ACTION_PERFORMED, pressed.getLabel())));
		return this;
	}

	Wizard next() throws Exception {
		return press("Next ->");
	}

	/** Presses Done and returns the text the wizard appended to the editor. */
	String done() throws Exception {
		String before = editor.getText();
		press("Done");
		return editor.getText().substring(before.length());
	}

	/** Closes the wizard; the part's card takes the editor's text. */
	void cancel() throws Exception {
		press("Cancel");
		for (int i = 0; i < 200 && dialog.isShowing(); i++) Thread.sleep(25);
		sync();
	}

	/** The source the Composer's preview shows. */
	static String preview(Application app) throws Exception {
		onEdt(() -> app.previewCode());
		String name = ((ComposerPart)app.parts.elementAt(0)).getName() + ".java";
		for (Window w : Window.getWindows())
			if (w instanceof Frame && name.equals(((Frame)w).getTitle()))
				return ((TextArea)find((Container)w, k -> k instanceof TextArea)).getText();
		throw new AssertionError("no preview");
	}

	/** Compiles the previewed class; returns javac's errors, empty when there are none. */
	static String compile(Application app) throws Exception {
		String source = preview(app);
		String name = ((ComposerPart)app.parts.elementAt(0)).getName();
		JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///" + name + ".java"), JavaFileObject.Kind.SOURCE) {
			public CharSequence getCharContent(boolean ignore) {
				return source;
			}
		};
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> errors = new DiagnosticCollector<>();
		File out = Files.createTempDirectory("classes").toFile();
		javac.getTask(null, null, errors, List.of("-nowarn", "-proc:none", "-d", out.getPath(), "-cp", System.getProperty("java.class.path")),
			null, Collections.singletonList(file)).call();
		StringBuilder sb = new StringBuilder();
		errors.getDiagnostics().forEach(d -> {
			if (d.getKind() == javax.tools.Diagnostic.Kind.ERROR) sb.append(d.getLineNumber()).append(": ").append(d.getMessage(null)).append('\n');
		});
		return sb.length() == 0 ? "" : sb + source;
	}
}
