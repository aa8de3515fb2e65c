package datarep.regex;

import java.util.Hashtable;

/**
 * The base class for all nodes created during the compilation
 * of the Regex
 */
public abstract class RegexNode {

	protected RegexNode next;
	static RegexContext sharedContext = null;
	static Hashtable registry = new Hashtable();
	String className;
	
	public RegexNode() {
		className = this.getClass().getName();
	}
	/**
	 * The copy constructor interface; Should be overridden in subclasses to
	 * return an new of that subclass; Does not need to copy references
	 */
	public Object wrap() {
		// Each duplicate wraps this node instead of copying it, so the copy and the original share
		// the same node state.
		return new NodeWrapper(this);
	}

	/**
	 * Builds a new list of NodeWrapper objects, each of whose
	 * inner objects is the original corresponding node, and
	 * returns its last node.
	 */
	public final Object clone() {
		RegexNode that = (RegexNode)this.wrap();
		RegexNode node = this;
		// Walks the original list in step with the new one. Each new node wraps its matching
		// original and takes that original's class name.
		while (node.next != null) {
			that.next = (RegexNode)node.next.wrap();
			that.className = node.className;
			node = node.next;
			that = that.next;
		}
		// Returns the tail of the new list, not its head, so the caller cannot walk back to its
		// start.
		return that;
	}

	/**
	 * Return a form the specifies the default class to use for this node;
	 * Should be overridden in subclasses to return a canonical
	 * string that will cause the class to have the specified behavior,
	 * <strong>regardless</strong> of any class registry
	 */
	public String describe() {

		// For a node of class datarep.regex.DigitMatcher this gives
		// "${datarep.regex.DigitMatcher}".
		return new StringBuffer().append("$").append("{").
		   append(className).append("}").toString();
	}

	/**
	 * returns a string that describes this linked list of nodes
	 */
	public final String toString() {
		// Joins describe() of this node and every node after it, in list order.
		StringBuffer buf = new StringBuffer();

		buf.append(this.describe());
		RegexNode node = next;
		while (node != null) {
			buf.append(node.describe());
			node = node.next;
		}
		return buf.toString();
	}

}
