package datarep.simplicity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.SystemColor;

/**
 * A small ownerless window that shows itself at once and reports the progress of a long job: a
 * message line and a status line below it. The job disposes it when done.
 */
public class ProgressDialog extends Frame {
    Label message = new Label( "" );
    Label status = new Label( "" );

    public ProgressDialog() {
        super( "" );
        setLayout( new BorderLayout( 8, 8 ) );
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        add( "North", message );
        add( "Center", status );
        setSize( 380, 110 );
        Dimension screen = getToolkit().getScreenSize();
        setLocation( ( screen.width - 380 ) / 2, ( screen.height - 110 ) / 2 );
        setVisible( true );
    }

    public void setMessage( String text ) {
        message.setText( text );
    }

    public void setStatus( String text ) {
        status.setText( text );
    }
}
