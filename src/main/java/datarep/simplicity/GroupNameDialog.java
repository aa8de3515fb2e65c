/*
 * Shows a modal dialog listing the group names from getNames and appends each accepted name typed
 * into the field. A subclass supplies getNames and setNames for one kind of group. A new name is
 * checked against the composer's symbol entries and reserved words before it is stored, and a
 * refusal appears in the hint label.
 */
package datarep.simplicity;

import datarep.lawt.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal dialog listing the names of one kind of button group of a composer and adding new ones.
 * A name already used by a part or group, or a reserved word, is refused, as when renaming a
 * part. The caller rebuilds the groups from the names once the dialog is closed.
 */
abstract class GroupNameDialog extends BaseDialog implements ActionListener {
    Application app;
    List groupList = new List( 6, false );
    TextField nameField = new TextField( 24 );
    Button addButton = new Button( "Add" );
    Button closeButton = new Button( "Close" );
    Label hint = new Label( "" );

    GroupNameDialog( Application app, String title ) {
        super( app, title, true );
        this.app = app;
        // getNames runs here, during construction, so a subclass's version must not depend on its
        // own field initializers, which have not run yet.
        String[] names = getNames();
        for ( int i = 0; i < names.length; i++ )
            groupList.add( names[i] );

        setLayout( new BorderLayout( 6, 6 ) );
        setBackground( SystemColor.control );
        setForeground( SystemColor.controlText );
        add( "North", new Label( "Groups:" ) );
        add( "Center", groupList );
        Panel south = new Panel( new BorderLayout() );
        Panel entry = new Panel( new FlowLayout( FlowLayout.LEFT ) );
        entry.add( new Label( "New group:" ) );
        entry.add( nameField );
        entry.add( addButton );
        south.add( "North", entry );
        south.add( "Center", hint );
        Panel buttons = new Panel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( closeButton );
        south.add( "South", buttons );
        add( "South", south );

        // Pressing Enter in the name field and pressing the Add button both reach actionPerformed,
        // so either one adds the name.
        nameField.addActionListener( this );
        addButton.addActionListener( this );
        closeButton.addActionListener( this );
        addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e ) {
                dispose();
            }
        } );
        pack();
        setLocation( app.getLocation().x + 40, app.getLocation().y + 40 );
        // The dialog is shown last, once its layout, listeners and position are set.
        setVisible( true );
    }

    abstract String[] getNames();

    abstract void setNames( String[] names );

    public void actionPerformed( ActionEvent e ) {
        // Any source other than the Close button is treated as a request to add a name.
        if ( e.getSource() == closeButton ) {
            dispose();
            return;
        }
        String name = nameField.getText().trim();
        // Blank or all-space input is ignored without a message.
        if ( name.length() == 0 ) return;
        if ( app.symbols.entries.containsKey( name ) || app.reservedWords.containsKey( name ) ) {
            hint.setText( "The name " + name + " is already in use." );
            return;
        }
        // A longer array is built rather than changing the old one: {"a", "b"} plus "c" gives
        // {"a", "b", "c"}, which setNames receives whole, matching the list's order.
        String[] old = getNames();
        String[] names = new String[old.length + 1];
        System.arraycopy( old, 0, names, 0, old.length );
        names[old.length] = name;
        setNames( names );
        groupList.add( name );
        // Clearing the field and the hint readies the next entry and removes any earlier refusal
        // text.
        nameField.setText( "" );
        hint.setText( "" );
    }
}
