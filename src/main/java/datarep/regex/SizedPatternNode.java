package datarep.regex;

/**
 * A pattern node that spans a known number of characters. Subclasses test the text at an index
 * with match(buffer, index, state), which returns state on success and -1 on failure.
 */
abstract class SizedPatternNode extends PatternNode {
	abstract WidthRange getMinLength();
	abstract WidthRange getMaxLength();

	/**
	 * Accepts any characters, as long as there are enough of them left.
	 */
	public int match(String buffer, int index, int state) {
		if (index + getMinLength().width <= buffer.length())
			return state;
		return -1;
	}

	/**
	 * Tests this node at pos, then carries on with the next node just past the characters it
	 * took.
	 */
	int match(int pos, MatchState state) {
		int end = match(state.buffer, pos, pos + getMinLength().width);
		if (end < 0 || !(next instanceof PatternNode))
			return end;
		return ((PatternNode)next).match(end, state);
	}
}
