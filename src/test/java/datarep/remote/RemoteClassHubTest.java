/*
 * Checks that RemoteClassHub.broadcastClasses sends a datagram to the group and port it reads from
 * system properties. A loopback socket on a free port listens, and its address and port are set as
 * those properties before the hub is first used. The one datagram received is deserialized as a
 * BroadcastCommand, and its class name, arguments and class server address are checked.
 */
package datarep.remote;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class RemoteClassHubTest {
	@Test
	void broadcastReachesListenerOnConfiguredGroup() throws Exception {
		// Port 0 lets the system pick a free port. The 10-second timeout makes receive throw
		// instead of blocking the test when nothing arrives.
		try (DatagramSocket listener = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			listener.setSoTimeout(10000);
			// Read once, when RemoteClassHub first initialises below.
			System.setProperty("datarep.remote.group", "127.0.0.1");
			System.setProperty("datarep.remote.port", String.valueOf(listener.getLocalPort()));

			RemoteClassHub.broadcastClasses("demo.Loader", new String[] {"demo.Main", "demo.Helper"});

			// A datagram longer than 2000 bytes would be cut short here, and readObject would then
			// fail.
			DatagramPacket packet = new DatagramPacket(new byte[2000], 2000);
			listener.receive(packet);
			// Only the first getLength bytes of the buffer belong to the datagram received.
			BroadcastCommand command = (BroadcastCommand)new ObjectInputStream(
				new ByteArrayInputStream(packet.getData(), 0, packet.getLength())).readObject();
			assertEquals("demo.Loader", command.className);
			assertArrayEquals(new String[] {"demo.Main", "demo.Helper"}, command.arguments);
			// The command names this host's address as its class server, and a positive port for
			// it.
			assertEquals(InetAddress.getLocalHost().getHostAddress(), command.classServerName);
			assertTrue(Integer.parseInt(command.classServerPort) > 0);
		}
	}
}
