package datarep.simplicity;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.SystemColor;

/**
 * One tab of the object palette: a panel of PaletteItems laid out in the style of the palette's
 * ToolContext. Its first component is always a "none" cell, which is not an item: a press on it
 * reaches the palette's listener on this panel and clears the selection. removeAll removes the
 * items only, so the cell stays first, as ObjectPalette.takeRecycledNames expects.
 */
public class PalettePanel extends Panel {
    Component noneCell = new NoneCell();

    public PalettePanel() {
        applyStyle( ToolContext.GRID );
        add( noneCell );
    }

    /**
     * ToolContext.ROW puts all items in one row; any other style puts them in a grid of five
     * columns.
     */
    public void applyStyle( int style ) {
        if ( style == ToolContext.ROW )
            setLayout( new FlowLayout( FlowLayout.LEFT, 2, 2 ) );
        else
            setLayout( new GridLayout( 0, 5, 2, 2 ) );
        invalidate();
    }

    public void removeAll() {
        super.removeAll();
        add( noneCell );
    }

    // lightweight and without listeners of its own, so its mouse events go to the panel
    static class NoneCell extends Component {
        public Font getFont() {
            Font f = super.getFont();
            return f == null ? new Font( "Dialog", Font.PLAIN, 12 ) : f;
        }

        public Dimension getPreferredSize() {
            FontMetrics fm = getFontMetrics( getFont() );
            return new Dimension( fm.stringWidth( "none" ) + 12, fm.getAscent() + fm.getDescent() + 8 );
        }

        public void paint( Graphics g ) {
            Dimension size = getSize();
            g.setColor( SystemColor.control );
            g.draw3DRect( 0, 0, size.width - 1, size.height - 1, true );
            g.setFont( getFont() );
            FontMetrics fm = g.getFontMetrics();
            g.setColor( SystemColor.textInactiveText );
            g.drawString( "none", ( size.width - fm.stringWidth( "none" ) ) / 2, ( size.height + fm.getAscent() - fm.getDescent() ) / 2 );
        }
    }
}
