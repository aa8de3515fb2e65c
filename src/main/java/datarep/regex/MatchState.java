package datarep.regex;

/**
 * What a match in progress works on: the text being matched.
 */
class MatchState {
	String buffer;

	MatchState(String buffer) {
		this.buffer = buffer;
	}
}
