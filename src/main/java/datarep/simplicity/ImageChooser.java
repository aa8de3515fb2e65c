package datarep.simplicity;

import datarep.ide.IdeFrame;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Chooses an image file for generated code: a list of the image files in the project's Images
 * folder, and a button (with the given label) that browses for any other file. Files in the
 * Images folder are named relative to the project ("Images/logo.gif").
 */
public class ImageChooser extends Panel implements ActionListener {
    Choice images = new Choice();
    Button browseButton;

    public ImageChooser( String label ) {
        browseButton = new Button( label + "..." );
        setLayout( new BorderLayout( 3, 0 ) );
        add( "Center", images );
        add( "East", browseButton );
        browseButton.addActionListener( this );
        String[] files = imagesDirectory().list();
        for ( int i = 0; files != null && i < files.length; i++ ) {
            String lower = files[i].toLowerCase();
            if ( lower.endsWith( ".gif" ) || lower.endsWith( ".jpg" ) || lower.endsWith( ".jpeg" ) || lower.endsWith( ".png" ) || lower.endsWith( ".xbm" ) )
                images.addItem( "Images/" + files[i] );
        }
    }

    // the Images folder of the open project
    static File imagesDirectory() {
        return new File( IdeFrame.settings.dir, "Images" );
    }

    /**
     * The chosen file as a Java string literal, e.g. "Images/logo.gif" with its quotes.
     */
    public String getImageName() {
        String name = images.getSelectedItem() == null ? "" : images.getSelectedItem();
        StringBuffer sb = new StringBuffer( "\"" );
        for ( int i = 0; i < name.length(); i++ ) {
            char c = name.charAt( i );
            if ( c == '\\' || c == '"' ) sb.append( '\\' );
            sb.append( c );
        }
        return sb.append( '"' ).toString();
    }

    /**
     * An expression of type Image that loads the chosen file.
     */
    public String getImageExpression() {
        return "Toolkit.getDefaultToolkit().getImage(" + getImageName() + ")";
    }

    public String getValue() {
        return getImageExpression();
    }

    // browse for an image anywhere; the file is added to the list and chosen. The file dialog is
    // owned by the chooser's window, so a modal wizard around the chooser does not block it.
    public void actionPerformed( ActionEvent e ) {
        Component c = this;
        while ( !( c instanceof Window ) )
            c = c.getParent();
        FileDialog dialog = c instanceof Dialog ? new FileDialog( (Dialog)c, "Choose an image", FileDialog.LOAD )
                                                : new FileDialog( (Frame)c, "Choose an image", FileDialog.LOAD );
        dialog.setDirectory( imagesDirectory().getPath() );
        dialog.setVisible( true );
        if ( dialog.getFile() == null ) return;
        File file = new File( dialog.getDirectory(), dialog.getFile() );
        String name = file.getParentFile().equals( imagesDirectory() ) ? "Images/" + file.getName() : file.getPath();
        images.addItem( name );
        images.select( name );
    }
}
