/*
 * Holds user-written script bodies for the six HttpServlet methods and runs them through the
 * application's symbol table and evaluator. Each run method compiles its source on first use. A
 * blank source is set to null so later calls return at once. Otherwise the parameter names are
 * bound to fresh ClassBindings between beginUpdate and endUpdate, and the returned id is cached in
 * ids. Later calls skip compiling, put the live config, request or response into the stored
 * bindings and run the cached id. Slots 0 to 5 follow the order of the names given to the
 * superclass.
 */
package datarep.simplicity;

import datarep.intelligence.ClassBinding;
import datarep.intelligence.ScriptSource;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

class ServletMethodsPanel2 extends MethodsPanel {

    /**
     * Bindings are created when the matching source is compiled and are refilled with the live
     * argument on every later run.
     */
    ClassBinding initBinding;
    ClassBinding getRequest, getResponse;
    ClassBinding postRequest, postResponse;
    ClassBinding putRequest, putResponse;
    ClassBinding deleteRequest, deleteResponse;

    ServletMethodsPanel2(Application app) {
	// The second array gives the signature for each name at the same index, which is also the
	// index into sources and ids.
	super(app, "Http Servlet Methods", new String[] {"init", "destroy", "doGet", "doPost", "doPut", "doDelete"},
	      new String[] {"public void init(ServletConfig config) throws ServletException", "public void destroy()",
			    "public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException",
			    "public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException",
			    "public void doPut(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException",
			    "public void doDelete(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException"});
    }

    /**
     * Resolves a parameter's type for the selected method: config for init (index 0), req and res
     * for doGet (index 2); any other name or method falls back to the symbol's current value type,
     * or null if lookup throws.
     */
    public Class getParamClass(String name) {
	if ((methodList.getSelectedIndex() == 0) && (name.equals("config"))) {
	    return ServletConfig.class;
	} else if ((methodList.getSelectedIndex() == 2) && (name.equals("req"))) {
	    return HttpServletRequest.class;
	} else if ((methodList.getSelectedIndex() == 2) && (name.equals("res"))) {
	    return HttpServletResponse.class;
	}
	try {
	    return app.symbols.findSymbol(name).getValue().getClazz();
	} catch (Exception e) { return null; }
    }

    /**
     * Returns false when there is no usable init script, letting the caller run the default init;
     * returns true once the script has been handed to the evaluator.
     */
    public boolean runInit(ServletConfig config) throws ServletException {
	int index = 0;

	if (sources[index] == null)
	    return false;

	// An id of -1 means the source has not been compiled yet.
	if (ids[index] == -1) {
	    if (sources[index].trim().equals("")) {
		// Nulling a blank source makes every later call return false straight away instead of
		// re-checking it.
		sources[index] = null;
		return false;
	    }
	    app.symbolTable.beginUpdate();
	    // The config binding is made before addSource so the script compiles with config typed as
	    // ServletConfig.
	    app.symbolTable.lookup("config").setBinding(initBinding = new ClassBinding(ServletConfig.class));
	    ids[index] = app.symbolTable.addSource(new ScriptSource(sources[index]));
	    app.symbolTable.endUpdate();
	    // If compiling fails the id stays -1, so the next call tries to compile again.
	    if (ids[index] == -1)
		return false;
	}
	// The value is replaced on every call, so the script always sees the current config.
	initBinding.setValue(config);
	app.evaluator.runMethod(ids[index]);
	return true;
    }

    /**
     * Same lazy compile as runInit but with no parameter to bind; false tells the caller to use
     * the default destroy.
     */
    public boolean runDestroy() {
	int index = 1;

	if (sources[index] == null)
	    return false;

	if (ids[index] == -1) {
	    if (sources[index].trim().equals("")) {
		sources[index] = null;
		return false;
	    }
	    app.symbolTable.beginUpdate();
	    ids[index] = app.symbolTable.addSource(new ScriptSource(sources[index]));
	    app.symbolTable.endUpdate();
	    if (ids[index] == -1)
		return false;
	}
	app.evaluator.runMethod(ids[index]);
	return true;
    }

    /**
     * Returns nothing, so the caller cannot tell whether a script ran; errors are read from the
     * evaluator afterwards.
     */
    public void runDoGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	int index = 2;

	if (sources[index] == null)
	    return;

	if (ids[index] == -1) {
	    if (sources[index].trim().equals("")) {
		sources[index] = null;
		return;
	    }
	    app.symbolTable.beginUpdate();
	    // req and res are bound before addSource so the script compiles against the servlet
	    // request and response types.
	    app.symbolTable.lookup("req").setBinding(getRequest = new ClassBinding(HttpServletRequest.class));
	    app.symbolTable.lookup("res").setBinding(getResponse = new ClassBinding(HttpServletResponse.class));
	    ids[index] = app.symbolTable.addSource(new ScriptSource(sources[index]));
	    app.symbolTable.endUpdate();
	    if (ids[index] == -1)
		return;
	}
	// Both bindings are refilled per request before the cached script runs.
	getRequest.setValue(request);
	getResponse.setValue(response);
	app.evaluator.runMethod(ids[index]);
    }

    /**
     * Same steps as runDoGet, using slot 3 and its own binding pair.
     */
    public void runDoPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	int index = 3;

	if (sources[index] == null)
	    return;

	if (ids[index] == -1) {
	    if (sources[index].trim().equals("")) {
		sources[index] = null;
		return;
	    }
	    app.symbolTable.beginUpdate();
	    app.symbolTable.lookup("req").setBinding(postRequest = new ClassBinding(HttpServletRequest.class));
	    app.symbolTable.lookup("res").setBinding(postResponse = new ClassBinding(HttpServletResponse.class));
	    ids[index] = app.symbolTable.addSource(new ScriptSource(sources[index]));
	    app.symbolTable.endUpdate();
	    if (ids[index] == -1)
		return;
	}
	postRequest.setValue(request);
	postResponse.setValue(response);
	app.evaluator.runMethod(ids[index]);
    }

    /**
     * Same steps as runDoGet, using slot 4 and its own binding pair.
     */
    public void runDoPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	int index = 4;

	if (sources[index] == null)
	    return;

	if (ids[index] == -1) {
	    if (sources[index].trim().equals("")) {
		sources[index] = null;
		return;
	    }
	    app.symbolTable.beginUpdate();
	    app.symbolTable.lookup("req").setBinding(putRequest = new ClassBinding(HttpServletRequest.class));
	    app.symbolTable.lookup("res").setBinding(putResponse = new ClassBinding(HttpServletResponse.class));
	    ids[index] = app.symbolTable.addSource(new ScriptSource(sources[index]));
	    app.symbolTable.endUpdate();
	    if (ids[index] == -1)
		return;
	}
	putRequest.setValue(request);
	putResponse.setValue(response);
	app.evaluator.runMethod(ids[index]);
    }

    /**
     * Same steps as runDoGet, using slot 5 and its own binding pair.
     */
    public void runDoDelete(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	int index = 5;

	if (sources[index] == null)
	    return;

	if (ids[index] == -1) {
	    if (sources[index].trim().equals("")) {
		sources[index] = null;
		return;
	    }
	    app.symbolTable.beginUpdate();
	    app.symbolTable.lookup("req").setBinding(deleteRequest = new ClassBinding(HttpServletRequest.class));
	    app.symbolTable.lookup("res").setBinding(deleteResponse = new ClassBinding(HttpServletResponse.class));
	    ids[index] = app.symbolTable.addSource(new ScriptSource(sources[index]));
	    app.symbolTable.endUpdate();
	    if (ids[index] == -1)
		return;
	}
	deleteRequest.setValue(request);
	deleteResponse.setValue(response);
	app.evaluator.runMethod(ids[index]);
    }
}
