package datarep.simplicity;

import datarep.javaarea.CodeArea;
import datarep.lawt.ActionButton;
import datarep.lawt.InfoLabel;
import datarep.responders.DefaultEventResponder;
import datarep.responders.EventResponder;
import datarep.responders.EventResponderFactory;
import datarep.sourcerer.WizardDialog;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * The Events card of a part: script code for each method of each listener the part's class can
 * take (every public addXxxListener(XxxListener)). A listener's methods are kept in name order, the
 * slot order of the EventResponders and of JavaSourceWriter.addEventHandler. Code waits in a
 * DefaultEventResponder until its listener has code; then a responder of the listener type is made
 * and registered on the live part, so the scripts run while the composer is active. The slot shown
 * in the editor is marked -2, so a responder reads its newest text from the card.
 */
public class PartEvents extends Panel implements ItemListener, FocusListener, ActionListener {
    PartCore core;
    Vector adders = new Vector();       // the addXxxListener methods
    Vector types = new Vector();        // their listener interfaces
    EventResponder[] responders;        // per listener, holding code and icode
    Vector entries = new Vector();      // int[] {listener, slot} per line of the choice
    Choice eventChoice = new Choice();
    CodeArea area = new CodeArea("", 12, 40);
    ActionButton sourcererButton = new ActionButton("Code Sourcerer...");
    int shown = -1;

    public PartEvents(PartCore core) {
        this.core = core;
        Method[] all = core.clazz.getMethods();
        EventResponderFactory.sortMethodsByName(all);
        for (int i = 0; i < all.length; i++) {
            Class[] p = all[i].getParameterTypes();
            if (p.length != 1 || !p[0].isInterface() || !all[i].getName().equals("add" + shortName(p[0]))
                || !all[i].getName().endsWith("Listener") || types.contains(p[0]))
                continue;
            Method[] ml = p[0].getMethods();
            EventResponderFactory.sortMethodsByName(ml);
            boolean usable = true;
            for (int k = 0; k < ml.length; k++)
                if (ml[k].getParameterTypes().length != 1) usable = false;
            if (!usable || ml.length == 0) continue;
            for (int k = 0; k < ml.length; k++) {
                eventChoice.addItem(shortName(p[0]) + ": " + ml[k].getName());
                entries.addElement(new int[] {types.size(), k});
            }
            adders.addElement(all[i]);
            types.addElement(p[0]);
        }
        responders = new EventResponder[types.size()];
        for (int l = 0; l < responders.length; l++) {
            EventResponder r = new DefaultEventResponder();
            r.code = new String[((Class)types.elementAt(l)).getMethods().length];
            r.icode = new int[r.code.length];
            for (int k = 0; k < r.icode.length; k++) r.icode[k] = -1;
            r.main = core.app;
            responders[l] = r;
        }

        Panel top = new Panel(new FlowLayout(FlowLayout.LEFT));
        top.add(new InfoLabel("Event"));
        top.add(eventChoice);
        top.add(sourcererButton);
        setLayout(new BorderLayout());
        add("North", top);
        add("Center", area);
        eventChoice.addItemListener(this);
        area.getEditor().addFocusListener(this);
        sourcererButton.addActionListener(this);
        if (entries.size() > 0) show(0);
    }

    static String shortName(Class c) {
        String n = c.getName().replace('$', '.');
        return n.substring(n.lastIndexOf('.') + 1);
    }

    public boolean hasListeners() {
        return types.size() > 0;
    }

    int[] entry(int index) {
        return (int[])entries.elementAt(index);
    }

    /**
     * Puts the editor's text into the slot it shows (blank text clears the slot) and registers the
     * listener's responder when it has code.
     */
    public void commit() {
        if (shown < 0) return;
        int[] e = entry(shown);
        EventResponder r = responders[e[0]];
        String text = area.getText();
        r.code[e[1]] = text.trim().equals("") ? null : text;
        r.icode[e[1]] = -1;
        register(e[0]);
    }

    /**
     * Shows a slot's code. While this card is the part's selected card, the shown slot is marked
     * -2: a responder reads its code from the selected card, and another card may hold another
     * editor.
     */
    void show(int index) {
        shown = index;
        int[] e = entry(index);
        EventResponder r = responders[e[0]];
        area.setText(r.code[e[1]] == null ? "" : r.code[e[1]]);
        if (r.code[e[1]] != null && core.card.getSelectedCard() == this) r.icode[e[1]] = -2;
    }

    /**
     * Makes the live responder of a listener that has code and adds it to the part.
     */
    void register(int l) {
        EventResponder r = responders[l];
        if (!(r instanceof DefaultEventResponder)) return;
        boolean hasCode = false;
        for (int k = 0; k < r.code.length; k++)
            if (r.code[k] != null) hasCode = true;
        if (!hasCode) return;
        Method adder = (Method)adders.elementAt(l);
        EventResponder live = EventResponderFactory.createResponder(adder, getClass().getClassLoader());
        if (live == null) return;  // no responder class could be made; the code is still kept
        live.code = r.code;
        live.icode = r.icode;
        live.main = core.app;
        try {
            adder.invoke(core.target, new Object[] {live});
            responders[l] = live;
        } catch (Exception e) {
        }
    }

    /**
     * After the symbol table was cleared: every script compiles again, and listeners with code
     * get their responders.
     */
    public void rebuild() {
        for (int l = 0; l < responders.length; l++) {
            for (int k = 0; k < responders[l].icode.length; k++)
                responders[l].icode[k] = -1;
            register(l);
        }
        if (shown >= 0) show(shown);
    }

    /**
     * Another event chosen, or the part's card switched to or away from this one.
     */
    public void itemStateChanged(ItemEvent ie) {
        commit();
        if (ie.getSource() == eventChoice) show(eventChoice.getSelectedIndex());
        else if (shown >= 0) show(shown);
    }

    public void focusGained(FocusEvent fe) {
    }

    public void focusLost(FocusEvent fe) {
        commit();
    }

    public void actionPerformed(ActionEvent ae) {
        new WizardDialog(core.app, area.getEditor(), null);  // modal; appends its code to the editor
        commit();
    }

    public void writeTo(ObjectOutputStream out) throws Exception {
        commit();
        Vector used = new Vector();
        for (int l = 0; l < responders.length; l++) {
            for (int k = 0; k < responders[l].code.length; k++)
                if (responders[l].code[k] != null && !used.contains(new Integer(l))) used.addElement(new Integer(l));
        }
        out.writeInt(used.size());
        for (int u = 0; u < used.size(); u++) {
            int l = ((Integer)used.elementAt(u)).intValue();
            out.writeObject(((Class)types.elementAt(l)).getName());
            out.writeObject(responders[l].code);
        }
    }

    public void readFrom(ObjectInputStream in) throws Exception {
        int n = in.readInt();
        for (int u = 0; u < n; u++) {
            String name = (String)in.readObject();
            String[] code = (String[])in.readObject();
            for (int l = 0; l < types.size(); l++) {
                if (((Class)types.elementAt(l)).getName().equals(name))
                    System.arraycopy(code, 0, responders[l].code, 0, Math.min(code.length, responders[l].code.length));
            }
        }
        if (shown >= 0) show(shown);
    }

    /**
     * For each listener with code: the class implements it, the part adds the form as listener,
     * and the handler methods run the code when the event comes from this part.
     */
    public void generateCode(JavaSourceWriter sw, String ref) {
        commit();
        for (int l = 0; l < responders.length; l++) {
            String[] code = responders[l].code;
            boolean hasCode = false;
            for (int k = 0; k < code.length; k++)
                if (code[k] != null) hasCode = true;
            if (!hasCode) continue;
            Class type = (Class)types.elementAt(l);
            PartCore.importType(sw, type);
            sw.addInterface(shortName(type));
            sw.addNestedLine(ref + "." + ((Method)adders.elementAt(l)).getName() + "(this);");
            sw.addEventHandler(type, ref, code);
        }
    }
}
