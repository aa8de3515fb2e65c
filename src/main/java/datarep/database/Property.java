/*
 * Named tree node carrying a string value, used for connection and query properties.
 */
package datarep.database;

import datarep.common.tree.Node;

public class Property extends Node {
	
	static final long serialVersionUID = 163824523989558639L;
	
	String value;
	
	public Property(String name, String value, Node parent) {
		super(name, parent);
		this.value = value;
	}
}
