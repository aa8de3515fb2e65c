package datarep.simplicity;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Rectangle;

/**
 * The palette's "Absolute": a panel without a layout manager, holding parts one slot after another,
 * each at its own bounds (a Rectangle kept in core.data). The card edits the bounds of the slot
 * whose number it shows. The panel is as large as its children with a margin.
 */
public class AbsolutePart extends Panel implements ContainerPart {
    ContainerSupport core;
    int slot;

    public AbsolutePart(Application app, int number) {
        super(null);
        core = new ContainerSupport(this, app, number, "absolute",
            new String[] {"slot", "childX", "childY", "childWidth", "childHeight"}, null);
        core.args = "null";
        setSlot(0);
    }

    public ContainerSupport core() { return core; }

    /**
     * The bounds of a slot; a new slot goes below the ones before it.
     */
    Rectangle at(int n) {
        if (core.dataAt(n) == null) core.setData(n, new Rectangle(10, 10 + 30 * n, 100, 24));
        return (Rectangle)core.dataAt(n);
    }

    public void placeChild(Component c, int n) {
        core.place(c, null, n);
        c.setBounds(at(n));
    }

    public String childCode(String parent, String child, int n) {
        Rectangle r = at(n);
        return parent + "add(" + child + "); " + child + ".setBounds(" + r.x + ", " + r.y + ", " + r.width + ", "
            + r.height + ");";
    }

    public String propertyCode(String ref, String prop, Object value) { return null; }

    public void generateCode(JavaSourceWriter sw) {
        core.generateCode(sw);
        Dimension d = getPreferredSize();
        sw.addNestedLine(getName() + ".setSize(" + d.width + ", " + d.height + ");");
    }

    public Dimension getPreferredSize() {
        Dimension d = new Dimension(0, 0);
        for (int n = 0; n < getComponentCount(); n++) {
            Rectangle r = getComponent(n).getBounds();
            d.width = Math.max(d.width, r.x + r.width + 10);
            d.height = Math.max(d.height, r.y + r.height + 10);
        }
        return d;
    }

    public int getSlot() { return slot; }

    /**
     * Shows the bounds of another slot.
     */
    public void setSlot(int n) {
        if (n < 0 || n >= core.data.size()) return;
        slot = n;
        Rectangle r = at(n);
        core.set("childX", new Integer(r.x));
        core.set("childY", new Integer(r.y));
        core.set("childWidth", new Integer(r.width));
        core.set("childHeight", new Integer(r.height));
    }

    public int getChildX() { return at(slot).x; }
    public void setChildX(int v) { Rectangle r = at(slot); bound(v, r.y, r.width, r.height); }
    public int getChildY() { return at(slot).y; }
    public void setChildY(int v) { Rectangle r = at(slot); bound(r.x, v, r.width, r.height); }
    public int getChildWidth() { return at(slot).width; }
    public void setChildWidth(int v) { Rectangle r = at(slot); bound(r.x, r.y, v, r.height); }
    public int getChildHeight() { return at(slot).height; }
    public void setChildHeight(int v) { Rectangle r = at(slot); bound(r.x, r.y, r.width, v); }

    /**
     * Moves the child of the shown slot and lays the form out again.
     */
    void bound(int x, int y, int width, int height) {
        Rectangle r = at(slot);
        if (r.equals(new Rectangle(x, y, width, height))) return;
        r.setBounds(x, y, width, height);
        if (slot < getComponentCount()) getComponent(slot).setBounds(r);
        invalidate();
        core.pack();
    }
}
