package datarep.simplicity;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The palette's "Animator": no runtime class exists for it, so it is a plain Canvas, drawn as a
 * framed caption on the form. Its generated code is a Canvas of the same size for the program to
 * draw on.
 */
public class AnimatorPart extends Canvas implements ComponentPart {
    PartCore core;

    public AnimatorPart(Application app, int number) {
        core = new PartCore(this, app, number, "animator", new String[0]);
    }

    public PartCore core() { return core; }

    public Dimension getPreferredSize() { return new Dimension(80, 60); }

    public void paint(Graphics g) {
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
        g.drawString("Animator", 4, getSize().height / 2 + 4);
    }

    public void generateCode(JavaSourceWriter sw) {
        core.generateCode(sw);
        sw.addNestedLine(getName() + ".setSize(80, 60);");
    }
}
