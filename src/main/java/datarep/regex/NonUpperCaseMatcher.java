package datarep.regex;

/**
 * A Pattern Node that matches a non upper-case character
 */
class NonUpperCaseMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// The end of the buffer is a failure, not a non-upper-case match.
		if (index < buffer.length())
		{
			if (!CharClasses.isUpperCase(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
