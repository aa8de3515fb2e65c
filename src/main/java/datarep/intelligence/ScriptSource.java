package datarep.intelligence;

/**
 * The text of one script: Java statements as the user wrote them, e.g. an event handler body.
 */
public class ScriptSource {
	String text;

	public ScriptSource(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
