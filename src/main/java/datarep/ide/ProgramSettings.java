package datarep.ide;

import java.awt.Rectangle;
import java.io.File;
import java.io.Serializable;

import datarep.javaarea.SyntaxColors;
import datarep.simplicity.ToolContext;

/**
 * Program-wide settings kept in program.set in the home directory: window bounds of the
 * IDE, console, Composer and palette, the palette style and the code editor colours.
 */
public class ProgramSettings implements Serializable {

	public Rectangle ideRec;
	public Rectangle consoleRec;
	public Rectangle composerRec;
	public Rectangle paletteRec;

	public File jarDirectory;
	public File projectDirectory;

	public ToolContext palleteProp = new ToolContext();
	public SyntaxColors editorProp = new SyntaxColors();

	public void assign(ProgramSettings other) {
		ideRec = other.ideRec;
		consoleRec = other.consoleRec;
		composerRec = other.composerRec;
		paletteRec = other.paletteRec;
		jarDirectory = other.jarDirectory;
		projectDirectory = other.projectDirectory;
		palleteProp = other.palleteProp;
		editorProp = other.editorProp;
	}
}
