package datarep.javaarea;

import java.awt.Color;
import java.io.Serializable;

/**
 * The colors a JavaArea paints each kind of token in; kept with the program settings.
 */
public class SyntaxColors implements Serializable, Cloneable {
	static final long serialVersionUID = 1L;

	public Color plainColor = Color.black;
	public Color keywordColor = new Color(0, 0, 160);
	public Color typeColor = new Color(128, 0, 128);
	public Color stringColor = new Color(0, 128, 0);
	public Color numberColor = new Color(160, 80, 0);
	public Color commentColor = Color.gray;
	public Color operatorColor = new Color(96, 0, 0);
	public Color literalColor = new Color(0, 112, 160);

	public SyntaxColors copy() {
		try {
			return (SyntaxColors) clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
}
