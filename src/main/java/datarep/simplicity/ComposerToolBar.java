package datarep.simplicity;

import datarep.lawt.ActionButton;
import datarep.lawt.PartList;
import datarep.lawt.RenamableLabel;

import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;

/**
 * The composer's tool bar: the name of the selected part, the list of parts and the preview,
 * remove and empty-bin buttons, whose actions the Application handles. The name field shows the
 * part chosen in the list (refreshed when it gets the focus); pressing Enter in it renames that
 * part through the part's own name field.
 */
public class ComposerToolBar extends Panel implements ActionListener, ItemListener, FocusListener {
    Application app;

    public TextField nameField = new TextField();
    public PartList partList = new PartList();
    public ActionButton previewButton = new ActionButton( "Preview" );
    public ActionButton removeButton = new ActionButton( "Remove" );
    public ActionButton emptyBinButton = new ActionButton( "Empty bin" );

    public ComposerToolBar( Application app ) {
        this.app = app;
        setLayout( new FlowLayout( FlowLayout.LEFT, 4, 2 ) );
        add( nameField );
        add( partList );
        add( previewButton );
        add( removeButton );
        add( emptyBinButton );
        previewButton.addActionListener( app );
        removeButton.addActionListener( app );
        emptyBinButton.addActionListener( app );
        nameField.addActionListener( this );
        nameField.addFocusListener( this );
        partList.addItemListener( this );
    }

    // shows the name of the part just chosen in the list
    public void itemStateChanged( ItemEvent e ) {
        nameField.setText( partList.getSelectedPartName() );
    }

    public void focusGained( FocusEvent e ) {
        nameField.setText( partList.getSelectedPartName() );
    }

    public void focusLost( FocusEvent e ) {}

    // hands the typed name to the selected part's name field, which asks the Application to rename
    public void actionPerformed( ActionEvent e ) {
        int listIndex = partList.getSelectedPosition();
        if ( listIndex < 0 ) return;
        Object part = app.parts.elementAt( ( (Integer)app.partIndexes.elementAt( listIndex ) ).intValue() );
        if ( part instanceof Part ) {
            RenamableLabel field = ( (Part)part ).getNameField();
            field.setValue( nameField.getText() );
            // as when typed there: the field's own listener renames the part, now
            field.dispatchEvent( new TextEvent( field, TextEvent.TEXT_VALUE_CHANGED ) );
        }
    }
}
