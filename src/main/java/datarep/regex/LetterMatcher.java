package datarep.regex;

/**
 * A Pattern Node that matches a letter character
 */
class LetterMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// Returns state unchanged on a letter and -1 otherwise or past the end.
		if (index < buffer.length())
		{
			if (CharClasses.isLetter(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
