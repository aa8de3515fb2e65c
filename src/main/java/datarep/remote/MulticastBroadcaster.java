package datarep.remote;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class MulticastBroadcaster {
	MulticastSocket broadcastSocket;
	DatagramPacket packet;
	InetAddress group;
	int port;

	/**
	 * Create a multicast broadcaster
	 * 
	 * @param address
	 *                IP address for the multicast broadcast group, of null to
	 *                use the default (224.1.1.1)
	 * @param p
	 *                port for the multicast broadcast group, or null to
	 *                use the default (8333)
	 * 
	 */
	public MulticastBroadcaster(String address, String p) {
		if (address == null) {
			// Without an address, the group defaults to 224.1.1.1.
			address = "224.1.1.1";
		}

		try {
			group = InetAddress.getByName(address);
			// The port defaults to 8333. A non-numeric p throws and lands in the catch below.
			port = Integer.parseInt((p == null) ? "8333" : p);
			// The socket is on an ephemeral port; the group port is used only as the packet's
			// destination.
			broadcastSocket = new MulticastSocket();
			broadcastSocket.joinGroup(group);
		} catch (Exception ex) {
			System.out.println(
				"\nCould not join group address for UDP multicast.");
			System.out.println("Make sure that the loopback interface "
				+ "is enabled before starting Simplicity.\n");

			if (System.getProperty("os.name").startsWith("OS/2")) {
				System.out.println("This can be accomplished by typing the "
					+ "following in an OS/2 command prompt:");
				System.out.println("        ifconfig lo 127.0.0.1 up\n");
			}
		}
	}

	/**
	 * Broadcasts a command naming the given class and arguments, together
	 * with the address and port of the given resource server.
	 */
	public void broadcast(String rloaderClassName, String[] arguments, ResourceServer rs) {

		BroadcastCommand bcc = new BroadcastCommand();
		bcc.className = rloaderClassName;
		bcc.arguments = arguments;
		bcc.classServerName = rs.getAddress();
		bcc.classServerPort = rs.getPort();
		// The command carries the loader class, its arguments, and where to fetch class bytes:
		// this host's address and the server's port.
		byte[] buf = bcc.toByteArray();
		// packet is kept in a field and replaced on every call.
		packet = new DatagramPacket(buf, buf.length, group, port);
		
		try {
			// Set TTL to 1, so the datagram stays on the local network
			broadcastSocket.send(packet, (byte) 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
