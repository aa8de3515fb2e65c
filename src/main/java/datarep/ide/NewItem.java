package datarep.ide;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

import datarep.common.Util;
import datarep.simplicity.Application;

/**
 * A file of the project: the template that a new file of its kind is copied from
 * (Templates/<name> beside IdeFrame), and the way the IDE opens it. Composer documents open
 * in a Composer and are saved back from it; text files open in a plain editor; images are
 * shown, sounds played, classes run. A plain NewItem opens .java files as text, runs .class
 * files and hands other files to the system.
 */
public class NewItem extends WindowAdapter implements ActionListener {

	static final int TEXT = 0;
	static final int COMPOSER = 1;
	static final int IMAGE = 2;
	static final int SOUND = 3;
	static final int CLASS = 4;
	static final int OTHER = 5;

	String dir;
	String name;
	String templateName;
	int kind;

	Application composer;
	byte[] savedDocument;

	Frame editor;
	TextArea text;
	String savedText;

	public NewItem(String dir, String name) {
		this(dir,name,null,name.endsWith(".class") ? CLASS : name.endsWith(".java") ? TEXT : OTHER);
	}

	protected NewItem(String dir, String name, String templateName, int kind) {
		this.dir = dir;
		this.name = name;
		this.templateName = templateName;
		this.kind = kind;
	}

	/**
	 * The item for an existing file, chosen by its extension.
	 */
	static NewItem forFile(File file) {
		String dir = file.getParent();
		String name = file.getName();
		String ext = name.substring(name.lastIndexOf('.')+1).toLowerCase();

		if (ext.equals("main")) return new MainItem(dir,name);
		if (ext.equals("frame")) return new FrameItem(dir,name);
		if (ext.equals("window")) return new WindowItem(dir,name);
		if (ext.equals("dialog")) return new DialogItem(dir,name);
		if (ext.equals("panel")) return new PanelItem(dir,name);
		if (ext.equals("canvas")) return new CanvasItem(dir,name);
		if (ext.equals("object")) return new ObjectItem(dir,name);
		if (ext.equals("form")) return new FormItem(dir,name);
		if (ext.equals("servlet")) return new ServletItem(dir,name);
		if (ext.equals("httpservlet")) return new HttpServletItem(dir,name);
		if (ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("xbm")) return new ImageItem(dir,name);
		if (ext.equals("au") || ext.equals("wav")) return new SoundItem(dir,name);
		if (ext.equals("html") || ext.equals("htm")) return new HtmlItem(dir,name);
		if (ext.equals("txt") || ext.equals("text")) return new TextItem(dir,name);
		if (ext.equals("dat")) return new DataItem(dir,name);
		return new NewItem(dir,name);
	}

	public String getTemplateName() {
		return templateName;
	}

	public File getTargetFile() {
		return new File(dir,name);
	}

	/**
	 * Opens the file, or brings it to the front when it is open already.
	 *
	 * @return true if the file list should be refreshed
	 */
	public boolean run(IdeFrame ide) {
		try {
			if (kind == COMPOSER) openComposer();
			else if (kind == TEXT) openEditor();
			else if (kind == IMAGE) showImage();
			else if (kind == SOUND) playSound();
			else if (kind == CLASS) runClass(ide);
			else BrowserLauncher.open(getTargetFile().toURI().toString());
		} catch (Exception e) {
			ide.showError("Could not open "+getTargetFile()+": "+e);
		}
		return false;
	}

	void openComposer() throws Exception {
		if (composer != null && composer.isDisplayable()) {
			composer.toFront();
			return;
		}

		composer = new Application();
		composer.fileName = name;
		composer.sourceFile = getTargetFile();

		ObjectInputStream in = new ObjectInputStream(new FileInputStream(getTargetFile()));
		try {
			composer.load(in);
		} catch (Exception e) {
			try {
				composer.dispose();
			} catch (Exception x) {
			}
			composer = null;
			throw e;
		} finally {
			in.close();
		}

		savedDocument = document();
		composer.addWindowListener(this);

		// A document still as its template left it names its primary part after the file, as the
		// user would in the Composer, so that code and servlet names of two documents differ.
		if (Arrays.equals(Files.readAllBytes(getTargetFile().toPath()),IdeFrame.class.getResourceAsStream("Templates/"+templateName).readAllBytes())) {
			composer.toolBar.nameField.setText(name.substring(0,name.lastIndexOf('.')));
			composer.toolBar.actionPerformed(null);
			save();
		}
	}

	/**
	 * The document as the Composer saves it.
	 */
	byte[] document() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		composer.save(out);
		out.close();
		return bytes.toByteArray();
	}

	void openEditor() throws IOException {
		if (editor != null && editor.isDisplayable()) {
			editor.toFront();
			return;
		}

		savedText = new String(Files.readAllBytes(getTargetFile().toPath()));
		text = new TextArea(savedText,30,80);
		text.setFont(new Font("Monospaced",Font.PLAIN,12));

		MenuItem saveItem = new MenuItem("Save",new MenuShortcut(KeyEvent.VK_S));
		saveItem.addActionListener(this);
		Menu menu = new Menu("File");
		menu.add(saveItem);
		MenuBar menuBar = new MenuBar();
		menuBar.add(menu);

		editor = new Frame(getTargetFile().getPath());
		editor.setMenuBar(menuBar);
		editor.add("Center",text);
		editor.addWindowListener(this);
		editor.pack();
		editor.show();
	}

	/**
	 * Selects a line of the file, counted from 1, when it is open as text.
	 */
	void showLine(int line) {
		if (editor == null || !editor.isDisplayable()) return;

		String s = text.getText();
		int start = 0;
		for (int i=1; i<line; i++) {
			int newline = s.indexOf('\n',start);
			if (newline < 0) return;
			start = newline+1;
		}

		int end = s.indexOf('\n',start);
		text.select(start,(end < 0) ? s.length() : end);
		editor.toFront();
	}

	void showImage() throws InterruptedException {
		final Image image = Toolkit.getDefaultToolkit().createImage(getTargetFile().getPath());

		Canvas canvas = new Canvas() {
			public void paint(Graphics g) {
				g.drawImage(image,0,0,this);
			}
		};
		MediaTracker tracker = new MediaTracker(canvas);
		tracker.addImage(image,0);
		tracker.waitForID(0);
		canvas.setPreferredSize(new Dimension(Math.max(image.getWidth(null),100),Math.max(image.getHeight(null),20)));

		Frame viewer = new Frame(name);
		viewer.add("Center",canvas);
		viewer.addWindowListener(this);
		viewer.pack();
		viewer.show();
	}

	void playSound() throws Exception {
		final Clip clip = AudioSystem.getClip();
		clip.open(AudioSystem.getAudioInputStream(getTargetFile()));
		clip.addLineListener(new LineListener() {
			public void update(LineEvent e) {
				if (e.getType() == LineEvent.Type.STOP) clip.close();
			}
		});
		clip.start();
	}

	/**
	 * Runs the class's main method in a thread of its own; it loads through the project's
	 * class path, with the package its place there gives it.
	 */
	void runClass(IdeFrame ide) throws Exception {
		String className = ide.getPackageName(getTargetFile());
		if (!className.equals("")) className += ".";
		className += name.substring(0,name.length()-6);

		final Method main = ide.getClasspath().loadClass(className).getMethod("main",new Class[] {String[].class});

		new Thread() {
			public void run() {
				try {
					main.invoke(null,new Object[] {new String[0]});
				} catch (InvocationTargetException e) {
					e.getTargetException().printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * True while the file is open and differs from what was last loaded or saved.
	 */
	public boolean isDirty() {
		try {
			if (composer != null && composer.isDisplayable()) return !Arrays.equals(document(),savedDocument);
		} catch (IOException e) {
			return true;
		}
		if (editor != null && editor.isDisplayable()) return !text.getText().equals(savedText);
		return false;
	}

	/**
	 * Writes the open document or text back to the file, after a backup of the old one.
	 */
	public void save() {
		try {
			if (composer != null && composer.isDisplayable()) {
				byte[] document = document();
				write(document);
				savedDocument = document;
			} else if (editor != null && editor.isDisplayable()) {
				String s = text.getText();
				write(s.getBytes());
				savedText = s;
			}
		} catch (IOException e) {
			System.out.println("Could not save "+getTargetFile()+": "+e.getMessage());
		}
	}

	void write(byte[] data) throws IOException {
		Util.backup(getTargetFile());
		FileOutputStream out = new FileOutputStream(getTargetFile());
		out.write(data);
		out.close();
	}

	/**
	 * The editor's Save item.
	 */
	public void actionPerformed(ActionEvent e) {
		save();
	}

	/**
	 * Closing an editor or Composer saves its changes first.
	 */
	public void windowClosing(WindowEvent e) {
		if (isDirty()) save();
		if (e.getWindow().isDisplayable()) e.getWindow().dispose();
	}
}
