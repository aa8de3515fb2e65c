package datarep.lawt;

/**
 * Something that takes generated text, e.g. a code editor the Code Sourcerer appends its code to.
 */
public interface TextTarget
{
	public void append(String text);
}
