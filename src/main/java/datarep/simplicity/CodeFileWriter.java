package datarep.simplicity;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The code preview window of one composer: shows generated source read-only, titled with the
 * file name it would be exported to. It writes no file; exporting goes through
 * JavaSourceWriter.save.
 */
public class CodeFileWriter extends Frame {
    Application app;
    TextArea sourceArea = new TextArea( 30, 80 );
    boolean placed = false;

    public CodeFileWriter( Application app ) {
        this.app = app;
        setLayout( new BorderLayout() );
        setBackground( SystemColor.control );
        sourceArea.setEditable( false );
        sourceArea.setFont( new Font( "Monospaced", Font.PLAIN, 12 ) );
        add( "Center", sourceArea );
        addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e ) {
                setVisible( false );
            }
        } );
    }

    /**
     * Shows javaText as the source of class name, reusing the window of earlier previews.
     */
    public void showSource( String name, String javaText ) {
        setTitle( name + ".java" );
        sourceArea.setText( javaText );
        sourceArea.setCaretPosition( 0 );
        if ( !placed ) {
            pack();
            setLocation( app.getLocation().x + 20, app.getLocation().y + 20 );
            placed = true;
        }
        setVisible( true );
        toFront();
    }
}
