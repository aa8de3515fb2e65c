package datarep.regex;

/**
 * The character classes behind the single-character matchers (\d, \x, \s and the letter and
 * case classes).
 */
class CharClasses {
	static boolean isDigit(char ch) {
		return ch >= '0' && ch <= '9';
	}

	static boolean isHexDigit(char ch) {
		return isDigit(ch) || (ch >= 'a' && ch <= 'f') || (ch >= 'A' && ch <= 'F');
	}

	static boolean isLetter(char ch) {
		return Character.isLetter(ch);
	}

	static boolean isLowerCase(char ch) {
		return Character.isLowerCase(ch);
	}

	static boolean isUpperCase(char ch) {
		return Character.isUpperCase(ch);
	}

	static boolean isWhitespace(char ch) {
		return Character.isWhitespace(ch);
	}
}
