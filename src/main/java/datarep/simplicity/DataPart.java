package datarep.simplicity;

/**
 * Marks a form whose document is data only; the Code Sourcerer offers it the property operations.
 */
public interface DataPart extends Part {
}
