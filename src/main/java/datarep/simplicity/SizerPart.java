package datarep.simplicity;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The palette's "Sizer": no runtime class exists for it, so it is a plain Canvas, drawn as a
 * raised grip on the form. Its generated code is a Canvas of the same size for the program to draw
 * on.
 */
public class SizerPart extends Canvas implements ComponentPart {
    PartCore core;

    public SizerPart(Application app, int number) {
        core = new PartCore(this, app, number, "sizer", new String[0]);
    }

    public PartCore core() { return core; }

    public Dimension getPreferredSize() { return new Dimension(8, 8); }

    public void paint(Graphics g) {
        g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, true);
    }

    public void generateCode(JavaSourceWriter sw) {
        core.generateCode(sw);
        sw.addNestedLine(getName() + ".setSize(8, 8);");
    }
}
