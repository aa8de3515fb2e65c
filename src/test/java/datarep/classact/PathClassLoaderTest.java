/*
 * Compiles a small Supplier class at test time, copies its class file into a jar, and gives one
 * PathClassLoader the class directory through addPath and another the jar through addClassPath.
 * For each loader the test checks that the loader defines made.Hello itself and that an instance
 * answers "hi". The same loop checks that asking either loader for PathClassLoader's own name
 * returns the class the test's loader already holds.
 */
package datarep.classact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.Supplier;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PathClassLoaderTest {
	@TempDir
	File tmp;

	@Test
	void loadsFromDirectoryAndJar() throws Exception {
		File dir = new File(tmp, "classes");
		File src = new File(dir, "made/Hello.java");
		src.getParentFile().mkdirs();
		Files.writeString(src.toPath(),
		    "package made; public class Hello implements java.util.function.Supplier<String> { public String get() { return \"hi\"; } }");
		// A zero result from the system compiler means the source compiled; without -d the class
		// file is written beside the source in dir/made, so dir serves as the class root.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, src.getPath()));
		File jar = new File(tmp, "made.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new ZipEntry("made/Hello.class"));
			out.write(Files.readAllBytes(new File(dir, "made/Hello.class").toPath()));
		}

		PathClassLoader fromDir = new PathClassLoader();
		fromDir.addPath(dir.getPath());
		PathClassLoader fromJar = new PathClassLoader();
		fromJar.addClassPath(jar.getPath());
		for (PathClassLoader loader : new PathClassLoader[] {fromDir, fromJar}) {
			Class c = loader.loadClass("made.Hello");
			// The loader reported as the class's defining loader shows the class came from the
			// added path, not from a parent loader.
			assertSame(loader, c.getClassLoader());
			assertEquals("hi", ((Supplier) c.getDeclaredConstructor().newInstance()).get());
			// parent first: the program's own classes stay the program's
			assertSame(PathClassLoader.class, loader.loadClass("datarep.classact.PathClassLoader"));
		}
	}
}
