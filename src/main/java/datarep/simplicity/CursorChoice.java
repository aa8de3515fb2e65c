package datarep.simplicity;

import java.awt.Choice;

/**
 * A choice of the predefined cursors, listed by their java.awt.Cursor field names; the index of
 * each entry is its cursor type.
 */
public class CursorChoice extends Choice {
    static final String[] names = {
        "DEFAULT_CURSOR", "CROSSHAIR_CURSOR", "TEXT_CURSOR", "WAIT_CURSOR", "SW_RESIZE_CURSOR",
        "SE_RESIZE_CURSOR", "NW_RESIZE_CURSOR", "NE_RESIZE_CURSOR", "N_RESIZE_CURSOR",
        "S_RESIZE_CURSOR", "W_RESIZE_CURSOR", "E_RESIZE_CURSOR", "HAND_CURSOR", "MOVE_CURSOR" };

    public CursorChoice() {
        for ( int i = 0; i < names.length; i++ )
            addItem( names[i] );
    }

    public String getCursorName() {
        return getSelectedItem();
    }
}
