package datarep.regex;

import java.util.Hashtable;

/**
 * A Pattern Node that always fails to match
 */
class FailMatcher extends PatternNode {
	public String describe() {
		return "(?e=#)[^#d#D]";
	}

	/**
	 * Returns -1 for every position, so no path through it matches.
	 */
	public int match(int pos, MatchState state) {
		return -1;
	}
	
	PatternNode copy(Hashtable h) {
		return new FailMatcher();
	}
	
	
}
