/*
 * Builds the composer's menu bar of File, Edit, Run, Database and Help menus and divides the items
 * between two handlers. The public items send their actions to the Application, which tells them
 * apart by comparing the event source with these fields. The private items (Close, the two group
 * dialogs, the palette and About) come back to actionPerformed here. The Active checkbox alone
 * reports through an ItemListener.
 */
package datarep.simplicity;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * The composer's menu bar. The Application listens to the public items and handles them itself;
 * this menu handles Close, the palette, the group dialogs and About. Servlet parts append their
 * own items to the Run menu, known as runMenu and items.
 */
public class ComposerMenu extends MenuBar implements ActionListener {
    Application app;

    public MenuItem previewItem = new MenuItem( "Preview code" );
    public MenuItem exportItem = new MenuItem( "Export code to file" );
    MenuItem closeItem = new MenuItem( "Close" );
    public MenuItem removeItem = new MenuItem( "Remove part" );
    public MenuItem emptyBinItem = new MenuItem( "Empty recycling bin" );
    public MenuItem hideEmptyPanelsItem = new MenuItem( "Hide empty panels" );
    MenuItem awtGroupsItem = new MenuItem( "Radio button groups..." );
    MenuItem swingGroupsItem = new MenuItem( "Swing button groups..." );
    MenuItem paletteItem = new MenuItem( "Show palette" );
    public CheckboxMenuItem activeItem = new CheckboxMenuItem( "Active", true );
    public MenuItem commandWindowItem = new MenuItem( "Command window" );
    public MenuItem databaseItem = new MenuItem( "Database tool" );
    public MenuItem activateMappingItem = new MenuItem( "Activate data mapping" );
    public MenuItem deactivateMappingItem = new MenuItem( "Deactivate data mapping" );
    public MenuItem startServerItem = new MenuItem( "Start Pointbase server" );
    MenuItem aboutItem = new MenuItem( "About..." );

    public Menu runMenu = new Menu( "Run" );
    /**
     * Both fields refer to the same Menu, so an item added through either name appears in the Run
     * menu after its separator.
     */
    public Menu items = runMenu;

    public ComposerMenu( Application app ) {
        this.app = app;
        Menu file = new Menu( "File" );
        file.add( previewItem );
        file.add( exportItem );
        file.addSeparator();
        file.add( closeItem );
        add( file );

        Menu edit = new Menu( "Edit" );
        edit.add( removeItem );
        edit.add( emptyBinItem );
        edit.add( hideEmptyPanelsItem );
        edit.addSeparator();
        edit.add( awtGroupsItem );
        edit.add( swingGroupsItem );
        edit.addSeparator();
        edit.add( paletteItem );
        add( edit );

        // activeItem starts checked and fires ItemEvents rather than ActionEvents, so it gets an
        // item listener further down instead of joining the action lists.
        runMenu.add( activeItem );
        runMenu.add( commandWindowItem );
        runMenu.addSeparator();
        add( runMenu );

        Menu data = new Menu( "Database" );
        data.add( databaseItem );
        data.add( activateMappingItem );
        data.add( deactivateMappingItem );
        data.addSeparator();
        data.add( startServerItem );
        add( data );

        Menu help = new Menu( "Help" );
        help.add( aboutItem );
        add( help );
        setHelpMenu( help );

        // An item's place in this array or in ownItems decides which object receives its events;
        // an item in neither list fires to no one.
        MenuItem[] appItems = { previewItem, exportItem, removeItem, emptyBinItem, hideEmptyPanelsItem,
            commandWindowItem, databaseItem, activateMappingItem, deactivateMappingItem, startServerItem };
        for ( int i = 0; i < appItems.length; i++ )
            appItems[i].addActionListener( app );
        activeItem.addItemListener( app );

        // These items are not public, so the Application cannot identify them by source and they
        // are handled here.
        MenuItem[] ownItems = { closeItem, awtGroupsItem, swingGroupsItem, paletteItem, aboutItem };
        for ( int i = 0; i < ownItems.length; i++ )
            ownItems[i].addActionListener( this );
    }

    /**
     * Matches the event source by identity against the items registered to this menu at
     * construction.
     */
    public void actionPerformed( ActionEvent e ) {
        if ( e.getSource() == closeItem ) {
            // closing goes through the window's listeners, so the IDE can save the document first
            app.dispatchEvent( new WindowEvent( app, WindowEvent.WINDOW_CLOSING ) );
            // If a closing listener already disposed the window, isDisplayable is false and
            // nothing more happens; otherwise the window is disposed here.
            if ( app.isDisplayable() ) app.dispose();
        }
        else if ( e.getSource() == awtGroupsItem )
            app.showNewPanelDialog();
        else if ( e.getSource() == swingGroupsItem )
            app.showNewWindowDialog();
        else if ( e.getSource() == paletteItem )
            app.palette.showPalette();
        else if ( e.getSource() == aboutItem )
            new AboutDialog( app );
    }
}
