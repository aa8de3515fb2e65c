package datarep.simplicity;

import javax.swing.ButtonGroup;

/**
 * A named Swing button group, the Swing twin of the composer's AWT CheckboxGroups. The name is
 * the group's symbol and field name in generated code.
 */
public class SwingGroup extends ButtonGroup {
    public String name;

    public SwingGroup() {
    }

    /**
     * Takes every button out of the group.
     */
    public void clear() {
        while ( buttons.size() > 0 )
            remove( buttons.elementAt( 0 ) );
    }
}
