package datarep.regex;

import java.util.Hashtable;

/**
 * A node that takes part in matching. match tries the node, and the nodes after it, at a
 * position in the text, and returns the position where the match ends, or -1.
 */
abstract class PatternNode extends RegexNode {
	abstract int match(int pos, MatchState state);

	/**
	 * Returns a copy of this node and the nodes after it. h maps each node already copied to its
	 * copy, so a node reached twice is copied once.
	 */
	PatternNode copy(Hashtable h) {
		PatternNode that = (PatternNode)h.get(this);
		if (that != null) return that;
		try {
			that = getClass().getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new InternalError(e.toString());
		}
		h.put(this, that);
		if (next instanceof PatternNode)
			that.next = ((PatternNode)next).copy(h);
		return that;
	}
}
