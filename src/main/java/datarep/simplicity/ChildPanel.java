package datarep.simplicity;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A placeholder filling one slot of a container part: a small outlined panel. Clicking it asks the
 * container to create the part selected in the palette there.
 */
public abstract class ChildPanel extends Panel {
    public ContainerPart owner;
    public int slot;

    public ChildPanel(ContainerPart owner, int slot) {
        this.owner = owner;
        this.slot = slot;
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                clicked();
            }
        });
    }

    abstract void clicked();

    public Dimension getPreferredSize() {
        return new Dimension(40, 24);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public void paint(Graphics g) {
        Dimension d = getSize();
        g.setColor(Color.gray);
        for (int x = 0; x < d.width; x += 4) {  // dotted outline
            g.drawLine(x, 0, x, 0);
            g.drawLine(x, d.height - 1, x, d.height - 1);
        }
        for (int y = 0; y < d.height; y += 4) {
            g.drawLine(0, y, 0, y);
            g.drawLine(d.width - 1, y, d.width - 1, y);
        }
    }
}
