package datarep.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The datagram a MulticastBroadcaster sends: the loader class to run, its arguments, and the
 * host and port of the ResourceServer to fetch classes from. It travels Java-serialized.
 */
public class BroadcastCommand implements Serializable {
	public String className;
	public String[] arguments;
	public String classServerName;
	public String classServerPort;

	public byte[] toByteArray() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(this);
			out.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			// writing to memory does not fail
			throw new InternalError(e.toString());
		}
	}
}
