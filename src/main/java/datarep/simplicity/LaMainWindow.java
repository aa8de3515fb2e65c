package datarep.simplicity;

import java.applet.Applet;
import java.awt.Panel;

/**
 * The form of a Main document: the program's main window. It is generated as an applet with a
 * main method that shows it in a frame (so its frame is reached through _getFrame(this)); the
 * composer shows it in its own frame. Its card edits the title of that frame.
 */
public class LaMainWindow extends WindowedPart {

    public LaMainWindow(Application app, int number) {
        core = new FormCore(this, Panel.class, Applet.class, app, number, "mainWindow",
                            new String[] {"title"}, FormCore.BORDER);
        core.set("title", core.getName());
        core.sync();
    }

    public String getTitle() {
        return frame.getTitle();
    }

    public void setTitle(String title) {
        frame.setTitle(title);
    }

    public void resetProperties() {
        core.resetProperties();
    }

    /**
     * The title goes to the frame made in main, not to the applet.
     */
    public String propertyCode(String ref, String prop, Object value) {
        return prop.equals("title") ? null : core.propertyLine(ref, prop, value);
    }

    public void generateCode(JavaSourceWriter sw) {
        sw.appletMode = true;
        core.generateCode(sw);
        String name = getName();
        sw.addTrailer("public static void main(String[] args) {");
        sw.addTrailer("Frame frame = new Frame(" + PartCore.literal(core.get("title")) + ");");
        sw.addTrailer("frame.add(\"Center\", new " + name + "());");
        sw.addTrailer("frame.addWindowListener(new WindowAdapter() {");
        sw.addTrailer("public void windowClosing(WindowEvent e) { System.exit(0); }");
        sw.addTrailer("});");
        sw.addTrailer("frame.pack();");
        sw.addTrailer("frame.setVisible(true);");
        sw.addTrailer("}");
    }
}
