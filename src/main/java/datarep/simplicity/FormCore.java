package datarep.simplicity;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The core of a form, the part that is the document's class (parts[0]). Besides its slots it has
 * the Class Methods card, and its code opens the class and its constructor; the composer closes
 * the constructor. A form is never placed in a container, so its position stays -2.
 */
public class FormCore extends ContainerSupport {
    public static final String[] BORDER = {"North", "West", "Center", "East", "South"};

    public ClassMethodsPanel classPanel;
    public Class base;                 // the superclass of the generated class
    public String superCall;           // first line of the generated constructor, or null

    public FormCore(ContainerPart owner, Class clazz, Class base, Application app, int number, String prefix,
                    String[] props, String[] places) {
        super(owner, owner, clazz, app, number, prefix, props, places);
        this.base = base;
        pos = -2;
        classPanel = new ClassMethodsPanel(app);
        card.add("Class Methods", classPanel);
    }

    public void setPos(int pos) {
        sync();
    }

    public void resetProperties() {
        super.resetProperties();
        classPanel.reset();
        pack();  // the form's window takes the size of its parts before it is shown
    }

    public void writeTo(ObjectOutputStream out) throws Exception {
        super.writeTo(out);
        classPanel.writeTo(out);
    }

    public void readFrom(ObjectInputStream in) throws Exception {
        super.readFrom(in);
        classPanel.readFrom(in);
    }

    public void generateCode(JavaSourceWriter sw) {
        writer = sw;
        importType(sw, base);
        String name = getName();
        sw.setDefinition("public class " + name + " extends " + PartEvents.shortName(base));
        sw.addNestedLine("public " + name + "() {");
        if (superCall != null) sw.addNestedLine(superCall);
        if (kids.size() > 0) sw.addNestedLine("setLayout(new BorderLayout());");
        generateBody(sw, "this");
        generateChildren(sw, "");
        classPanel.generateCode(sw);
    }
}
