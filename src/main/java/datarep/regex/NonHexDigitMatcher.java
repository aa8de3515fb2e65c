package datarep.regex;

/**
 * A Pattern Node that matches a non-hexadecimal character
 */
class NonHexDigitMatcher extends SingleCharMatcher {
	public int match(String buffer, int index, int state) {
		// Past the end it fails instead of counting as a non-hex character.
		if (index < buffer.length())
		{
			if (!CharClasses.isHexDigit(buffer.charAt(index)))
			{
				return state;
			}
		}
		return -1;
	}
}
