/*
 * Shows a modal, screen-centred dialog with two lines of text and an Ok button. Both the Ok button
 * and the window's close box dispose the dialog. Disposing ends the modal setVisible call at the
 * end of the constructor, so the caller continues only after the notice has gone.
 */
package datarep.simplicity;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal notice that exporting code to a file is not enabled in this copy. The owner may be null.
 * The constructor returns when the user has closed the notice.
 */
public class SaveDisabledNotice extends Dialog implements ActionListener {
    Button okButton = new Button( "Ok" );

    public SaveDisabledNotice( Frame owner ) {
        super( owner, "Export disabled", true );
        setLayout( new BorderLayout( 10, 10 ) );
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        Panel text = new Panel( new BorderLayout() );
        text.add( "North", new Label( "Saving generated code to a file is not enabled in this copy." ) );
        text.add( "South", new Label( "Use Preview code to see the source." ) );
        add( "Center", text );
        Panel buttons = new Panel( new FlowLayout( FlowLayout.CENTER ) );
        buttons.add( okButton );
        add( "South", buttons );
        okButton.addActionListener( this );
        // An AWT Dialog does not close on its own when its close box is clicked, so this handler
        // disposes it.
        addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e ) {
                dispose();
            }
        } );
        pack();
        // Centring uses the size computed by pack, so pack must come first.
        Dimension screen = getToolkit().getScreenSize();
        setLocation( ( screen.width - getSize().width ) / 2, ( screen.height - getSize().height ) / 2 );
        // Because the dialog is modal, this call blocks until dispose.
        setVisible( true );
    }

    public void actionPerformed( ActionEvent e ) {
        dispose();
    }
}
