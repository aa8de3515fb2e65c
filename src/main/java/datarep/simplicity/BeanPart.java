package datarep.simplicity;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Label;
import java.awt.Panel;
import java.beans.Beans;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * A JavaBean from the palette's bean tab: a panel on the form holding a bean instance loaded through
 * the IDE's bean class loader (a bean that is no component shows its class name). The bean is the
 * part's live object and declared type; its card edits the bean's own String, int, boolean and
 * String[] properties as the Introspector finds them. The class name is saved ahead of the rest,
 * so a part made empty by PartFactory takes its bean from the stream.
 */
public class BeanPart extends Panel implements ComponentPart {
    PartCore core;
    Application app;
    int number;
    String className;

    public BeanPart(Application app, int number, String className) {
        super(new BorderLayout());
        this.app = app;
        this.number = number;
        if (!className.equals("")) build(className);
    }

    public PartCore core() { return core; }

    void build(String name) {
        className = name;
        removeAll();
        Object bean = this;
        Class clazz = Panel.class;
        String[] props = new String[0];
        try {
            bean = Beans.instantiate(datarep.Application.getBeanClassLoader(), name);
            clazz = bean.getClass();
            props = properties(clazz);
        } catch (Exception e) {
            System.out.println("Cannot create bean " + name + ": " + e);
        }
        add("Center", bean instanceof Component ? (Component)bean : new Label(name));
        String prefix = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        core = new PartCore(this, bean, clazz, app, number, prefix, props);
    }

    /**
     * The bean's editable properties, without those of the library class it extends.
     */
    static String[] properties(Class c) throws Exception {
        Class stop = c.getSuperclass();
        while (stop != null && !stop.getName().startsWith("java.") && !stop.getName().startsWith("javax."))
            stop = stop.getSuperclass();
        PropertyDescriptor[] pd = Introspector.getBeanInfo(c, stop).getPropertyDescriptors();
        Vector v = new Vector();
        for (int i = 0; i < pd.length; i++) {
            Class t = pd[i].getPropertyType();
            if (pd[i].getReadMethod() != null && pd[i].getWriteMethod() != null && !pd[i].getName().equals("name")
                && (t == String.class || t == int.class || t == boolean.class || t == String[].class))
                v.addElement(pd[i].getName());
        }
        String[] props = new String[v.size()];
        v.copyInto(props);
        return props;
    }

    public void writeTo(ObjectOutputStream out) throws Exception {
        out.writeInt(1);
        out.writeObject(className);
        core.writeTo(out);
    }

    public void readFrom(ObjectInputStream in) throws Exception {
        in.readInt();
        build((String)in.readObject());
        core.readFrom(in);
    }
}
