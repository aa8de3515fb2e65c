package datarep.regex;

/**
 * A Pattern Node that matches a hexadecimal digit character
 */
class HexDigitMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// The bounds check comes first, so charAt never runs past the end.
		if (index < buffer.length() &&
		    CharClasses.isHexDigit(buffer.charAt(index)))
		{
			return state;
		}
		return -1;
	}
}
