package datarep.regex;

/**
 * A Pattern Node that matches a non-decimal character
 */
class NonDigitMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// The end of the buffer fails rather than counting as a non-digit.
		if (index < buffer.length())
		{
			if (!CharClasses.isDigit(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
