package datarep.regex;

/**
 * A Pattern Node that matches a decimal digit character
 */
class DigitMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// Returns state unchanged on a digit, and -1 otherwise or past the end.
		if (index < buffer.length()) {
			if (CharClasses.isDigit(buffer.charAt(index))) {
				return state;
			}
		}
		return -1;
	}
}
