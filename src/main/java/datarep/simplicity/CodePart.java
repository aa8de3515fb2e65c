package datarep.simplicity;

/**
 * Marks a form whose document is code only; the Code Sourcerer offers it the property operations.
 */
public interface CodePart extends Part {
}
