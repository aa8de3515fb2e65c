package datarep.simplicity;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The form of a Frame document: a frame with five border places for its parts; its card edits
 * the title and whether it can be resized. Closing it in the composer only hides it.
 */
public class FramePart extends Frame implements ContainerPart {
    FormCore core;

    public FramePart(Application app, int number) {
        super();
        core = new FormCore(this, Frame.class, Frame.class, app, number, "frame",
                            new String[] {"title", "resizable"}, FormCore.BORDER);
        core.set("title", core.getName());
        core.sync();
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                setVisible(false);
            }
        });
    }

    public ContainerSupport core() {
        return core;
    }

    public void generateCode(JavaSourceWriter sw) {
        core.generateCode(sw);
        sw.addNestedLine("pack();");
    }
}
