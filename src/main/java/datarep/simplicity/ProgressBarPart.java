package datarep.simplicity;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The palette's "ProgressBar": no runtime class exists for it, so it is a plain Canvas, drawn as a
 * half-full bar on the form. Its generated code is a Canvas of the same size for the program to
 * draw on.
 */
public class ProgressBarPart extends Canvas implements ComponentPart {
    PartCore core;

    public ProgressBarPart(Application app, int number) {
        core = new PartCore(this, app, number, "progressbar", new String[0]);
    }

    public PartCore core() { return core; }

    public Dimension getPreferredSize() { return new Dimension(120, 16); }

    public void paint(Graphics g) {
        g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);
        g.fillRect(2, 2, getSize().width / 2 - 2, getSize().height - 4);
    }

    public void generateCode(JavaSourceWriter sw) {
        core.generateCode(sw);
        sw.addNestedLine(getName() + ".setSize(120, 16);");
    }
}
