package datarep.regex;

/**
 * A Pattern Node that matches a non lower-case character
 */
class NonLowerCaseMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// At the end of the buffer this fails rather than matching.
		if (index < buffer.length())
		{
			if (!CharClasses.isLowerCase(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
