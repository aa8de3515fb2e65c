package datarep.simplicity;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The popup menu of the parts in a form: show the part's properties, move it to the recycling bin
 * or preview the code. The popup acts on the part that holds the clicked component.
 */
public class PopupHandler implements ActionListener {
    Application app;
    PopupMenu popup = new PopupMenu( "Part" );
    MenuItem propertiesItem = new MenuItem( "Properties" );
    MenuItem removeItem = new MenuItem( "Remove" );
    MenuItem previewItem = new MenuItem( "Preview code" );
    ComposerPart target;

    public PopupHandler( Application app ) {
        this.app = app;
        popup.add( propertiesItem );
        popup.add( removeItem );
        popup.addSeparator();
        popup.add( previewItem );
        propertiesItem.addActionListener( this );
        removeItem.addActionListener( this );
        previewItem.addActionListener( this );
    }

    /**
     * src is the component that was clicked; x and y are in its coordinates.
     */
    public void showPopup( Component src, int x, int y ) {
        Component c = src;
        while ( c != null && !( c instanceof ComposerPart ) )
            c = c.getParent();
        target = (ComposerPart)c;
        if ( popup.getParent() != src ) {
            if ( popup.getParent() != null ) popup.getParent().remove( popup );
            src.add( popup );
        }
        popup.show( src, x, y );
    }

    // Remove works on the part selected in the part list, so the part is shown (and selected) first.
    public void actionPerformed( ActionEvent e ) {
        app.showPart( target );
        if ( e.getSource() == removeItem )
            app.removePart();
        else if ( e.getSource() == previewItem )
            app.previewCode();
    }
}
