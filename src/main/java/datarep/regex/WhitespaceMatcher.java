package datarep.regex;

/**
 * A Pattern Node that matches a a whitespace character
 */
class WhitespaceMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// Past the end of the buffer nothing can match, so -1.
		if (index < buffer.length())
		{
			if (CharClasses.isWhitespace(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
