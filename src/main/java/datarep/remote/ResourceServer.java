package datarep.remote;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

public class ResourceServer implements Runnable {
	private ServerSocket socket;
	private ClassSourceList sources;
	private int threadCount;

	/**
	 * Creates a new ResourceServer served by the given
	 * number of threads
	 */
	public ResourceServer(int threads) {
		
		try {
			// Port 0 takes any free port, with a backlog of 5. If this fails, sources stays null
			// and no threads start.
			socket = new ServerSocket(0, 5);
		} catch (Exception ex) {
			return;
		}
		sources = new ClassSourceList();
		for (int i = 0; i < threads; i++)
			spawnThread();
	}
	
	public String getAddress(){
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	public String getPort(){
		return String.valueOf(socket.getLocalPort());
	}
	
	public void spawnThread(){
		// The pre-increment numbers threads from 1, for example "ResourceServer Thread 3".
		Thread thread = new Thread(this,
			    new StringBuffer("ResourceServer Thread ")
				    .append(String.valueOf(++threadCount))
				    .toString());
			thread.start();
	}

	/**
	 * sets the place to get classes to be servered out
	 */
	public void setClassPath(String [] path) {
		sources.setSources(path);
	}
	
	/**
	 * accepts connections from remotes, one per thread
	 * 
	 * Expects a protocol of one line, representing the resource
	 * name to fetch, followed by a byte array sent serialized
	 * 
	 * null is sent if the resource to fetch could not be found
	 */
	public void run() {
		String resourceName;
		Socket client;
		BufferedReader inSocket;
		ObjectOutputStream outSocket;
		String name = Thread.currentThread().getName();

		try {
			while (true) {
				// All threads block on the same server socket, and each accepted connection goes
				// to exactly one of them.
				client = socket.accept(); 
				try {
					inSocket = new BufferedReader(
						new InputStreamReader(client.getInputStream()));

					resourceName = inSocket.readLine();
					System.out.println(new StringBuffer().append(name).
						append(" requesting ").append(resourceName).toString());
					outSocket =
						new ObjectOutputStream(client.getOutputStream());
					// Flushing at once sends the object stream header before the reply is written.
					outSocket.flush();
					// findBytes returns null when no source has the file, and that null is written as
					// the reply.
					outSocket.writeObject(sources.findBytes(resourceName));
					outSocket.flush();

					outSocket.close();
					inSocket.close();
				} catch (Exception ex) {
					// A client that fails during the exchange ends only that exchange.
					ex.printStackTrace();
				} finally {
					client.close();
				}
			}
		} catch (Exception ex) {
			// Only a failing accept ends this thread's loop for good, while the other threads
			// keep serving.
			ex.printStackTrace();
		}
	}
}
