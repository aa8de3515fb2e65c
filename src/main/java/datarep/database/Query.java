/*
 * Tree node that holds SQL text and child nodes, which are plain columns or actions and
 * properties. moveAllToBuffer, then addNode or addProperty, then clearBuffer rebuild the children:
 * the old ones are stashed, reused by name when added again, and dropped if not. isExpandable
 * depends on the valid flag.
 */
package datarep.database;

import datarep.common.tree.Node;

import java.util.Vector;

public class Query extends Node {
	
	static final long serialVersionUID = -6149597043425070683L;

	public String sql = "";
	public boolean valid = false;
	
	private Vector buffer;
	
	public Query(String name, Node parent) {
		super(name, parent);
	}
	
	public void moveAllToBuffer() {
		// The Vector clone copies only references, so the stashed children are the same objects;
		// clearBuffer should follow the rebuild.
		buffer = (Vector)clone();
		removeAllElements();
	}
	
	public void clearBuffer() {
		buffer = null;
	}
	
	/**
	 * A buffered node with the same name is reused together with its children; otherwise a new
	 * Column is created. Calling this twice with the same name while buffering adds the same node
	 * twice.
	 */
	public Node addNode(String name) {
		if (buffer != null) {
			for (int i = 0; i < buffer.size(); i++) {
				if (((Node)buffer.elementAt(i)).getName().equals(name)) {
					addElement(buffer.elementAt(i));
					return (Node)buffer.elementAt(i);
				}
			}
		}
		Column c = new Column(name,this);
		addElement(c);
		return c;
	}
	
	/**
	 * A reused node keeps its own value, and the value argument is not applied to it.
	 */
	public Property addProperty(String name, String value) {
		if (buffer != null) {
			for (int i = 0; i < buffer.size(); i++) {
				if (((Node)buffer.elementAt(i)).getName().equals(name)) {
					addElement(buffer.elementAt(i));
					return (Property)buffer.elementAt(i);
				}
			}
		}
		Property p = new Property(name,value,this);
		addElement(p);
		return p;
	}
	
	public boolean isExpandable() {
		// While valid is false the node never reports itself as expandable; e.g. the connection
		// node stays collapsed until a connect succeeds.
		if (valid && super.isExpandable()) {
			return true;
		}
		return false;
	}
}
