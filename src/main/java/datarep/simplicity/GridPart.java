package datarep.simplicity;

import java.awt.GridLayout;
import java.awt.Panel;

/**
 * The palette's "Grid": a panel with a GridLayout, holding parts one slot after another. Its card
 * edits the rows and columns (0 for as many as needed), which go into the layout's constructor.
 */
public class GridPart extends Panel implements ContainerPart {
    ContainerSupport core;

    public GridPart(Application app, int number) {
        super(new GridLayout(0, 2));
        core = new ContainerSupport(this, app, number, "grid", new String[] {"rows", "columns"}, null);
        core.args = "new GridLayout(0, 2)";
    }

    public ContainerSupport core() { return core; }

    GridLayout grid() { return (GridLayout)getLayout(); }

    public int getRows() { return grid().getRows(); }
    public void setRows(int rows) { grid().setRows(rows); changed(); }
    public int getColumns() { return grid().getColumns(); }
    public void setColumns(int columns) { grid().setColumns(columns); changed(); }

    void changed() {
        core.args = "new GridLayout(" + getRows() + ", " + getColumns() + ")";
        invalidate();
        core.pack();
    }

    public String propertyCode(String ref, String prop, Object value) { return null; }
}
