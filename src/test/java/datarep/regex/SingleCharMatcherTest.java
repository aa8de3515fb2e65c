/*
 * Checks the one-character regex matchers, one at a time and chained through next, by the index
 * that match returns.
 */
package datarep.regex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SingleCharMatcherTest {
	@Test
	void eachMatcherTakesOneCharOfItsClassOnly() {
		// matcher, a character it takes, a character it refuses
		Object[][] cases = {
			{new DigitMatcher(), "7", "x"}, {new NonDigitMatcher(), "x", "7"},
			{new HexDigitMatcher(), "F", "g"}, {new NonHexDigitMatcher(), "g", "a"},
			{new LetterMatcher(), "q", "3"}, {new NonLetterMatcher(), "3", "q"},
			{new LowerCaseMatcher(), "q", "Q"}, {new NonLowerCaseMatcher(), "Q", "q"},
			{new UpperCaseMatcher(), "Q", "q"}, {new NonUpperCaseMatcher(), "q", "Q"},
			{new WhitespaceMatcher(), "\t", "_"}, {new NonWhitespaceMatcher(), "_", " "},
			{new WordCharMatcher(), "_", "-"}, {new NonWordCharMatcher(), "-", "_"},
		};
		for (Object[] c : cases) {
			PatternNode node = (PatternNode)c[0];
			String name = node.getClass().getSimpleName();
			// The leading dot puts the tested character at index 1, so a hit returns 2 and a
			// refusal or an empty tail returns -1.
			assertEquals(2, node.match(1, new MatchState("." + c[1])), name);
			assertEquals(-1, node.match(1, new MatchState("." + c[2])), name);
			assertEquals(-1, node.match(1, new MatchState(".")), name + " at the end");
		}
		// A digit then a letter: the second node carries on where the first stopped.
		PatternNode seq = new DigitMatcher();
		// From index 0 the digit takes '4' and its next node must take index 1, so "4b" ends at 2
		// and "44" fails.
		seq.next = new LetterMatcher();
		assertEquals(2, seq.match(0, new MatchState("4b")));
		assertEquals(-1, seq.match(0, new MatchState("44")));
		assertEquals(-1, new FailMatcher().match(0, new MatchState("4")));
	}
}
