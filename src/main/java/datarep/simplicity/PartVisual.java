/*
 * Keeps the target component's colours and font as they were when the card was made, so that
 * unchecking a box restores them. Every checkbox, colour choice and font control ends in refresh,
 * which sets all three properties again from the current controls. writeTo and readFrom move eight
 * values in one fixed order. readFrom only sets the controls and does not call refresh itself.
 * generateCode writes a setter only for each checked property.
 */
package datarep.simplicity;

import datarep.common.BottomLayout;
import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;
import datarep.lawt.CardPanel;
import datarep.lawt.PropertyChoice;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The Visual card of a part: background, foreground and font, each used only when its box is
 * checked (unchecked, the component keeps what it had when the part was made). refresh applies the
 * settings to the live component.
 */
public class PartVisual extends GroupBoxPanel implements ItemListener, TextListener {
    PartCore core;
    PropertyChoice backCheck = new PropertyChoice("Background", false);
    PropertyChoice foreCheck = new PropertyChoice("Foreground", false);
    PropertyChoice fontCheck = new PropertyChoice("Font", false);
    ColorChoice back = new ColorChoice();
    ColorChoice fore = new ColorChoice();
    FontChoice font = new FontChoice("");
    /**
     * These are the values refresh puts back whenever the matching box is unchecked.
     */
    Color firstBack, firstFore;
    Font firstFont;

    /**
     * Indexed by the style choice's position, which matches the AWT values PLAIN 0, BOLD 1, ITALIC
     * 2 and BOLD|ITALIC 3. refresh passes that same index straight to Font as the style.
     */
    static final String[] styles = {"Font.PLAIN", "Font.BOLD", "Font.ITALIC", "Font.BOLD|Font.ITALIC"};

    public PartVisual(PartCore core) {
        super("Visual Properties");
        this.core = core;
        Component c = (Component)core.target;
        firstBack = c.getBackground();
        firstFore = c.getForeground();
        firstFont = c.getFont();
        if (c instanceof java.awt.Window) {  // made before its peer, a window has none yet: these are its peer's
            if (firstBack == null) firstBack = SystemColor.window;
            if (firstFore == null) firstFore = SystemColor.windowText;
            if (firstFont == null) firstFont = new Font("Dialog", Font.PLAIN, 12);
        }

        CardPanel cp = new CardPanel(new LeftSideLayout());
        cp.add(backCheck);
        cp.add(back);
        cp.add(foreCheck);
        cp.add(fore);
        cp.add(fontCheck);
        cp.add(font);
        setLayout(new BottomLayout());
        add(cp);
        backCheck.addItemListener(this);
        foreCheck.addItemListener(this);
        fontCheck.addItemListener(this);
        back.addItemListener(this);
        fore.addItemListener(this);
        font.family.addItemListener(this);
        font.style.addItemListener(this);
        // Size edits arrive as text events in textValueChanged, not in itemStateChanged.
        font.size.addValueListener(this);
    }

    /**
     * The colour of a ColorChoice entry: a Color constant, or a SystemColor after entry 12.
     */
    static Color color(ColorChoice c) {
        try {
            // Entries after index 12 name SystemColor fields, and index 12 and below name Color
            // fields. The selected name is read as a public static field of that class.
            Class holder = c.getSelectedIndex() > 12 ? SystemColor.class : Color.class;
            return (Color)holder.getField(c.getSelectedName()).get(null);
        } catch (Exception e) {
            // A name with no matching field gives null, and refresh then passes that null on to
            // the component.
            return null;
        }
    }

    static String colorCode(ColorChoice c) {
        // Uses the same index split as color. Example: index 14 with selected name N gives
        // "SystemColor.N".
        return (c.getSelectedIndex() > 12 ? "SystemColor." : "Color.") + c.getSelectedName();
    }

    public void refresh() {
        Component c = (Component)core.target;
        // All three setters run on every call, so any change re-applies the other two properties
        // as well.
        c.setBackground(backCheck.isChecked() ? color(back) : firstBack);
        c.setForeground(foreCheck.isChecked() ? color(fore) : firstFore);
        c.setFont(fontCheck.isChecked()
                  ? new Font(font.family.getSelectedName(), font.style.getSelectedIndex(), font.size.intValue())
                  : firstFont);
        c.repaint();
    }

    public void itemStateChanged(ItemEvent ie) {
        refresh();
    }

    public void textValueChanged(TextEvent te) {
        // Size changes matter only while the font box is checked. Colour and checkbox changes come
        // through itemStateChanged instead.
        if (fontCheck.isChecked()) refresh();
    }

    /**
     * readFrom reads these eight values back in exactly this order, so the two methods must change
     * together.
     */
    public void writeTo(ObjectOutputStream out) throws Exception {
        out.writeBoolean(backCheck.isChecked());
        out.writeInt(back.getSelectedIndex());
        out.writeBoolean(foreCheck.isChecked());
        out.writeInt(fore.getSelectedIndex());
        out.writeBoolean(fontCheck.isChecked());
        out.writeInt(font.family.getSelectedIndex());
        out.writeInt(font.style.getSelectedIndex());
        out.writeInt(font.size.intValue());
    }

    /**
     * Selections are restored by index, so they assume the choices hold the same entries as when
     * they were written.
     */
    public void readFrom(ObjectInputStream in) throws Exception {
        backCheck.setChecked(in.readBoolean());
        back.select(in.readInt());
        foreCheck.setChecked(in.readBoolean());
        fore.select(in.readInt());
        fontCheck.setChecked(in.readBoolean());
        font.family.select(in.readInt());
        font.style.select(in.readInt());
        // The size is stored as an int and given back to the field as its decimal text.
        font.size.setValue(String.valueOf(in.readInt()));
    }

    public void generateCode(JavaSourceWriter sw, String ref) {
        // An unchecked property emits no line, so the generated component keeps its own default.
        if (backCheck.isChecked())
            sw.addNestedLine(ref + ".setBackground(" + colorCode(back) + ");");
        if (foreCheck.isChecked())
            sw.addNestedLine(ref + ".setForeground(" + colorCode(fore) + ");");
        if (fontCheck.isChecked())
            sw.addNestedLine(ref + ".setFont(new Font(\"" + font.family.getSelectedName() + "\", "
                             + styles[font.style.getSelectedIndex()] + ", " + font.size.intValue() + "));");
    }
}
