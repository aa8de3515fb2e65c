package datarep.regex;

/**
 * A Pattern Node that matches a non-letter character
 */
class NonLetterMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// Past the end it fails instead of counting as a non-letter.
		if (index < buffer.length())
		{
			if (!CharClasses.isLetter(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
