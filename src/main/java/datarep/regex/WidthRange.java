package datarep.regex;

/**
 * A number of characters that a pattern node spans; getMinLength and getMaxLength give one each.
 */
class WidthRange {
	int width;

	WidthRange(int width) {
		this.width = width;
	}
}
