package datarep.simplicity;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * The palette's "JList": a Swing list on the form; its card edits the items, one a line. JList has
 * no item methods, so the items are a pseudo-property over its list data.
 */
public class JListPart extends JList implements ComponentPart {
    PartCore core;

    public JListPart(Application app, int number) {
        super(new String[] {"JList"});
        core = new PartCore(this, app, number, "jlist", new String[] {"items"});
    }

    public PartCore core() { return core; }

    public String[] getItems() {
        ListModel m = getModel();
        String[] items = new String[m.getSize()];
        for (int i = 0; i < items.length; i++)
            items[i] = String.valueOf(m.getElementAt(i));
        return items;
    }

    public void setItems(String[] items) { setListData(items); }

    public String propertyCode(String ref, String prop, Object value) {
        return ref + ".setListData(" + array((String[])value) + ");";
    }

    /**
     * The array expression new String[] {"a", "b"}.
     */
    static String array(String[] items) {
        StringBuffer sb = new StringBuffer("new String[] {");
        for (int i = 0; i < items.length; i++)
            sb.append(i > 0 ? ", " : "").append(PartCore.literal(items[i]));
        return sb.append('}').toString();
    }
}
