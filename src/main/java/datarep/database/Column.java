/*
 * Plain tree node that Query.addNode creates for named entries carrying no value.
 */
package datarep.database;

import datarep.common.tree.Node;

public class Column extends Node {
	
	static final long serialVersionUID = -4527470084472618230L;

	public Column(String name, Node parent) {
		super(name, parent);
	}
}
