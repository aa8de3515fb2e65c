/*
 * Stand-in for the PointBase JDBC driver, which cannot be had: it accepts jdbc:pointbase://host[:port]/name
 * (port 9092 when absent) and hands on to Derby's client driver at jdbc:derby://host:port/name;create=true.
 * PUBLIC is a reserved word in Derby, so the default user PUBLIC connects as Derby's default user APP: its
 * tables land in the schema APP, which statements can name unquoted.
 */
package com.pointbase.net;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import org.apache.derby.client.ClientAutoloadedDriver;

public class netJDBCDriver implements Driver
{
	private static final String PREFIX = "jdbc:pointbase://";
	private final Driver derby = new ClientAutoloadedDriver();

	static {
		try {
			DriverManager.registerDriver(new netJDBCDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	/** jdbc:pointbase://host[:port]/name becomes jdbc:derby://host:port/name;create=true */
	private static String toDerby(String url)
	{
		String rest = url.substring(PREFIX.length());
		int slash = rest.indexOf('/');
		String host = slash < 0 ? rest : rest.substring(0, slash);
		String name = slash < 0 ? "" : rest.substring(slash + 1);
		if ( host.indexOf(':') < 0 )
			host += ":9092";
		return "jdbc:derby://" + host + "/" + name + ";create=true";
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if ( !acceptsURL(url) )
			return null;
		if ( "PUBLIC".equalsIgnoreCase(info.getProperty("user")) ) {
			info = (Properties)info.clone();
			info.setProperty("user", "APP");
		}
		return derby.connect(toDerby(url), info);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
	{
		return derby.getPropertyInfo(toDerby(url), info);
	}

	public int getMajorVersion() { return derby.getMajorVersion(); }
	public int getMinorVersion() { return derby.getMinorVersion(); }
	public boolean jdbcCompliant() { return derby.jdbcCompliant(); }

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
