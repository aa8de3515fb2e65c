package datarep.ide;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Compiles Java sources with the JDK's compiler, synchronously. Class files land next to their
 * sources. Errors are printed to the console as "path:line: message" lines.
 */
public class SourceCompiler {

	/**
	 * Compiles the .java files of a directory with the project's full classpath.
	 */
	public SourceCompiler(String dir) {

		File[] files = new File(dir).listFiles();
		Vector sources = new Vector();

		if (files != null) {
			for (int i=0; i<files.length; i++) {
				if (files[i].isFile() && files[i].getName().endsWith(".java")) {
					sources.addElement(files[i]);
				}
			}
		}

		if (sources.size() == 0) {
			System.out.println("No Java source files in "+dir);
			return;
		}

		// Outside a running IDE the classpath of this VM is used.
		String classpath = System.getProperty("java.class.path");
		if ((IdeApp.instance != null) && (IdeApp.instance.getIDE() != null)) {
			classpath = IdeApp.instance.getIDE().getFullClasspath();
		}

		compile(sources,classpath,false);
	}

	/**
	 * Compiles a single source file in place, with the classpath of this VM and without any
	 * window. When quiet, only the compiler's messages are printed.
	 */
	public SourceCompiler(String javaFile, boolean quiet) {
		Vector sources = new Vector();
		sources.addElement(new File(javaFile));

		compile(sources,System.getProperty("java.class.path"),quiet);
	}

	void compile(Vector sources, String classpath, boolean quiet) {

		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

		if (compiler == null) {
			System.out.println("No Java compiler found: the IDE must run on a JDK");
			return;
		}

		if (!quiet) System.out.println("Compiling "+sources.size()+" file(s)...");

		DiagnosticCollector diagnostics = new DiagnosticCollector();
		boolean ok = false;

		try {
			StandardJavaFileManager fileManager = compiler.getStandardFileManager(null,null,null);

			Vector options = new Vector();
			options.addElement("-classpath");
			options.addElement(classpath);

			ok = compiler.getTask(null,fileManager,diagnostics,options,null,
				fileManager.getJavaFileObjectsFromFiles(sources)).call().booleanValue();

			fileManager.close();
		} catch (Exception e) {
			System.out.println("Compiler failed: "+e);
		}

		for (Iterator i = diagnostics.getDiagnostics().iterator(); i.hasNext(); ) {
			Diagnostic d = (Diagnostic)i.next();

			String kind = (d.getKind() == Diagnostic.Kind.ERROR) ? "" : "warning: ";

			if (d.getSource() == null) {
				System.out.println(kind+d.getMessage(null));
			} else {
				String path = new File(((javax.tools.FileObject)d.getSource()).toUri()).getPath();
				System.out.println(path+":"+d.getLineNumber()+": "+kind+d.getMessage(null));
			}
		}

		if (!quiet) System.out.println(ok ? "Compile finished" : "Compile failed");
	}
}
