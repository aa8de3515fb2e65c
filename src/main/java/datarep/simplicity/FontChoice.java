package datarep.simplicity;

import datarep.lawt.NumberField;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * Font editor: a family of the logical fonts, a style (plain, bold, italic, bold italic, in the
 * order of their index) and a point size.
 */
public class FontChoice extends Panel {

    /**
     * The family choice, which reports the selected name.
     */
    public static class FamilyChoice extends Choice {
        public String getSelectedName() {
            return getSelectedItem();
        }
    }

    public FamilyChoice family = new FamilyChoice();
    public Choice style = new Choice();
    public NumberField size = new NumberField( 3, "12", 3 );
    Label label;

    public FontChoice( String label ) {
        this.label = new Label( label );
        String[] families = { "Serif", "SansSerif", "Monospaced", "Dialog", "DialogInput" };
        for ( int i = 0; i < families.length; i++ )
            family.addItem( families[i] );
        style.addItem( "Plain" );
        style.addItem( "Bold" );
        style.addItem( "Italic" );
        style.addItem( "Bold Italic" );
        setLayout( new FlowLayout( FlowLayout.LEFT, 3, 0 ) );
        add( this.label );
        add( family );
        add( style );
        add( size );
    }

    /**
     * AWT does not pass the enabled state on to the children, so it is done here.
     */
    public void setEnabled( boolean enabled ) {
        super.setEnabled( enabled );
        label.setEnabled( enabled );
        family.setEnabled( enabled );
        style.setEnabled( enabled );
        size.setEnabled( enabled );
    }
}
