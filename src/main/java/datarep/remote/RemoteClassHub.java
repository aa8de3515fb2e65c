package datarep.remote;

/**
 * A single central clearing house for sharing
 * remote class loading
 */

public class RemoteClassHub {
	private ResourceServer server;
	private MulticastBroadcaster multicast;
	private static RemoteClassHub instance;

	static {
		// One shared hub is built when the class loads. It holds a server with three threads and a
		// broadcaster on the group and port named by the system properties datarep.remote.group
		// and datarep.remote.port, or on the defaults when they are unset.
		instance = new RemoteClassHub();
	}
	
	private RemoteClassHub() {
		server = new ResourceServer(3);
		multicast = new MulticastBroadcaster(System.getProperty("datarep.remote.group"),
			System.getProperty("datarep.remote.port"));
	}
	
	
	public static void setClassPath(String[] path) {
		instance.server.setClassPath(path);
	}

	public static void broadcastClasses(String rloaderClassName, String[] arguments) {
		instance.multicast.broadcast(rloaderClassName, arguments, instance.server);
	}
	
	
}
