package datarep.simplicity;

import java.awt.Window;

/**
 * The form of a Window document: an undecorated window with five border places for its parts.
 * The generated window is owned by a frame of its own, since a Window needs an owner.
 */
public class WindowPart extends Window implements ContainerPart {
    FormCore core;

    public WindowPart(Application app, int number) {
        super(app);
        core = new FormCore(this, Window.class, Window.class, app, number, "window", new String[0], FormCore.BORDER);
        core.superCall = "super(new Frame());";
        core.sync();
    }

    public ContainerSupport core() {
        return core;
    }

    public void generateCode(JavaSourceWriter sw) {
        core.generateCode(sw);
        sw.addNestedLine("pack();");
    }
}
