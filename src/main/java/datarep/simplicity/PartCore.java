package datarep.simplicity;

import datarep.common.BottomLayout;
import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;
import datarep.common.TabbedCardPanel;
import datarep.lawt.AfterPackListener;
import datarep.lawt.CardPanel;
import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;

import java.awt.Component;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;

/**
 * What every visual part shares, kept once per part: name, number and slot position, the property
 * card (name field and one editor per principal property, then the Visual and Events tabs), saving
 * and loading, pushing the stored property values onto the live object, and writing the part's code.
 * Principal properties are bean-property names read and set by reflection on the live object (or,
 * failing that, on the part itself).
 */
public class PartCore implements TextListener, ItemListener {
    public ComposerPart owner;
    public Object target;    // the live object properties, events and scripts act on
    public Class clazz;      // declared type in generated code
    public Application app;
    public int number;
    public int pos = -1;
    public String args = "";   // constructor arguments in generated code
    public TabbedCardPanel card = new TabbedCardPanel();
    public NumberField nameField = new NumberField(18, "", 25);
    public PartVisual visual;
    public PartEvents events;
    public JavaSourceWriter writer;   // the writer of the generateCode call under way
    Vector packListeners = new Vector();

    String[] props;
    Class[] types;
    Object[] values;
    Component[] editors;

    public PartCore(ComposerPart owner, Application app, int number, String prefix, String[] props) {
        this(owner, owner, owner.getClass().getSuperclass(), app, number, prefix, props);
    }

    public PartCore(ComposerPart owner, Object target, Class clazz, Application app, int number,
                    String prefix, String[] props) {
        this.owner = owner;
        this.target = target;
        this.clazz = clazz;
        this.app = app;
        this.number = number;
        this.props = props;
        types = new Class[props.length];
        values = new Object[props.length];
        editors = new Component[props.length];

        CardPanel cp = new CardPanel(new LeftSideLayout());
        cp.add(new InfoLabel("Part name"));
        cp.add(nameField);
        for (int i = 0; i < props.length; i++) {
            Method get = getter(props[i]);
            types[i] = get != null ? get.getReturnType() : props[i].equals("items") ? String[].class : null;
            values[i] = read(i);
            if (types[i] == boolean.class) {
                PropertyChoice pc = new PropertyChoice(props[i], Boolean.TRUE.equals(values[i]));
                pc.addItemListener(this);
                editors[i] = pc;
            } else if (types[i] == String.class || types[i] == int.class) {
                NumberField nf = new NumberField(types[i] == int.class ? 3 : 8,
                    values[i] == null ? "" : values[i].toString(), types[i] == int.class ? 8 : 25);
                nf.addValueListener(this);
                editors[i] = nf;
            } else if (types[i] == String[].class) {
                TextArea ta = new TextArea(lines((String[])values[i]), 5, 25);
                ta.addTextListener(this);
                editors[i] = ta;
            }
            if (editors[i] != null) {
                if (!(editors[i] instanceof PropertyChoice)) cp.add(new InfoLabel(props[i]));
                cp.add(editors[i]);
            }
        }
        GroupBoxPanel p = new GroupBoxPanel(typeName() + " Properties");
        p.setLayout(new BottomLayout());
        p.add(cp);
        card.add(typeName(), p);
        if (target instanceof Component) {
            visual = new PartVisual(this);
            card.add("Visual", visual);
        }
        events = new PartEvents(this);
        if (events.hasListeners()) {
            card.add("Events", events);
            card.addItemListener(events);
        }

        setName(prefix + number);
        nameField.addValueListener(this);
    }

//-- name and position

    /**
     * The accepted name: a name refused by the composer stays red in the field but is not taken.
     */
    public String getName() {
        return owner instanceof Component ? ((Component)owner).getName() : nameField.getValue();
    }

    public void setName(String name) {
        if (owner instanceof Component) ((Component)owner).setName(name);
        nameField.setValue(name);
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * The short name of the declared type, e.g. "Button".
     */
    public String typeName() {
        String n = clazz.getName().replace('$', '.');
        return n.substring(n.lastIndexOf('.') + 1);
    }

//-- principal properties

    /**
     * Stores a property value, pushes it onto the live object and shows it in its editor.
     */
    public void set(String prop, Object value) {
        int i = indexOf(prop);
        if (i < 0) return;
        values[i] = value;
        apply(i);
        show(i);
    }

    public Object get(String prop) {
        int i = indexOf(prop);
        return i < 0 ? null : values[i];
    }

    int indexOf(String prop) {
        for (int i = 0; i < props.length; i++)
            if (props[i].equals(prop)) return i;
        return -1;
    }

    static String cap(String prop) {
        return prop.substring(0, 1).toUpperCase() + prop.substring(1);
    }

    /**
     * The object that has the property: the live object, else the part (pseudo-properties).
     */
    Object holder(String prop) {
        return find(target, prop) != null ? target : owner;
    }

    static Method find(Object o, String prop) {
        try {
            return o.getClass().getMethod("get" + cap(prop));
        } catch (Exception e) {
        }
        try {
            return o.getClass().getMethod("is" + cap(prop));
        } catch (Exception e) {
        }
        return null;
    }

    Method getter(String prop) {
        return find(holder(prop), prop);
    }

    Object read(int i) {
        try {
            Method get = getter(props[i]);
            if (get != null) return get.invoke(holder(props[i]));
            if (props[i].equals("items")) {
                int n = ((Integer)target.getClass().getMethod("getItemCount").invoke(target)).intValue();
                Method item = itemMethod("getItemAt", "getItem", int.class);
                String[] items = new String[n];
                for (int k = 0; k < n; k++)
                    items[k] = String.valueOf(item.invoke(target, new Object[] {new Integer(k)}));
                return items;
            }
        } catch (Exception e) {
        }
        return null;
    }

    void apply(int i) {
        if (values[i] == null || types[i] == null) return;
        try {
            if (itemList(i)) {
                itemMethod("removeAllItems", "removeAll", null).invoke(target);
                Method add = itemMethod("addItem", "add", null);
                String[] items = (String[])values[i];
                for (int k = 0; k < items.length; k++)
                    add.invoke(target, new Object[] {items[k]});
            } else {
                Object h = holder(props[i]);
                h.getClass().getMethod("set" + cap(props[i]), new Class[] {types[i]}).invoke(h, new Object[] {values[i]});
            }
        } catch (Exception e) {
        }
    }

    /**
     * "items" without a setter (AWT Choice and List, JComboBox) is filled item by item.
     */
    boolean itemList(int i) {
        if (!props[i].equals("items")) return false;
        Object h = holder(props[i]);
        try {
            h.getClass().getMethod("setItems", new Class[] {String[].class});
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The Swing item method if the class has it, else the AWT one. Without an argument type, add
     * methods take one Object (Swing) or String (AWT) and remove methods take none.
     */
    Method itemMethod(String swingName, String awtName, Class arg) throws Exception {
        Class[] sw = arg != null ? new Class[] {arg} : swingName.startsWith("add") ? new Class[] {Object.class} : new Class[0];
        Class[] aw = arg != null ? new Class[] {arg} : awtName.startsWith("add") ? new Class[] {String.class} : new Class[0];
        try {
            return target.getClass().getMethod(swingName, sw);
        } catch (NoSuchMethodException e) {
            return target.getClass().getMethod(awtName, aw);
        }
    }

    void show(int i) {
        Component ed = editors[i];
        Object v = values[i];
        if (ed instanceof NumberField) ((NumberField)ed).setValue(v == null ? "" : v.toString());
        else if (ed instanceof PropertyChoice) ((PropertyChoice)ed).setChecked(Boolean.TRUE.equals(v));
        else if (ed instanceof TextArea) ((TextArea)ed).setText(lines((String[])v));
    }

    static String lines(String[] items) {
        StringBuffer sb = new StringBuffer();
        for (int k = 0; items != null && k < items.length; k++)
            sb.append(items[k]).append('\n');
        return sb.toString();
    }

    public void textValueChanged(TextEvent te) {
        Object src = te.getSource();
        if (src == nameField) {
            // An edit by the user renames the part; setName's own echo finds the names equal.
            String name = nameField.getValue();
            if (name.equals(getName())) return;
            app.renamePart(nameField);
            if (owner instanceof Component && name.equals(app.partList.getSelectedPartName()))
                ((Component)owner).setName(name);
            return;
        }
        for (int i = 0; i < editors.length; i++) {
            if (src != editors[i]) continue;
            if (src instanceof NumberField) {
                NumberField nf = (NumberField)src;
                values[i] = types[i] == int.class ? (Object)new Integer(nf.intValue()) : nf.getValue();
            } else {
                Vector v = new Vector();
                StringTokenizer st = new StringTokenizer(((TextArea)src).getText(), "\n");
                while (st.hasMoreTokens()) v.addElement(st.nextToken());
                String[] items = new String[v.size()];
                v.copyInto(items);
                values[i] = items;
            }
            apply(i);
        }
    }

    public void itemStateChanged(ItemEvent ie) {
        for (int i = 0; i < editors.length; i++) {
            if (ie.getSource() == editors[i]) {
                values[i] = new Boolean(((PropertyChoice)editors[i]).isChecked());
                apply(i);
            }
        }
    }

//-- the Part life cycle

    public void resetProperties() {
        for (int i = 0; i < props.length; i++)
            apply(i);
    }

    public void pack() {
        Component c = (Component)owner;
        while (c != null && !(c instanceof Window))
            c = c.getParent();
        if (c != null) ((Window)c).pack();
        Enumeration e = packListeners.elements();
        while (e.hasMoreElements())
            ((AfterPackListener)e.nextElement()).afterPack();
    }

    public void writeTo(ObjectOutputStream out) throws Exception {
        out.writeInt(1);
        out.writeObject(getName());
        out.writeInt(pos);
        out.writeObject(props);
        out.writeObject(values);
        if (visual != null) visual.writeTo(out);
        events.writeTo(out);
    }

    /**
     * Values are matched to the properties by name, so a changed property list still loads.
     */
    public void readFrom(ObjectInputStream in) throws Exception {
        in.readInt();
        setName((String)in.readObject());
        pos = in.readInt();
        String[] names = (String[])in.readObject();
        Object[] saved = (Object[])in.readObject();
        for (int k = 0; k < names.length; k++) {
            int i = indexOf(names[k]);
            if (i >= 0) {
                values[i] = saved[k];
                show(i);
            }
        }
        if (visual != null) visual.readFrom(in);
        events.readFrom(in);
    }

//-- code generation

    /**
     * A child part's code: its field, then its property, visual and event lines.
     */
    public void generateCode(JavaSourceWriter sw) {
        writer = sw;
        String type = typeName();
        importType(sw, clazz);
        sw.addField(type + " " + getName() + " = new " + type + "(" + args + ");");
        generateBody(sw, getName());
    }

    static void importType(JavaSourceWriter sw, Class c) {
        String n = c.getName();
        String pkg = n.lastIndexOf('.') < 0 ? "" : n.substring(0, n.lastIndexOf('.'));
        if (!pkg.equals("") && !pkg.equals("java.awt") && !pkg.equals("java.lang")) sw.addImport(pkg + ".*");
    }

    /**
     * The lines acting on the part, reached as ref ("button1" or "this").
     */
    public void generateBody(JavaSourceWriter sw, String ref) {
        writer = sw;
        for (int i = 0; i < props.length; i++) {
            String line = owner instanceof ComponentPart ? ((ComponentPart)owner).propertyCode(ref, props[i], values[i])
                                                         : propertyLine(ref, props[i], values[i]);
            if (line == null) continue;
            StringTokenizer st = new StringTokenizer(line, "\n");
            while (st.hasMoreTokens()) sw.addNestedLine(st.nextToken());
        }
        if (visual != null) visual.generateCode(sw, ref);
        events.generateCode(sw, ref);
    }

    /**
     * ref.setProp(value); for a String, int, boolean or char value; an item list gives one add line
     * per item. Other values give null (no line).
     */
    public String propertyLine(String ref, String prop, Object value) {
        if (value instanceof String[]) {
            String add = "add";
            try {
                clazz.getMethod("add", new Class[] {String.class});
            } catch (Exception e) {
                add = "addItem";
            }
            StringBuffer sb = new StringBuffer();
            String[] items = (String[])value;
            for (int k = 0; k < items.length; k++)
                sb.append(ref).append('.').append(add).append('(').append(literal(items[k])).append(");\n");
            return sb.length() == 0 ? null : sb.toString();
        }
        String lit = literal(value);
        return lit == null ? null : ref + ".set" + cap(prop) + "(" + lit + ");";
    }

    /**
     * The Java literal of a value, or null.
     */
    public static String literal(Object value) {
        if (value instanceof Boolean || value instanceof Integer) return value.toString();
        if (value instanceof Character) return "'" + value + "'";
        if (!(value instanceof String)) return null;
        String s = (String)value;
        StringBuffer sb = new StringBuffer("\"");
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c == '\t') sb.append("\\t");
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

//-- shared by the button-group parts

    /**
     * Takes a Swing button out of every group of the composer.
     */
    public static void leaveGroups(Application app, AbstractButton b) {
        for (int k = 0; k < app.swingGroups.length; k++)
            app.swingGroups[k].remove(b);
    }
}
