package datarep.simplicity;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * The palette's "JTabbedPane": a Swing tabbed pane with a tab per slot, always one empty tab at its
 * end; its card edits the tab titles, one a line (tabs without a line are called "Tab n").
 */
public class JTabbedPanePart extends JTabbedPane implements ContainerPart {
    ContainerSupport core;
    String[] titles = new String[0];

    public JTabbedPanePart(Application app, int number) {
        core = new ContainerSupport(this, app, number, "jtabbedpane", new String[] {"titles"}, null);
    }

    public ContainerSupport core() { return core; }

    public String[] getTitles() { return titles; }

    public void setTitles(String[] t) {
        titles = t;
        for (int i = 0; i < getTabCount(); i++)
            setTitleAt(i, title(i));
    }

    String title(int slot) {
        return slot < titles.length ? titles[slot] : "Tab " + (slot + 1);
    }

    public void placeChild(Component c, int slot) {
        if (slot < getTabCount()) setComponentAt(slot, c);
        else insertTab(title(slot), null, c, null, slot);
    }

    /**
     * The titles are written with the tabs.
     */
    public String propertyCode(String ref, String prop, Object value) { return null; }

    public String childCode(String parent, String child, int slot) {
        return parent + "addTab(" + PartCore.literal(title(slot)) + ", " + child + ");";
    }
}
