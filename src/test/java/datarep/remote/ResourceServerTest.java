package datarep.remote;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourceServerTest {
	@Test
	void answersClassFileRequestWithItsBytes(@TempDir Path dir) throws Exception {
		byte[] classBytes = {(byte)0xCA, (byte)0xFE, (byte)0xBA, (byte)0xBE, 0, 0, 0, 61};
		Files.createDirectories(dir.resolve("pkg"));
		Files.write(dir.resolve("pkg/Foo.class"), classBytes);
		ResourceServer server = new ResourceServer(1);
		server.setClassPath(new String[] {dir.toString()});
		int port = Integer.parseInt(server.getPort());

		assertArrayEquals(classBytes, (byte[])request(port, "pkg/Foo.class"));
		// A name found in no class path entry is answered with null.
		assertNull(request(port, "pkg/Bar.class"));
		// A client that drops the connection before sending a name ends only its own exchange:
		// the server's one thread goes on serving.
		try (Socket s = new Socket("127.0.0.1", port)) {
			s.setSoLinger(true, 0);
		}
		assertArrayEquals(classBytes, (byte[])request(port, "pkg/Foo.class"));
	}

	private static Object request(int port, String name) throws Exception {
		try (Socket s = new Socket("127.0.0.1", port)) {
			s.setSoTimeout(10000);
			OutputStream out = s.getOutputStream();
			out.write((name + "\n").getBytes("UTF-8"));
			out.flush();
			return new ObjectInputStream(s.getInputStream()).readObject();
		}
	}
}
