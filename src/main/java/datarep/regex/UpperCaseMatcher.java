package datarep.regex;

/**
 * A Pattern Node that matches an upper-case letter
 */
class UpperCaseMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// The length check comes first, so charAt never reads past the buffer.
		if (index < buffer.length())
		{
			if (CharClasses.isUpperCase(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
