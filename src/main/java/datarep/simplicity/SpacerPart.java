package datarep.simplicity;

import datarep.common.Spacer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The palette's "Spacer": a datarep.common.Spacer holding space open on the form. Its card edits
 * the size, which goes into the constructor's arguments; on the form it shows as a faint outline.
 */
public class SpacerPart extends Spacer implements ComponentPart {
    PartCore core;
    int spaceWidth = 10, spaceHeight = 10;

    public SpacerPart(Application app, int number) {
        super(10, 10);
        core = new PartCore(this, app, number, "spacer", new String[] {"spaceWidth", "spaceHeight"});
        core.args = "10, 10";
    }

    public PartCore core() { return core; }

    public int getSpaceWidth() { return spaceWidth; }
    public void setSpaceWidth(int width) { spaceWidth = width; sized(); }
    public int getSpaceHeight() { return spaceHeight; }
    public void setSpaceHeight(int height) { spaceHeight = height; sized(); }

    void sized() {
        core.args = spaceWidth + ", " + spaceHeight;
        invalidate();
        core.pack();
    }

    public String propertyCode(String ref, String prop, Object value) { return null; }

    public Dimension getPreferredSize() { return new Dimension(spaceWidth, spaceHeight); }
    public Dimension getMinimumSize() { return getPreferredSize(); }

    public void paint(Graphics g) {
        g.setColor(Color.lightGray);
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
    }
}
