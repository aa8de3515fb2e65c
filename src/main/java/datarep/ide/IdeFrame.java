/*
 * Main window of the IDE: it builds a tree of project groups, classpath entries and folders beside
 * a file list, and keeps a project's state in the shared static settings plus the groups Vector.
 * Opening, creating and closing a project each reset that state, rebuild the tree and the group
 * chooser together, rescan the component classes, and publish the classpath names to
 * RemoteClassHub and ClassServer. Projects are stored as a fixed sequence of serialized values
 * written by saveProject and read back in the same order by loadProject. Window geometry and other
 * program options go to a separate program.set file in the home directory.
 */
package datarep.ide;

import datarep.AppContext;
import datarep.ContextFactory;
import datarep.classact.PathClassLoader;
import datarep.common.MessageBox;
import datarep.common.Spacer;
import datarep.common.Util;
import datarep.common.tree.FileNode;
import datarep.common.tree.Node;
import datarep.common.tree.TreeView;
import datarep.common.tree.ZipNode;
import datarep.ide.config.ConfiguredMenuBar;
import datarep.lawt.LayoutFrame;
import datarep.lawt.PartList;
import datarep.lawt.SplitPane;
import datarep.remote.RemoteClassHub;
import datarep.simplicity.AboutDialog;
import datarep.simplicity.ObjectPalette;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class IdeFrame extends LayoutFrame implements WindowListener,ActionListener,ItemListener {

	/**
	 * Group objects of the open project; null means no project is open, which closeProject,
	 * exitIde, refreshGroups and addComposerExtensions all test. Its order matches the children of
	 * projectGroupsRoot and, shifted by one, the entries of groupList.
	 */
	public Vector groups;

	public Node projectGroupsRoot = new Node("Project Groups",null);
	public Node classpathRoot = new Node("Classpath",null);
	public Node foldersRoot = new Node("Folders",null);

	/**
	 * Class names found by scanComponentClasses that extend java.awt.Component but not
	 * java.awt.Window; cleared at the start of each scan.
	 */
	public Vector componentClassNames = new Vector(20,10);

	/**
	 * Each element is cast to ObjectPalette and told to repopulate its bean palette after every
	 * scan.
	 */
	public Vector listeners = new Vector(5,3);

	public ConfiguredMenuBar menuBar;
	public IdeToolBar toolBar;
	public PartList groupList = new PartList();
	public FileList fileList = new FileList();
	public TreeView tree = new TreeView();
	public SplitPane splitPane = new SplitPane();
	/**
	 * Static so the static getGroupDirectory can read the project directory without a frame
	 * reference.
	 */
	public static Settings settings = new Settings();
	public static ProgramSettings programSettings = new ProgramSettings();
	public ExitManager exitManager;

	public Console console;

	public IdeState state = new IdeState();

	/**
	 * Filled lazily on the first class examined by scanComponentClasses and reused by later scans.
	 */
	static Class componentClassCache;
	static Class windowClassCache;

	public IdeFrame(String[] args) {

		super("Simplicity for Java IDE");

		AppContext.setContext(new ContextFactory());
		
		// Install the IDE's exit-intercepting security manager, if permitted.
		try {
			exitManager = new ExitManager(this);
			// Any Throwable is swallowed, so on a JVM that refuses to install a security manager
			// the IDE starts with exitManager created but not installed.
			System.setSecurityManager(exitManager);
		} catch (Throwable e) {
		}

		setIconImage(getToolkit().getImage(getClass().getResource("Images/ProgIcon.gif")));

		settings.setIDE(this);
		addWindowListener(this);
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);

		fileList.setBackground(Color.white);
		fileList.setForeground(Color.black);

		splitPane.add(tree);
		splitPane.add(fileList.getPanel());
		splitPane.setProportions(new float[] {1,3});

		tree.addItemListener(this);

		groupList.addItem("View all files");
		groupList.addItemListener(this);

		projectGroupsRoot.setOpened(true);
		classpathRoot.setOpened(true);
		foldersRoot.setOpened(true);

		tree.addNode(projectGroupsRoot);
		tree.addNode(classpathRoot);
		tree.addNode(foldersRoot);

		setLayout(new BorderLayout(3,3));

		toolBar = new IdeToolBar(this);
		toolBar.add(groupList);
		toolBar.add(new Spacer(120));

		add("North",toolBar);
		add("Center",splitPane);

		new SettingsDialog(this,true);

		// Runs before the menu bar is built, so a missing home directory stops startup with an
		// Error before any config file is read.
		loadProgramSettings();

		menuBar = new ConfiguredMenuBar(new File(AppPaths.getHomeDirectory(),"IDEmenu.config"));
		setMenuBar(menuBar);
		pack();

		if (System.getProperty("os.name").equals("UnixWare")) {
			setLocation(getInsets().left,getInsets().top);
		} else {
			setLocation(0,0);
		}

		// Applied after pack so a saved rectangle replaces the packed size and the origin chosen
		// above.
		if (programSettings.ideRec != null) {
			setBounds(programSettings.ideRec);
			validate();
		}

		// Editing stays disabled until a project is loaded; loadProject turns it back on only if
		// the file reads without error.
		menuBar.enableMenuItems(false);
		toolBar.setEditEnabled(false);

		if (args.length != 0) {
			loadProject(new File(args[0]));
		}

		show();

		// Setting the NoConsole system property leaves console null, which setConsoleVisible and
		// saveProgramSettings both check.
		if (System.getProperty("NoConsole") == null) {
			console = new Console();
			// Without saved bounds the console sits 50 pixels below the frame's bottom edge,
			// aligned with its left edge.
			console.setLocation(
				getBounds().x,
				getBounds().y + getBounds().height + 50
			);
			console.addErrorHandler(new ConsoleErrorHandler(fileList));

			if (programSettings.consoleRec != null) {
				console.setBounds(programSettings.consoleRec);
				console.validate();
			}
		}
	}

    public void itemStateChanged(ItemEvent e) {
		updateSelection();
	}

	public void loadProgramSettings() {

		File programDir = AppPaths.getHomeDirectory();
		if (programDir == null) {
			// The exit manager's flag is cleared before the fatal Error, the same step shutDown
			// takes before System.exit.
			exitManager.enabled = false;
			throw new Error("Could not find Simplicity.jar");
		}

		File programFile = new File(programDir,"program.set");

		try (FileInputStream input = new FileInputStream(programFile)) {
			ObjectInputStream  ostrm   = new ObjectInputStream(input);

			// Any failure here, including a missing file on first run, is ignored and the default
			// settings stay in place.
			programSettings.assign((ProgramSettings)ostrm.readObject());

			ostrm.close();
			input.close();
		} catch (Exception ex) {
		}

		// These two fields are always recomputed from the current install, so values stored in
		// program.set never survive a load.
		programSettings.jarDirectory = AppPaths.getJarDirectory();
		programSettings.projectDirectory = new File(programDir,"Project");
	}

	public void saveProgramSettings() {

		File dir = AppPaths.getHomeDirectory();

		// Current window bounds are captured just before writing, so the next start restores this
		// geometry.
		programSettings.ideRec = getBounds();
		if (console != null) {
			programSettings.consoleRec = console.getBounds();
		}

		File programFile = new File(dir,"program.set");

		try (FileOutputStream output = new FileOutputStream(programFile)) {
			ObjectOutputStream ostrm  = new ObjectOutputStream(output);

			ostrm.writeObject(programSettings);
			ostrm.flush();
			ostrm.close();
			output.close();
		} catch (Exception ex) {
			showError("Could not write program settings");
		}
	}

	public void setConsoleVisible(boolean flag) {
		if (console != null) console.setVisible(flag);
	}

	/**
	 * Builds a fresh loader on each call from the names of the classpath nodes, in tree order.
	 */
	public PathClassLoader getClasspath() {

		PathClassLoader cl = new PathClassLoader();

		for (int i=0; i<classpathRoot.size(); i++) {
			cl.addPath(((Node)classpathRoot.elementAt(i)).getName());
		}

		return cl;
	}

	public void addProjectGroup() {
		new ProjectGroupDialog(this);
		saveProject();
	}

	public void editClasspath() {
		new PathEditor(this,classpathRoot,true);
		saveProject();

		// The edited classpath is republished to the remote hub and class server after the project
		// is saved.
		String[] pathNames = classpathRoot.getChildNames();

		RemoteClassHub.setClassPath(pathNames);
		ClassServer.serve(8080,pathNames);
	}

	public void editFolders() {
		new PathEditor(this,foldersRoot,false);
		saveProject();
	}

	public void addGroup() {
		new AddGroupDialog(this);
		scanComponentClasses();
		fileList.refresh();
	}

	public void showProjectDirectory() {
		new SourceCompiler(settings.dir);
		fileList.refresh();
	}

	public void showSelectedDirectory() {
		new SourceCompiler(fileList.getCurrentDirectory().toString());
		fileList.refresh();
	}

	public void showPreferences() {
		new SettingsDialog(this);
	}

	public void newProject() {

		// An unsaved item that fails to save makes closeProject return false, and the new project
		// is then abandoned.
		if (!closeProject()) return;

		new NewProjectWizard(this);

		// An empty name after the wizard skips all project setup, leaving the closed state in
		// place; the classpath is still published below.
		if (!(settings.name.equals(""))) {

			settings.name = settings.name+".Simplicity";
			groups = new Vector(10,5);
			menuBar.enableMenuItems(true);
			toolBar.setEditEnabled(true);

			addDefaultGroups();
			refreshGroups();

			setTitle("Simplicity IDE - "+settings.name);

			// The project directory itself becomes the first classpath entry, so getPackageName
			// maps files directly inside it to the default package.
			classpathRoot.addSpecialNodeFor(settings.dir);
			Util.changeDirectory(settings.dir);
			saveProject();
			scanComponentClasses();
		}

		String[] pathNames = classpathRoot.getChildNames();

		RemoteClassHub.setClassPath(pathNames);
		ClassServer.serve(8080,pathNames);
	}

	public void openProject() {

		if (!closeProject()) return;

		File file = new ProjectChooser(this).choose();

		if (file != null) {
			loadProject(file);
		}
	}

	private void loadProject(File projectFile) {
		// State is cleared before reading so a failed load leaves no pieces of the previous
		// project.
		settings.clear();
		fileList.getItems().clear();
		groups = null;

		try (FileInputStream input = new FileInputStream(projectFile)) {
			ObjectInputStream  ostrm   = new ObjectInputStream(input);

			// A project file holds only strings, string arrays and a Vector of groups.
			ostrm.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
				"java.lang.String;java.lang.Object;java.util.Vector;datarep.ide.*;!*"));

			// The header string is read only to move past it; the marker 101 that follows is what
			// identifies a project file.
			String header = (String)ostrm.readObject();

			if (ostrm.readInt() != 101) {
				throw new Exception(projectFile.getName()+
					" is not a Simplicity Project file");
			}

			// saveProject writes version 3; versions up to 2 lack the stored name and directory,
			// and version 1 also lacks the classpath and folder arrays.
			int  versionNumber = ostrm.readInt();
			// Three reserved ints written as zero by saveProject are skipped.
			ostrm.readInt();
			ostrm.readInt();
			ostrm.readInt();

			if (versionNumber > 2) {
				settings.name = (String)ostrm.readObject();
				settings.dir = (String)ostrm.readObject();
			} else {
				settings.name = projectFile.getName();
				settings.dir = projectFile.getParent();
			}

			settings.pckg = (String)ostrm.readObject();
			settings.untitledIndex = ostrm.readInt();

			groups = (Vector)ostrm.readObject();

			if (versionNumber > 1) {
				String[] classpath = (String[])ostrm.readObject();
				String[] folders   = (String[])ostrm.readObject();

				classpathRoot.removeAllElements();
				foldersRoot.removeAllElements();

				for (int i=0; i<classpath.length; i++) {
					classpathRoot.addSpecialNodeFor(classpath[i]);
				}

				for (int i=0; i<folders.length; i++) {
					foldersRoot.addSpecialNodeFor(folders[i]);
				}
			}

			menuBar.enableMenuItems(true);
			toolBar.setEditEnabled(true);

			ostrm.close();
			input.close();

		} catch (Exception ex) {
			showError(ex.getClass().getName()+": "+ex.getMessage());
			menuBar.enableMenuItems(false);
			toolBar.setEditEnabled(false);
		}

		// Older projects get the current composer extensions merged in before the groups are
		// shown.
		addComposerExtensions();

		refreshGroups();
		scanComponentClasses();
		setTitle("Simplicity IDE - "+settings.name);
		Util.changeDirectory(settings.dir);
		updateSelection();

		String[] pathNames = classpathRoot.getChildNames();

		RemoteClassHub.setClassPath(pathNames);
		ClassServer.serve(8080,pathNames);
	}

	// Make sure the "Composer Files" group lists every composer extension.
	private void addComposerExtensions() {

		String[] extensions = new String[] {
			"main","frame","window","dialog","panel","canvas","object","servlet","httpservlet","form"
		};

		if (groups == null) return;

		for (int i=0; i<groups.size(); i++) {
			Group group = (Group)groups.elementAt(i);

			if (group.name == null) continue;
			if (group.ext == null) continue;

			if (group.name.equals("Composer Files")) {

				// Capacity of length plus ten fits every possible addition without growth.
				Vector newExtensions = new Vector(group.ext.length+10);

				for (int j=0; j<group.ext.length; j++) {
					newExtensions.addElement(group.ext[j]);
				}

				for (int j=0; j<extensions.length; j++) {
					if (newExtensions.contains(extensions[j])) continue;
					newExtensions.addElement(extensions[j]);
				}

				group.ext = new String[newExtensions.size()];
				newExtensions.copyInto(group.ext);
			}
		}
	}

	public void saveProject() {

		// The project file is written to the home directory under settings.name, not to the
		// project directory.
		try (FileOutputStream output = new FileOutputStream(new File(AppPaths.getHomeDirectory(),settings.name))) {
			ObjectOutputStream ostrm = new ObjectOutputStream(output);

			// Field order must match loadProject exactly: header, marker 101, version 3, three
			// zero ints, name, dir, package, untitled index, groups, classpath names, folder
			// names.
			ostrm.writeObject("Acme Tools' Simplicity for Java");
			ostrm.writeInt(101);
			ostrm.writeInt(3);
			ostrm.writeInt(0);
			ostrm.writeInt(0);
			ostrm.writeInt(0);

			ostrm.writeObject(settings.name);
			ostrm.writeObject(settings.dir);
			ostrm.writeObject(settings.pckg);
			ostrm.writeInt(settings.untitledIndex);

			ostrm.writeObject(groups);

			ostrm.writeObject(classpathRoot.getChildNames());
			ostrm.writeObject(foldersRoot.getChildNames());

			ostrm.flush();
			ostrm.close();
			output.close();
		} catch (Exception exp) {
			System.out.println("Problem writing file");
			exp.printStackTrace();
		}

		refreshGroups();
		setTitle("Simplicity IDE - "+settings.name);
	}

	public boolean closeProject() {

		if (groups != null) {
			// Every file-list item is cast to NewItem; a dirty item that is still dirty after save
			// aborts the close and returns false with the project left open.
			for (Enumeration e = fileList.getItems().elements(); e.hasMoreElements(); ) {
				NewItem item = (NewItem)e.nextElement();
				if (item.isDirty()) {
					item.save();
					if (item.isDirty()) return false;
				}
			}
		}

		settings.clear();
		fileList.getItems().clear();
		groups = null;
		menuBar.enableMenuItems(false);
		toolBar.setEditEnabled(false);
		fileList.setDirectory(null);
		fileList.refresh();
		refreshGroups();

		foldersRoot.removeAllElements();
		classpathRoot.removeAllElements();

		tree.clearSelection();
		tree.repaint();

		setTitle("Simplicity for Java IDE");

		return true;
	}

	public void editProgramSettings() {
		new ProgramSettingsEditor(this,programSettings);
		saveProgramSettings();
	}

	public void exitIde() {
		// With no project open there is nothing to save, so shutdown proceeds directly.
		if ((groups == null) || closeProject()) {
			shutDown();
		}
	}

	private void shutDown() {
		saveProgramSettings();

		fileList = null;
		// The exit manager's flag is cleared before System.exit, as loadProgramSettings does
		// before its fatal Error.
		exitManager.enabled = false;

		System.exit(0);
	}

	public void createFolder() {

		File dir = fileList.getCurrentDirectory();
		int index = 0;

		while (new File(dir,"Folder"+index).exists()) index++;

		new File(dir,"Folder"+index).mkdir();

		fileList.refresh();
	}

	/**
	 * Returns a prefix ending in a dot; any existing entry starting with that prefix counts as
	 * taken. With Untitled0.java and Untitled1.Frame present, it checks Untitled0. and Untitled1.,
	 * then returns Untitled2., and createFile appends the extension.
	 */
	private String findUntitledName(File dir) {

		String[] list = dir.list();
		int      next = 0;

		for (;;) {
			String proposed = "Untitled"+next+".";

			boolean found = false;

			for (int i=0; i<list.length; i++) {
				// Because the dot is part of the prefix, Untitled10.txt does not block Untitled1.
				if (list[i].startsWith(proposed)) {
					found = true;
					next++;
					break;
				}
			}

			if (!found) return proposed;
		}
	}

	public void createFile(String extension) {

		File dir = fileList.getCurrentDirectory();

		File file = new File(dir,findUntitledName(dir)+extension);

		// Plain Java files are written directly with a timestamp comment and a package line from
		// getPackageName; every other extension is copied from a template instead.
		if (extension.equals("java")) {
			try (FileWriter fileWriter = new FileWriter(file)) {
				String nl = System.getProperty("line.separator");

				StringBuffer buffer = new StringBuffer();
				buffer.append("/*"+nl);
				buffer.append("**  "+(new Date()).toString()+nl);
				buffer.append("**"+nl);
				buffer.append("*/"+nl);
				buffer.append(nl);

				String packageName = getPackageName(file);

				// Files outside every classpath directory, or directly in one, get no package
				// statement.
				if (!packageName.equals("")) {
					buffer.append("package "+packageName+";"+nl);
					buffer.append(nl);
				}

				fileWriter.write(buffer.toString());
				fileWriter.flush();
				fileWriter.close();
				fileList.refresh();
			} catch (Exception e) {
				showError("Could not create "+file);
			}
			return;
		}

		// An extension matching none of these branches creates nothing.
		if (extension.equals("Main")) {
			createFromTemplate(new MainItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("Frame")) {
			createFromTemplate(new FrameItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("Window")) {
			createFromTemplate(new WindowItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("Dialog")) {
			createFromTemplate(new DialogItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("Panel")) {
			createFromTemplate(new PanelItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("Canvas")) {
			createFromTemplate(new CanvasItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("Object")) {
			createFromTemplate(new ObjectItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("gif")) {
			createFromTemplate(new ImageItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("dat")) {
			createFromTemplate(new DataItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("html")) {
			createFromTemplate(new HtmlItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("txt")) {
			createFromTemplate(new TextItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("au")) {
			createFromTemplate(new SoundItem(file.getParent(),file.getName()));
			return;
		}
		if (extension.equals("Form")) {
			createFromTemplate(new FormItem(file.getParent(),file.getName()));
		}
		if (extension.equals("Servlet")) {
			createFromTemplate(new ServletItem(file.getParent(),file.getName()));
		}
		if (extension.equals("HttpServlet")) {
			createFromTemplate(new HttpServletItem(file.getParent(),file.getName()));
		}
	}

	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();

		// Buttons are matched by identity; events from any other source are ignored.
		if (source == toolBar.newProjectButton) newProject();
		else if (source == toolBar.openProjectButton) openProject();
		else if (source == toolBar.saveProjectButton) saveProject();
		else if (source == toolBar.mainButton) createFile("Main");
		else if (source == toolBar.frameButton) createFile("Frame");
		else if (source == toolBar.windowButton) createFile("Window");
		else if (source == toolBar.dialogButton) createFile("Dialog");
		else if (source == toolBar.panelButton) createFile("Panel");
		else if (source == toolBar.canvasButton) createFile("Canvas");
		else if (source == toolBar.objectButton) createFile("Object");
		else if (source == toolBar.javaButton) createFile("java");
		else if (source == toolBar.formButton) createFile("Form");
		else if (source == toolBar.servletButton) createFile("Servlet");
		else if (source == toolBar.httpServletButton) createFile("HttpServlet");
	}

	public void createFromTemplate(NewItem item) {

		// The template named by the item is read from the Templates resources next to this class
		// and copied to the item's target file.
		if (!Util.fileCopy(
			getClass().getResourceAsStream("Templates/"+item.getTemplateName()),
			item.getTargetFile()
		)) {
			showError("Could not create "+item.getTargetFile());
		}

		// The list is refreshed whether or not the copy succeeded.
		fileList.refresh();
	}

	public void runNewItem(NewItem item) {

		// A false result from run means nothing was created, so the list is left as it is.
		if (!item.run(this)) {
			return;
		}

		fileList.refresh();
	}

	/**
	 * Return the concrete directory represented by a group.
	 * 
	 * @param group in this project
	 * @return the group's directory, or the project directory if it has none
	 */
	public static String getGroupDirectory(Group group) {

		// Lookup order: no directory gives the project directory; then the directory taken
		// relative to the project; then as an absolute path; otherwise the project directory. With
		// project /p and group dir Images, /p/Images is returned if it exists.
		String groupDir = group.dir;

		if (groupDir == null) {
			return settings.dir;
		}

		if (new File(settings.dir+File.separator+groupDir).isDirectory()) {
			return settings.dir+File.separator+groupDir;
		}

		if (new File(groupDir).isDirectory()) {
			return groupDir;
		}

		return settings.dir;
	}

	public void updateSelection() {
		// The wait cursor covers the directory listing; any exception during the update is
		// swallowed.
		tree.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		try {
			Node selected = tree.getSelectedNode();
			String selectedPath = tree.getSelectedName();

			if (selected instanceof FileNode) {
				groupList.setEnabled(true);

				fileList.setDirectory(((FileNode)selected).getCanonicalPath());
				// Index 0 is "View all files" and -1 means nothing chosen, so both clear the
				// filters; index n maps to group n-1.
				if (groupList.getSelectedIndex() < 1) {
					fileList.setFilters(null);
				} else {
					fileList.setFilters(((Group)groups.elementAt(groupList.getSelectedIndex()-1)).ext);
				}
			} else if (selected instanceof ZipNode) {
				groupList.setEnabled(false);
				fileList.setDirectory(null);
				fileList.setFilters(null);
			} else {
				if (selectedPath != null) {
					groupList.setEnabled(false);

					// Group nodes are named after groups in the same order, so the node index is
					// the group index.
					Group group = (Group)groups.elementAt(projectGroupsRoot.indexOf(selectedPath));

					if (group == null) {
						return;
					}

					fileList.setDirectory(getGroupDirectory(group));
					fileList.setFilters(group.ext);
				} else {
					fileList.setDirectory(null);
					fileList.setFilters(null);
				}
			}

			fileList.refresh();
		} catch (Exception exception) {
		}

		tree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public void refreshGroups() {
		// The tree node and the chooser are rebuilt together so their indexes stay aligned with
		// groups.
		projectGroupsRoot.removeAllElements();

		groupList.removeAllItems();
		groupList.addItem("View all files");

		if (groups == null) return;

		for (int i=0; i<groups.size(); i++) {
			projectGroupsRoot.addElement(((Group)groups.elementAt(i)).name);
			groupList.addItem(((Group)groups.elementAt(i)).name);
		}

		if (groups.size() > 0) {
			// Selecting the first group's tree path makes a freshly loaded project open on that
			// group.
			tree.setSelectedPath("Root.Project Groups."+((Group)groups.elementAt(0)).name);
			tree.repaint();
		}

		groupList.setSelectedIndex(0);
		updateSelection();
	}

	/**
	 * Return the package name of a file, relative to the classpath
	 * directory it is contained within.
	 * 
	 * @return "" if file directory is in the classpath directly
	 * @return "aPckg.bPckg" if file is in directory aPckg/bPckg
	 * @return "" if file is not in classpath
	 */
	public String getPackageName(File f) {

		// For a file the containing directory is used, so a file and its folder give the same
		// package.
		if (!f.isDirectory()) f = f.getAbsoluteFile().getParentFile();

		for (int i=0; i<classpathRoot.size(); i++) {
			if (!(classpathRoot.elementAt(i) instanceof FileNode)) continue;

			try {
				File pathElement = new File(((FileNode)classpathRoot.elementAt(i)).getCanonicalPath());

				String pathName = pathElement.getCanonicalPath();
				String fileName = f.getCanonicalPath();

				if (fileName.equals(pathName)) return "";

				// The separator is added so /src2 is not treated as inside /src. For a classpath
				// entry /proj/src and file /proj/src/a/b/X.java the remainder /a/b loses its
				// leading separator and becomes a.b.
				if (fileName.startsWith(pathName + File.separator)) {
					fileName = fileName.substring(pathName.length());
					if (fileName.startsWith(File.separator)) {
						fileName = fileName.substring(File.separator.length());
					}
					if (fileName.endsWith(File.separator)) {
						fileName = fileName.substring(0,fileName.length()-File.separator.length());
					}

					fileName = fileName.replace(File.separatorChar,'.');
					return fileName;
				}
			} catch (Exception e) {
			}
		}

		return "";
	}

	/**
	 * Return the first directory entry of the classpath.
	 * 
	 * @return "" if nothing was found
	 */
	public String getSourceRoot(File f) {

		// The result depends only on classpath order: the canonical path of the first FileNode
		// entry that resolves; entries that throw are skipped.
		if (!f.isDirectory()) f = new File(f.getParent());

		for (int i=0; i<classpathRoot.size(); i++) {
			if (!(classpathRoot.elementAt(i) instanceof FileNode)) continue;

			try {
				return ((FileNode)classpathRoot.elementAt(i)).getCanonicalPath();
			} catch (Exception e) {
			}
		}

		return "";
	}

	/**
	 * Return the full classpath of the project, created from
	 * the elements of the classpath node plus the classpath
	 * of the running IDE.
	 */
	public String getFullClasspath() {

		StringBuffer classpath = new StringBuffer();

		String sep = System.getProperty("path.separator");

		// Project entries come first and each is followed by the separator, so entries /a and
		// /b.jar on a ':' platform give "/a:/b.jar:" followed by the IDE's own class path.
		for (int i=0; i<classpathRoot.size(); i++) {
			classpath.append(((Node)classpathRoot.elementAt(i)).getName());
			classpath.append(sep);
		}

		classpath.append(System.getProperty("java.class.path"));

		return classpath.toString();
	}

	/**
	 * Add the default composer, Java source, and other special types
	 * of file groups to the project.
	 */
	public void addDefaultGroups() {
		// Does nothing when no project is open; newProject creates the Vector first.
		if (groups == null) return;

		groups.addElement(
			new Group("Composer Files","",
				new String[] {"main","frame","window","dialog","panel","canvas","object","servlet","httpservlet","form"}));
		groups.addElement(new Group("Java Source Files","",new String[] {"java"}));
		groups.addElement(new Group("Java Class Files","",new String[] {"class"}));
		groups.addElement(new Group("Image Files","Images",new String[] {"gif","jpg","jpeg","xbm"}));
		groups.addElement(new Group("Sound Files","Sounds",new String[] {"au","wav"}));
		groups.addElement(new Group("Html Files","",new String[] {"html","htm","form"}));
		groups.addElement(new Group("Text Files","",new String[] {"text","txt"}));
		groups.addElement(new Group("Java Beans","Beans",new String[] {"bean"}));
		groups.addElement(new Group("Jar / Zip Files","",new String[] {"jar","zip"}));
		groups.addElement(new Group("All Files",""));
	}

	/**
	 * Examine all the class files in the project directory, and in the
	 * standard project bean directory, to determine which of them are
	 * subclasses of awt.Component (but not of awt.Window). Update the
	 * section of the palette that displays "beans" using the list.
	 */
	public void scanComponentClasses() {
		// Only the project directory itself is scanned, not its subdirectories, plus its Beans
		// folder.
		componentClassNames.removeAllElements();

		ClassLoader   classLoader = getClasspath();
		File          sourceDir   = new File(settings.dir);
		String[]      files       = sourceDir.list();
		String        packageName = getPackageName(sourceDir);

		if (!packageName.equals("")) packageName += ".";

		if (files != null) {
			for (int i=0; i<files.length; i++) {
				if (files[i].endsWith(".class")) {
					// Six characters strip ".class", and the project directory's package is
					// prefixed so the loader gets a qualified name.
					String name = packageName+files[i].substring(0,files[i].length()-6);

					// Any class that fails to load or link is skipped silently.
					try {
						Class cls = classLoader.loadClass(name);

						if (componentClassCache   == null) componentClassCache   = classForName("java.awt.Component");
						if (windowClassCache      == null) windowClassCache      = classForName("java.awt.Window");

						if (componentClassCache.isAssignableFrom(cls)) {
							if (!windowClassCache.isAssignableFrom(cls)) {
								componentClassNames.addElement(name);
							}
						}
					} catch (Throwable e) {
					}
				}
			}
		}

		files = new File(settings.dir+File.separator+"Beans").list();

		if (files != null) {
			for (int i=0; i<files.length; i++) {
				if (files[i].endsWith(".bean")) {
					// Five characters strip ".bean"; bean names get no package prefix, so they
					// must already be fully qualified.
					String name = files[i].substring(0,files[i].length()-5);

					try {
						Class cls = classLoader.loadClass(name);

						if (componentClassCache   == null) componentClassCache   = classForName("java.awt.Component");
						if (windowClassCache      == null) windowClassCache      = classForName("java.awt.Window");

						if (componentClassCache.isAssignableFrom(cls)) {
							if (!windowClassCache.isAssignableFrom(cls)) {
								componentClassNames.addElement(name);
							}
						}
					} catch (Throwable e) {
					}
				}
			}
		}

		// Palettes are repopulated only after both lists are scanned, so they see the complete
		// result.
		for (int i=0; i<listeners.size(); i++) {
			((ObjectPalette)listeners.elementAt(i)).populateBeanPalette();
		}
	}

	public void windowActivated(WindowEvent event) {}
	public void windowClosed(WindowEvent event) {}
	public void windowClosing(WindowEvent event) {
		exitIde();
	}
	public void windowDeactivated(WindowEvent event) {}
	public void windowDeiconified(WindowEvent event) {}
	public void windowIconified(WindowEvent event) {}
	public void windowOpened(WindowEvent event) {}

	void showError(String s) {
		String[] choices = {"result", " OK "};
		new MessageBox(this, "Simplicity", s, choices);
	}

	public Dimension getPreferredSize() {

		// Each dimension is the larger of the minimum size and the layout's preferred size.
		Dimension tmp = getMinimumSize();
		Dimension pref = super.getPreferredSize();

		if (tmp.width < pref.width)   tmp.width = pref.width;
		if (tmp.height < pref.height) tmp.height = pref.height;

		return tmp;
	}

	public Dimension getMinimumSize() {
		Dimension tmp = toolBar.getPreferredSize();

		// Width is the toolbar's preferred width plus 20 percent, and height equals that width: a
		// 500-pixel toolbar gives 600 by 600.
		tmp.width = (int)(tmp.width*1.2);
		tmp.height = tmp.width;

		return tmp;
	}

	public void openTutorials() {
		HelpViewer.open(new File(new File(programSettings.jarDirectory,"doc"),"Tutorials.html"));
	}

	public void openDocumentation() {
		HelpViewer.open(new File(new File(programSettings.jarDirectory,"doc"),"Simplicity.html"));
	}

	public void pack() {
		super.pack();

		Insets in = getInsets();

		// When the bottom inset is negative the height grows by left minus bottom; insets left 4
		// and bottom -2 add 6 pixels.
		if (in.bottom < 0) {
			Dimension d = getSize();
			d.height += in.left - in.bottom;
			setSize(d);
		}
	}

	public void showAboutDialog() {
		new AboutDialog(this);
	}

	/**
	 * Global class lookup.
	 * 
	 * Convert a runtime ClassNotFoundException to a
	 * java.lang.NoClassDefFoundError.
	 * 
	 * @param name class name string
	 * @return class
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
