package datarep.regex;

/**
 * A Pattern Node that matches a word character
 */
class WordCharMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		if (index < buffer.length())
		{
			char ch = buffer.charAt(index);
			// Word characters are digits, letters and underscore; success returns state unchanged.
			if (CharClasses.isDigit(ch) ||
			    CharClasses.isLetter(ch) ||
			    ch == '_')
			{
				return state;
			}
		}
		return -1;
	}
}
