/*
 * Servlet whose init, destroy and do methods hand off to the scripts in a ServletMethodsPanel2,
 * and which is also an editable composer part with property tabs, menu items, persistence and code
 * generation. Each request method runs its script, shows the request in a RequestViewer, then
 * rethrows an IOException or ServletException that the evaluator recorded, so script failures
 * reach the container. init and destroy fall back to the HttpServlet defaults when no script runs.
 */
package datarep.simplicity;

import datarep.common.TabbedCardPanel;
import datarep.lawt.AfterPackListener;
import datarep.lawt.RenamableLabel;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.GenericServlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletPart2 extends HttpServlet implements Part, SingleThreadModel, ActionListener {

    /**
     * Tab container returned by getProperties, filled in the constructor.
     */
    public TabbedCardPanel properties = new TabbedCardPanel();

    public ServletPropertiesPanel2 propertiesPanel = new ServletPropertiesPanel2(this);
    public ServletMethodsPanel2 methodsPanel;
    public ClassMethodsPanel classMethodsPanel;

    public MenuItem initItem, destroyItem;

    public Application app;

    public RequestViewer requestViewer;

    /**
     * servletNr only seeds the default name, e.g. 3 gives "servlet3"; the servlet packages are
     * imported so scripts can use their types unqualified.
     */
    public ServletPart2(Application app, int servletNr) {
	this.app = app;

	classMethodsPanel = new ClassMethodsPanel(app);
	methodsPanel = new ServletMethodsPanel2(app);

	app.menuBar.items.add(initItem = new MenuItem("Execute init()"));
	app.menuBar.items.add(destroyItem = new MenuItem("Execute destroy()"));

	initItem.addActionListener(this);
	destroyItem.addActionListener(this);

	propertiesPanel.nameField.setText("servlet" + servletNr);

	properties.add("HttpServlet", propertiesPanel);
	properties.add("Class Methods", classMethodsPanel);
	properties.add("Servlet Methods", methodsPanel);

	requestViewer = new RequestViewer(app);

	app.symbolTable.importPackage("javax.servlet.", "*");
	app.symbolTable.importPackage("javax.servlet.http.", "*");
    }

    public void actionPerformed(ActionEvent e) {
	// The panel's focus-lost handling is invoked with a null event before any script runs, so it
	// must accept null.
	methodsPanel.focusLost(null);
	try {
	    if (e.getSource() == initItem) {
		// Uses the config stored by ServletComposer; any exception from init or destroy is
		// silently dropped here.
		init(ServletComposer.getStoredServletConfig());
	    } else if (e.getSource() == destroyItem) {
		destroy();
	    }
	} catch (Exception ex) {
	}
    }

    public void init(ServletConfig config) throws ServletException {
	// When runInit reports no script, the HttpServlet default init runs instead.
	if (!methodsPanel.runInit(config))
	    super.init(config);

	Throwable throwable = app.evaluator.getException();
	// Only a ServletException recorded by the evaluator is rethrown; fillInStackTrace resets its
	// trace to this point and returns Throwable, hence the cast.
	if (throwable != null && throwable instanceof ServletException)
	    throw (ServletException) throwable.fillInStackTrace();
    }

    public void destroy() {
	if (!methodsPanel.runDestroy())
	    super.destroy();
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	methodsPanel.runDoGet(request, response);
	// The request is shown after the script runs, even if the script failed.
	requestViewer.showRequest(request, true);

	Throwable throwable = app.evaluator.getException();
	// IOException is checked before ServletException; any other recorded Throwable is not
	// rethrown.
	if (throwable != null && throwable instanceof IOException)
	    throw (IOException) throwable.fillInStackTrace();
	if (throwable != null && throwable instanceof ServletException)
	    throw (ServletException) throwable.fillInStackTrace();
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	// doPost, doPut and doDelete repeat the doGet sequence with their own script slot.
	methodsPanel.runDoPost(request, response);
	requestViewer.showRequest(request, true);

	Throwable throwable = app.evaluator.getException();
	if (throwable != null && throwable instanceof IOException)
	    throw (IOException) throwable.fillInStackTrace();
	if (throwable != null && throwable instanceof ServletException)
	    throw (ServletException) throwable.fillInStackTrace();
    }

    public void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	methodsPanel.runDoPut(request, response);
	requestViewer.showRequest(request, true);

	Throwable throwable = app.evaluator.getException();
	if (throwable != null && throwable instanceof IOException)
	    throw (IOException) throwable.fillInStackTrace();
	if (throwable != null && throwable instanceof ServletException)
	    throw (ServletException) throwable.fillInStackTrace();
    }

    public void doDelete(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	methodsPanel.runDoDelete(request, response);
	requestViewer.showRequest(request, true);

	Throwable throwable = app.evaluator.getException();
	if (throwable != null && throwable instanceof IOException)
	    throw (IOException) throwable.fillInStackTrace();
	if (throwable != null && throwable instanceof ServletException)
	    throw (ServletException) throwable.fillInStackTrace();
    }

    /**
     * Stream layout: an int 1, the name, the single-thread flag, then class methods, then servlet
     * methods; readFrom reads the same order and discards the int.
     */
    public void writeTo(ObjectOutputStream out) throws Exception {
	out.writeInt(1);
	out.writeObject(propertiesPanel.nameField.getText());
	out.writeBoolean(propertiesPanel.singleThreaded.isSelected());

	classMethodsPanel.save(out);
	methodsPanel.save(out);
    }

    public void readFrom(ObjectInputStream in) throws Exception {
	in.readInt();
	propertiesPanel.nameField.setText((String) in.readObject());
	propertiesPanel.singleThreaded.setSelected(in.readBoolean());

	classMethodsPanel.load(in);
	methodsPanel.load(in);
    }

    // Part Interface Methods
    public void resetProperties() {
	resetPanels();
	classMethodsPanel.reset();
    }

    public boolean isChild(int partNumber) { return false; }
    public void pack() {}
    public void clickedEmptyPanel(ChildPanel p) {}
    public void removePart(Component part) {}
    public void resetPanels() {}
    public void hideEmptyPanels() {}
    public void addAfterPackListener(AfterPackListener listener) {}
    /**
     * -2 is a fixed position distinct from the -1 used by the placeholder part.
     */
    public int getPos() { return -2; }
    public void setPos(int pos) {}
    public String getName() { return propertiesPanel.nameField.getText(); }
    public TabbedCardPanel getProperties() { return properties; }
    /**
     * Refreshes the methods panel as a side effect and returns no events object.
     */
    public PartEvents getEvents() { methodsPanel.refresh(); return null; }
    public PartVisual getVisual() { return null; }
    public void generateCode(JavaSourceWriter jsw) {
	jsw.addImport("javax.servlet.*");
	jsw.addImport("javax.servlet.http.*");

	// The class name comes from the name field, e.g. "servlet3" gives "public class servlet3
	// extends HttpServlet".
	jsw.setDefinition("public class " + getName() + " extends HttpServlet");
	if (propertiesPanel.singleThreaded.isSelected())
	    jsw.addInterface("SingleThreadModel");
	// Opens the constructor line; class-method code and then servlet-method code are emitted after
	// it in that order.
	jsw.addNestedLine("public " + getName() + "() {");
	classMethodsPanel.generateCode(jsw);
	methodsPanel.generateCode(jsw);
    }
    public boolean isSwingComponent() { return false; }
    public RenamableLabel getNameField() { return propertiesPanel.nameField; }
    public Class getClazz() {
	// Reports GenericServlet rather than this part's runtime class.
	return GenericServlet.class;
    }
    public Object getPart() { return this; }
    public Application getMain() { return app; }
}
