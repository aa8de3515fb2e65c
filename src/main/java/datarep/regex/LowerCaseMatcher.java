package datarep.regex;

/**
 * A Pattern Node that matches a lower-case character
 */
class LowerCaseMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// Returns state on a lower-case character and -1 otherwise or at the end.
		if (index < buffer.length())
		{
			if (CharClasses.isLowerCase(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
