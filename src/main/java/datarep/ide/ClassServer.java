package datarep.ide;

import datarep.classact.PathClassLoader;
import datarep.remote.ClassSourceList;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * The IDE's HTTP server. It serves the files of the project classpath (for example as an applet
 * codebase) and runs servlets at /servlet/<class name>/<path info>. It runs in the IDE's own VM,
 * and servlet classes are loaded parent-first, so a servlet such as ServletComposer shares its
 * static state with the IDE.
 */
public class ClassServer {

	static Server server;

	static ClassSourceList sources = new ClassSourceList();
	static PathClassLoader loader = new PathClassLoader();

	// Servlets already initialized with the current loader, by class name.
	static Hashtable servlets = new Hashtable();

	/**
	 * Points the server at a new classpath, starting it on the first call. Later calls only
	 * re-point it; their port is ignored. Returns at once. A port that is in use is reported on
	 * the console.
	 */
	public static synchronized void serve(int port, String[] paths) {

		PathClassLoader newLoader = new PathClassLoader();
		for (int i=0; i<paths.length; i++) {
			newLoader.addPath(paths[i]);
		}

		sources.setSources(paths);

		// Servlets are loaded again through the new loader, so recompiled classes are used.
		synchronized (servlets) {
			for (Enumeration e = servlets.elements(); e.hasMoreElements(); ) {
				try {
					((Servlet)e.nextElement()).destroy();
				} catch (Throwable t) {
				}
			}
			servlets.clear();
			loader = newLoader;
		}

		if (server != null) return;

		Server newServer = new Server(port);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.addServlet(new ServletHolder(new Dispatcher()),"/*");
		newServer.setHandler(context);

		try {
			newServer.start();
			server = newServer;
			System.out.println("Class server listening on port "+port);
		} catch (Exception e) {
			System.out.println("Class server could not start on port "+port+": "+e);
			try {
				newServer.stop();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Returns the servlet of that class, initialized once, or null if the class is not found.
	 */
	static Servlet getServlet(final String name, final ServletContext context) throws Exception {
		synchronized (servlets) {
			Servlet servlet = (Servlet)servlets.get(name);
			if (servlet != null) return servlet;

			Class cls;
			try {
				cls = loader.loadClass(name);
			} catch (ClassNotFoundException e) {
				return null;
			}

			servlet = (Servlet)cls.getDeclaredConstructor().newInstance();
			servlet.init(new ServletConfig() {
				public String getServletName() { return name; }
				public ServletContext getServletContext() { return context; }
				public String getInitParameter(String param) { return null; }
				public Enumeration getInitParameterNames() { return Collections.emptyEnumeration(); }
			});

			servlets.put(name,servlet);
			return servlet;
		}
	}

	/**
	 * Receives every request: /servlet/... runs a servlet, anything else is a classpath file.
	 */
	static class Dispatcher extends HttpServlet {

		public void service(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, IOException
		{
			String path = req.getPathInfo();
			if (path == null) path = "/";

			if (path.startsWith("/servlet/")) {
				String rest = path.substring(9);
				int slash = rest.indexOf('/');

				final String name = (slash < 0) ? rest : rest.substring(0,slash);
				final String info = (slash < 0) ? null : rest.substring(slash);

				Servlet servlet;
				try {
					servlet = getServlet(name,getServletContext());
				} catch (Exception e) {
					e.printStackTrace();
					res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,"Servlet "+name+" could not be started: "+e);
					return;
				}

				if (servlet == null) {
					res.sendError(HttpServletResponse.SC_NOT_FOUND,"No servlet class "+name);
					return;
				}

				servlet.service(new HttpServletRequestWrapper(req) {
					public String getServletPath() { return "/servlet/"+name; }
					public String getPathInfo() { return info; }
				},res);
				return;
			}

			byte[] bytes = sources.findBytes(path.substring(1));

			if (bytes == null) {
				res.sendError(HttpServletResponse.SC_NOT_FOUND,"Not found on the classpath: "+path);
				return;
			}

			String type = getServletContext().getMimeType(path);
			res.setContentType((type == null) ? "application/octet-stream" : type);
			res.setContentLength(bytes.length);
			res.getOutputStream().write(bytes);
		}
	}
}
