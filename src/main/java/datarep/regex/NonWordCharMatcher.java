package datarep.regex;

/**
 * A Pattern Node that matches a non-word character
 */
class NonWordCharMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		if (index < buffer.length()) {
			char ch = buffer.charAt(index);
			// The end of the buffer fails too; only a real non-word character matches.
			if (!CharClasses.isDigit(ch) &&
			    !CharClasses.isLetter(ch) &&
			    ch != '_')
			{
				return state;
			}
		}
		return -1;
	}
}
