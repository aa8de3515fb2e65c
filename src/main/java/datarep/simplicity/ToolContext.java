package datarep.simplicity;

import java.io.Serializable;

/**
 * Palette settings kept with the program settings (ProgramSettings.palleteProp). paletteStyle
 * chooses how each palette tab lays out its items.
 */
public class ToolContext implements Serializable {
    /** items in rows of a fixed number of columns */
    public static final int GRID = 0;
    /** all items of a tab in one row */
    public static final int ROW = 1;

    public int paletteStyle = GRID;
}
