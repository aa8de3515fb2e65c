package datarep.simplicity;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.beans.Introspector;

/**
 * One entry of the object palette. No icon images exist, so every item shows its label as a
 * button face: raised when free, filled with the highlight colour when selected. Items added while
 * the composer runs (recycled parts, beans) are marked dynamic and show their label in italics.
 * The key is what the palette reports; it starts as the label.
 */
public class PaletteItem extends Canvas {
    ToolContext context;
    String label;
    String key;
    int index;        // part index of the item (101 for beans, -1 for recycled parts)
    boolean selected;
    boolean dynamic;

    public PaletteItem( ToolContext context, String label, int index ) {
        this.context = context;
        this.label = label;
        this.key = label;
        this.index = index;
    }

    /**
     * A bean item, labelled with the display name of the bean's BeanInfo when its class loads, else
     * with the class name without its package.
     */
    public PaletteItem( ToolContext context, String beanName, int index, ClassLoader loader ) {
        this( context, beanName.substring( beanName.lastIndexOf( '.' ) + 1 ), index );
        key = beanName;
        try {
            label = Introspector.getBeanInfo( Class.forName( beanName, false, loader ) ).getBeanDescriptor().getDisplayName();
        } catch ( Throwable e ) {
        }
    }

    /**
     * A recycled part, labelled with its name.
     */
    public PaletteItem( ToolContext context, ComposerPart part ) {
        this( context, part.getName(), -1 );
    }

    public String getKey() {
        return key;
    }

    public void setKey( String key ) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setSelected( boolean selected ) {
        this.selected = selected;
        repaint();
    }

    public void setDynamic( boolean dynamic ) {
        this.dynamic = dynamic;
        repaint();
    }

    public Font getFont() {
        Font f = super.getFont();
        if ( f == null ) f = new Font( "Dialog", Font.PLAIN, 12 );
        return dynamic ? f.deriveFont( Font.ITALIC ) : f;
    }

    public Dimension getPreferredSize() {
        FontMetrics fm = getFontMetrics( getFont() );
        return new Dimension( fm.stringWidth( label ) + 12, fm.getAscent() + fm.getDescent() + 8 );
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public void paint( Graphics g ) {
        Dimension size = getSize();
        g.setColor( selected ? SystemColor.textHighlight : SystemColor.control );
        g.fillRect( 0, 0, size.width, size.height );
        g.setColor( SystemColor.control );
        g.draw3DRect( 0, 0, size.width - 1, size.height - 1, !selected );
        g.setFont( getFont() );
        FontMetrics fm = g.getFontMetrics();
        g.setColor( selected ? SystemColor.textHighlightText : SystemColor.controlText );
        g.drawString( label, ( size.width - fm.stringWidth( label ) ) / 2, ( size.height + fm.getAscent() - fm.getDescent() ) / 2 );
    }
}
