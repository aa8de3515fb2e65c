/*
 * Stand-in for the PointBase network server, which cannot be had: it starts the Apache Derby network server
 * on 127.0.0.1 at the given port. Databases are created on first connect, under derby.system.home when that is
 * set, else in the user's "SimplicityDatabases" directory.
 */
package com.pointbase.net;

import java.io.File;
import java.io.PrintWriter;
import java.net.InetAddress;

import org.apache.derby.drda.NetworkServerControl;

public class netServer
{
	public netServer()
	{
		if ( System.getProperty("derby.system.home") == null )
			System.setProperty("derby.system.home", new File(System.getProperty("user.home"), "SimplicityDatabases").getPath());
	}

	/** Starts the server in its own threads and returns at once. */
	public void startServer(int port)
	{
		try {
			new NetworkServerControl(InetAddress.getByName("127.0.0.1"), port).start(new PrintWriter(System.out, true));
		} catch (Exception e) {
			throw new IllegalStateException("The database server could not be started on port " + port, e);
		}
	}

	public static void main(String[] args)
	{
		new netServer().startServer(9092);
	}
}
