package datarep.regex;

/**
 * A Wrapper node that stands for another node;
 * used to duplicate list structures
 */
class NodeWrapper extends RegexNode {
	RegexNode inner;
	
	NodeWrapper() {}
	NodeWrapper(RegexNode node) {
		inner = node;
	}
	public Object wrap() {
		// Rewrapping wraps the same inner node, so wrappers never nest.
		return new NodeWrapper(inner);
	}
	
	public String describe() {
		return inner.describe();
	}
}
