package datarep.regex;

/**
 * A Pattern Node that matches a a non-whitespace character
 */
class NonWhitespaceMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// At the end of the buffer this fails too; success returns state.
		if (index < buffer.length())
		{
			if (!CharClasses.isWhitespace(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
