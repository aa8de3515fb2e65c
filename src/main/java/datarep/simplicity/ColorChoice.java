package datarep.simplicity;

import java.awt.Choice;

/**
 * A choice of colour names. Entries 0 to 12 are the java.awt.Color constants, entries after 12 the
 * java.awt.SystemColor fields, so callers write "Color." or "SystemColor." before the name.
 */
public class ColorChoice extends Choice {
    static final String[] names = {
        "black", "blue", "cyan", "darkGray", "gray", "green", "lightGray", "magenta", "orange",
        "pink", "red", "white", "yellow",
        "desktop", "activeCaption", "activeCaptionText", "activeCaptionBorder", "inactiveCaption",
        "inactiveCaptionText", "inactiveCaptionBorder", "window", "windowBorder", "windowText", "menu",
        "menuText", "text", "textText", "textHighlight", "textHighlightText", "textInactiveText",
        "control", "controlText", "controlHighlight", "controlLtHighlight", "controlShadow",
        "controlDkShadow", "scrollbar", "info", "infoText" };

    public ColorChoice() {
        for ( int i = 0; i < names.length; i++ )
            addItem( names[i] );
    }

    public String getSelectedName() {
        return getSelectedItem();
    }

    public String name() { return getSelectedName(); }

    public int index() { return getSelectedIndex(); }
}
