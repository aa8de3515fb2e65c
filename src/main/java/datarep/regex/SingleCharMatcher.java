package datarep.regex;

/**
 * A base class for nodes that always match
 * a single character
 */
class SingleCharMatcher extends SizedPatternNode {
	/**
	 * Minimum and maximum width are both 1, so every subclass consumes exactly one character.
	 */
	public WidthRange getMinLength() {
		return new WidthRange(1);
	}
	public WidthRange getMaxLength() {
		return new WidthRange(1);
	}
}
