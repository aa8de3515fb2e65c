package datarep.simplicity;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * The palette's "GridBag": a panel with a GridBagLayout, holding parts one slot after another,
 * each with its GridBagConstraints (kept in core.data). The card edits the constraints of the slot
 * whose number it shows. The code adds each child with a GBConstraints, the helper class
 * JavaSourceWriter appends.
 */
public class GridBagPart extends Panel implements ContainerPart {
    ContainerSupport core;
    int slot;

    public GridBagPart(Application app, int number) {
        super(new GridBagLayout());
        core = new ContainerSupport(this, app, number, "gridbag", new String[] {"slot", "gridx", "gridy",
            "gridwidth", "gridheight", "weightx", "weighty", "anchor", "fill"}, null);
        core.args = "new GridBagLayout()";
        setSlot(0);
    }

    public ContainerSupport core() { return core; }

    /**
     * The constraints of a slot; a new slot gets GridBagConstraints' defaults.
     */
    GridBagConstraints at(int n) {
        if (core.dataAt(n) == null) core.setData(n, new GridBagConstraints());
        return (GridBagConstraints)core.dataAt(n);
    }

    public Object slotConstraint(int n) { return at(n); }

    public String childCode(String parent, String child, int n) {
        GridBagConstraints c = at(n);
        Insets i = c.insets;
        return parent + "add(" + child + ", new GBConstraints(" + c.gridx + ", " + c.gridy + ", " + c.gridwidth + ", "
            + c.gridheight + ", " + c.weightx + ", " + c.weighty + ", " + c.anchor + ", " + c.fill + ", " + c.ipadx
            + ", " + c.ipady + ", new Insets(" + i.top + ", " + i.left + ", " + i.bottom + ", " + i.right + ")));";
    }

    public String propertyCode(String ref, String prop, Object value) { return null; }

    static final String[] fields = {"gridx", "gridy", "gridwidth", "gridheight", "weightx", "weighty", "anchor", "fill"};

    public int getSlot() { return slot; }

    /**
     * Shows the constraints of another slot.
     */
    public void setSlot(int n) {
        if (n < 0 || n >= core.data.size()) return;
        slot = n;
        for (int i = 0; i < fields.length; i++)
            core.set(fields[i], new Integer(get(fields[i])));
    }

    int get(String field) {
        try {
            return ((Number)GridBagConstraints.class.getField(field).get(at(slot))).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sets one constraint of the shown slot and lays the panel out again.
     */
    void put(String field, int value) {
        if (value == get(field)) return;
        try {
            GridBagConstraints.class.getField(field).set(at(slot), new Integer(value));
        } catch (Exception e) {
        }
        if (slot < getComponentCount()) ((GridBagLayout)getLayout()).setConstraints(getComponent(slot), at(slot));
        invalidate();
        core.pack();
    }

    public int getGridx() { return get("gridx"); }
    public void setGridx(int v) { put("gridx", v); }
    public int getGridy() { return get("gridy"); }
    public void setGridy(int v) { put("gridy", v); }
    public int getGridwidth() { return get("gridwidth"); }
    public void setGridwidth(int v) { put("gridwidth", v); }
    public int getGridheight() { return get("gridheight"); }
    public void setGridheight(int v) { put("gridheight", v); }
    public int getWeightx() { return get("weightx"); }
    public void setWeightx(int v) { put("weightx", v); }
    public int getWeighty() { return get("weighty"); }
    public void setWeighty(int v) { put("weighty", v); }
    public int getAnchor() { return get("anchor"); }
    public void setAnchor(int v) { put("anchor", v); }
    public int getFill() { return get("fill"); }
    public void setFill(int v) { put("fill", v); }
}
