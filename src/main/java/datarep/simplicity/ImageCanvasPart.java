package datarep.simplicity;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The palette's "ImageCanvas": no runtime class exists for it, so it is a plain Canvas, drawn as a
 * crossed frame on the form. Its generated code is a Canvas of the same size for the program to
 * draw on.
 */
public class ImageCanvasPart extends Canvas implements ComponentPart {
    PartCore core;

    public ImageCanvasPart(Application app, int number) {
        core = new PartCore(this, app, number, "imagecanvas", new String[0]);
    }

    public PartCore core() { return core; }

    public Dimension getPreferredSize() { return new Dimension(80, 60); }

    public void paint(Graphics g) {
        int w = getSize().width - 1, h = getSize().height - 1;
        g.drawRect(0, 0, w, h);
        g.drawLine(0, 0, w, h);
        g.drawLine(0, h, w, 0);
    }

    public void generateCode(JavaSourceWriter sw) {
        core.generateCode(sw);
        sw.addNestedLine(getName() + ".setSize(80, 60);");
    }
}
