package datarep.simplicity;

import java.awt.Component;
import java.awt.Container;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * The core of a container part. The container has slots; each holds the part number (index in
 * app.parts) of its child, or -1 with an EmptyPanel shown in its place. A container with fixed places
 * (Border: North, West...) has one slot per place; one without (Flow, Grid...) keeps one empty slot at
 * its end. Loading restores only the numbers, since children may come later in the stream; the
 * children are attached when resetProperties (or any other change) brings the slots up to date.
 */
public class ContainerSupport extends PartCore {
    public String[] places;
    public Vector kids = new Vector();   // Integer part number per slot, -1 when empty
    public Vector data = new Vector();   // per-slot layout data of the container, saved with it
    Vector empties = new Vector();       // the EmptyPanel of each slot
    Vector placed = new Vector();        // what was last put into each slot
    boolean hidden;

    public ContainerSupport(ContainerPart owner, Application app, int number, String prefix, String[] props,
                            String[] places) {
        this(owner, owner, owner.getClass().getSuperclass(), app, number, prefix, props, places);
    }

    public ContainerSupport(ContainerPart owner, Object target, Class clazz, Application app, int number,
                            String prefix, String[] props, String[] places) {
        super(owner, target, clazz, app, number, prefix, props);
        this.places = places;
        int n = places == null ? 1 : places.length;
        for (int i = 0; i < n; i++)
            addSlot();
    }

    void addSlot() {
        kids.addElement(new Integer(-1));
        data.addElement(null);
        empties.addElement(null);
        placed.addElement(null);
    }

    public int kidAt(int slot) {
        return ((Integer)kids.elementAt(slot)).intValue();
    }

    public Object dataAt(int slot) {
        return data.elementAt(slot);
    }

    public void setData(int slot, Object o) {
        data.setElementAt(o, slot);
    }

    /**
     * The child part in a slot, or null when the slot is empty.
     */
    public ComposerPart childAt(int slot) {
        int n = kidAt(slot);
        if (n < 0 || n >= app.parts.size()) return null;
        Object p = app.parts.elementAt(n);
        if (p instanceof NullPart || !(p instanceof Component)) return null;
        return (ComposerPart)p;
    }

    /**
     * Brings every slot up to date: its child, else its EmptyPanel. A slot whose child was
     * thrown away (NullPart) becomes empty.
     */
    public void sync() {
        for (int i = 0; i < kids.size(); i++) {
            Component want = (Component)childAt(i);
            if (want == null) {
                if (kidAt(i) >= 0 && kidAt(i) < app.parts.size()) kids.setElementAt(new Integer(-1), i);
                if (empties.elementAt(i) == null) {
                    EmptyPanel e = new EmptyPanel((ContainerPart)owner, i);
                    e.setVisible(!hidden);
                    empties.setElementAt(e, i);
                }
                want = (Component)empties.elementAt(i);
            }
            if (placed.elementAt(i) != want) {
                ((ContainerPart)owner).placeChild(want, i);
                placed.setElementAt(want, i);
            }
        }
    }

    /**
     * The standard placing: replace the component at the slot's index.
     */
    public void place(Component c, Object constraint, int slot) {
        Container host = (Container)owner;
        if (slot < host.getComponentCount()) host.remove(slot);
        host.add(c, constraint, slot);
    }

    public void clickedEmptyPanel(EmptyPanel panel) {
        int n = app.createPart();
        if (n < 0) return;  // nothing (or a graphics item) selected in the palette
        int slot = panel.slot;
        kids.setElementAt(new Integer(n), slot);
        ((ComposerPart)app.parts.elementAt(n)).setPos(slot);
        if (places == null && slot == kids.size() - 1) addSlot();
        changed();
    }

    public boolean isChild(int partNumber) {
        return kids.contains(new Integer(partNumber));
    }

    public void removePart(Component part) {
        for (int i = 0; i < kids.size(); i++)
            if (childAt(i) == part) kids.setElementAt(new Integer(-1), i);
        changed();
    }

    /**
     * Hides the placeholders, or shows them again when they are hidden.
     */
    public void hideEmptyPanels() {
        hidden = !hidden;
        for (int i = 0; i < empties.size(); i++)
            if (empties.elementAt(i) != null) ((Component)empties.elementAt(i)).setVisible(!hidden);
        ((Component)owner).invalidate();
    }

    void changed() {
        sync();
        ((Component)owner).validate();
        ((ComposerPart)app.parts.elementAt(0)).pack();
    }

    public void setPos(int pos) {
        super.setPos(pos);
        sync();
    }

    public void resetProperties() {
        super.resetProperties();
        sync();
    }

    public void writeTo(ObjectOutputStream out) throws Exception {
        super.writeTo(out);
        out.writeObject(kids);
        out.writeObject(data);
    }

    public void readFrom(ObjectInputStream in) throws Exception {
        super.readFrom(in);
        Vector k = (Vector)in.readObject();
        Vector d = (Vector)in.readObject();
        while (kids.size() < k.size()) addSlot();
        for (int i = 0; i < k.size(); i++) {
            kids.setElementAt(k.elementAt(i), i);
            data.setElementAt(d.elementAt(i), i);
        }
        sync();
    }

    /**
     * The container's own code, then each child's code and the line adding it.
     */
    public void generateCode(JavaSourceWriter sw) {
        super.generateCode(sw);
        generateChildren(sw, getName() + ".");
    }

    public void generateChildren(JavaSourceWriter sw, String parent) {
        for (int i = 0; i < kids.size(); i++) {
            ComposerPart child = childAt(i);
            if (child == null) continue;
            child.generateCode(sw);
            writer = sw;
            sw.addNestedLine(((ContainerPart)owner).childCode(parent, child.getName(), i));
        }
    }
}
