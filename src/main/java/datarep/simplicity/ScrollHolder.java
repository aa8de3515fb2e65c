package datarep.simplicity;

import datarep.lawt.CardPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;

/**
 * Holds a panel either inside a scroll pane, with scroll bars shown as needed, or directly. Its
 * preferred size is that of the panel, so a window packed around it shows the whole panel.
 */
public class ScrollHolder extends Panel {
    CardPanel content;
    ScrollPane scroller = new ScrollPane( ScrollPane.SCROLLBARS_AS_NEEDED );
    boolean scrollEnabled = false;

    public ScrollHolder( CardPanel content ) {
        this.content = content;
        setLayout( new BorderLayout() );
        add( "Center", content );
    }

    public void setScrollEnabled( boolean enabled ) {
        if ( enabled == scrollEnabled ) return;
        scrollEnabled = enabled;
        removeAll();
        if ( enabled ) {
            scroller.add( content );
            add( "Center", scroller );
        } else {
            scroller.remove( content );
            add( "Center", content );
        }
        validate();
    }

    public Dimension getPreferredSize() {
        Dimension d = content.getPreferredSize();
        if ( scrollEnabled )
            return new Dimension( d.width + scroller.getVScrollbarWidth() + 4, d.height + scroller.getHScrollbarHeight() + 4 );
        return d;
    }
}
