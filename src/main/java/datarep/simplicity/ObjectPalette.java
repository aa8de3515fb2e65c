/*
 * Builds a tool palette of part items grouped on tabbed pages, and tracks which one item the user
 * has picked. Mouse presses on items or on their panels update a shared selection (selectedItem
 * and selectedName). That selection shows in the status bar and the dialog title, and is sent to
 * ItemListeners as ItemEvents. The tabs sit either in a separate non-modal dialog or docked inside
 * this panel: the Detach button or showPalette moves them into the dialog, and closing the dialog
 * moves them back. Rebuilding the bean tab, emptying the recycled tab or removing a recycled item
 * also clears the selection.
 */
package datarep.simplicity;

import datarep.Application;
import datarep.common.GroupBoxPanel;
import datarep.common.TabbedCardPanel;
import datarep.lawt.PushButton;
import datarep.lawt.DialogWindow;
import datarep.lawt.RenamableLabel;
import datarep.lawt.LayoutFrame;
import datarep.lawt.CardPanel;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;


/**
 * Acts as its own listener for mouse presses, dialog window events and the Detach button, and as
 * the ItemSelectable source that other code watches for selection changes.
 */
public class ObjectPalette extends CardPanel implements MouseListener, WindowListener, ActionListener, ItemSelectable {
    TabbedCardPanel tabs = new TabbedCardPanel();
    RenamableLabel statusBar = new RenamableLabel();
    PushButton detachButton = new PushButton( "Detach" );
    DialogWindow paletteWindow;
    /**
     * Key of the selected item, or the marker "none" when nothing is selected; getSelectedName,
     * getSelectedObjects and the fired item events all report this value.
     */
    String selectedName = "none";
    /**
     * The highlighted item, kept so the previous one can be unhighlighted before another is
     * selected; each path that resets selectedName to "none" also sets this to null.
     */
    PaletteItem selectedItem;
    ToolContext context;
    LayoutFrame parentWindow;
    // for ItemSelectable interface
    transient ItemListener itemListener;
    PalettePanel layoutPalette = new PalettePanel();
    PalettePanel basicPalette = new PalettePanel();
    PalettePanel extendedPalette = new PalettePanel();
    PalettePanel swingPalette = new PalettePanel();
    PalettePanel swingTwoPalette = new PalettePanel();
    PalettePanel menuPalette = new PalettePanel();
    PalettePanel recycledPalette = new PalettePanel();
    PalettePanel beanPalette = new PalettePanel();

    // graphics
    PalettePanel graphicsPalette = new PalettePanel();
    PalettePanel secondPalette = new PalettePanel();
    PalettePanel effectsPalette = new PalettePanel();
    PalettePanel colorPalette = new PalettePanel();

    /**
     * Puts a component in the Center of a GroupBoxPanel carrying the given title, so it takes all
     * the space the box's BorderLayout gives it.
     */
    private GroupBoxPanel titledPanel( String title, Component component ) {
        GroupBoxPanel p = new GroupBoxPanel( title, new BorderLayout() );
        p.add( "Center", component );
        return p;

    } // end titledPanel


    /**
     * The panel starts hidden, and the tabs are not added to it here; they are placed only when
     * the dialog is shown (actionPerformed) or closed (windowClosing).
     */
    public ObjectPalette( LayoutFrame parent, ToolContext tool ) {
        parentWindow = parent;
        context = tool;
        this.setVisible( false );
        // collect the palette items for all tabs
        populatePalettes();
        tabs.add( "Layouts", titledPanel( "Layout Managers", layoutPalette ) );
        tabs.add( "Basic", titledPanel( "Basic Parts (AWT)", basicPalette ) );
        tabs.add( "Extended", titledPanel( "Extended Parts", extendedPalette ) );
        tabs.add( "Swing 1", titledPanel( "Swing Parts 1", swingPalette ) );
        tabs.add( "Swing 2", titledPanel( "Swing Parts 2", swingTwoPalette ) );
        tabs.add( "Menus", titledPanel( "Menu Parts", menuPalette ) );
        tabs.add( "Beans", titledPanel( "JavaBeans", beanPalette ) );
        tabs.add( "Recycled", titledPanel( "Recycled Parts", recycledPalette ) );
        statusBar.setBordered( false );
        // add the components to the panel
        this.setLayout( new BorderLayout() );
        // The status bar fills the middle with Detach at the east edge; windowClosing later docks
        // the tabs in the North region above both.
        this.add( "Center", statusBar );
        this.add( "East", detachButton );
        this.addMouseListener( this );
        detachButton.addActionListener( this );

        // construct the palette dialog
        paletteWindow = new DialogWindow( parent, "", false );
        paletteWindow.setResizable( true );
        paletteWindow.setTitle( "Object Palette" );
        paletteWindow.setLayout( new BorderLayout() );
        paletteWindow.setBackground( SystemColor.control );
        paletteWindow.setForeground( SystemColor.controlText );
        // Listening for window events is what lets closing the dialog dock the tabs back into this
        // panel.
        paletteWindow.addWindowListener( this );
        // Fills the bean tab only after the dialog exists; this call also resets the selection.
        populateBeanPalette();

    }// end ObjectPalette


    /**
     * Removes every existing tab and shows only the graphics, effects and colour pages, so the
     * layout, component, menu, bean and recycled tabs can no longer be reached. Each item and its
     * panel get this object as mouse listener, so presses on them drive mousePressed the same way
     * as on the standard tabs.
     */
    public void showGraphicsTabs() {

        tabs.removeAll();
        tabs.add( "Graphics", titledPanel( "java.awt.Graphics", graphicsPalette ) );
        tabs.add( "Effects", titledPanel( "java.awt.Graphics", effectsPalette ) );
        tabs.add( "Colors", titledPanel( "java.awt.Color", colorPalette ) );
        graphicsPalette.addMouseListener( this );
        secondPalette.addMouseListener( this );
        effectsPalette.addMouseListener( this );
        colorPalette.addMouseListener( this );
        graphicsPalette.applyStyle( context.paletteStyle );
        secondPalette.applyStyle( context.paletteStyle );
        effectsPalette.applyStyle( context.paletteStyle );
        colorPalette.applyStyle( context.paletteStyle );
        graphicsPalette.add( new PaletteItem( context, "Oval", 205 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Filled Oval", 206 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Arc", 209 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Filled Arc", 210 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Rectangle", 201 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Filled Rectangle", 202 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Line", 211 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Rounded Rectangle", 203 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Filled Rounded Rectangle", 204 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Text", 212 ) ).addMouseListener( this );
        graphicsPalette.add( new PaletteItem( context, "Image", 213 ) ).addMouseListener( this );
        effectsPalette.add( new PaletteItem( context, "Set clipping", 214 ) ).addMouseListener( this );
        effectsPalette.add( new PaletteItem( context, "Translate", 215 ) ).addMouseListener( this );
        // put fonts, colors on the effects panel
        effectsPalette.add( new PaletteItem( context, "Choose Font", 217 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Choose a color", 263 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Black", 250 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Blue", 251 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Cyan", 252 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Dark Gray", 253 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Gray", 254 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Green", 255 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Light Gray", 256 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Magenta", 257 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Orange", 258 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Pink", 259 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Red", 260 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "White", 261 ) ).addMouseListener( this );
        colorPalette.add( new PaletteItem( context, "Yellow", 262 ) ).addMouseListener( this );

    } // end showGraphicsTabs


    /**
     * Passes null because actionPerformed never reads its event; the effect is the same as
     * pressing Detach.
     */
    public void showPalette() {
        actionPerformed( null );

    }// end showPalette


    /**
     * Called once a visual form has been opened: reloads the bean tab and shows the palette dialog,
     * unless the dialog is already up or the tabs are docked.
     */
    public void refresh() {
        populateBeanPalette();
        if ( !paletteWindow.isVisible() && !this.isVisible() )
            showPalette();

    }// end refresh


    /**
     * Keeps the dialog title and the status bar showing the same text; the null check covers a
     * call made before the constructor has created the dialog.
     */
    public void setStatus( String info ) {
        if ( paletteWindow != null )
            paletteWindow.setTitle( info );

        statusBar.setLabelText( info );

    }// end setStatus


    /**
     * Prefers the bounds saved in the preferences; otherwise it puts the dialog's top-left corner
     * at the parent's bottom-left. For example, a parent at (100, 50) that is 400 high puts the
     * dialog at (100, 450), at its packed size.
     */
    public void positionPalette() {
        if ( Application.getPreferences().paletteRec != null ) {
            paletteWindow.setBounds( Application.getPreferences().paletteRec );
            paletteWindow.validate();
        } else {
            paletteWindow.setLocation( parentWindow.getLocation().x, parentWindow.getLocation().y + parentWindow.getSize().height );
        }

    }// end positionPalette


    /**
     * Adding the tabs to the dialog takes them out of this panel, since an AWT component has only
     * one parent at a time. Hiding this panel and repacking the parent lets the frame drop the
     * freed space. The dialog is packed before positionPalette, so the fallback keeps the packed
     * size, while saved bounds replace it.
     */
    public void actionPerformed( ActionEvent e ) {
        // remove self from layout manager, and add it to the dialog
        this.setVisible( false );
        paletteWindow.add( "Center", tabs );
        parentWindow.pack();
        // show dialog
        paletteWindow.pack();
        positionPalette();
        paletteWindow.show();

    } // end actionPerformed


    /*    
    **
    **  Window Events
    **                                                           
    **/

    public void windowActivated( WindowEvent e ) {}

    public void windowClosed( WindowEvent e ) {}


    /**
     * Reverses actionPerformed: it hides the dialog, docks the tabs across the top of this panel,
     * shows the panel and repacks the parent frame to make room.
     */
    public void windowClosing( WindowEvent e ) {
        paletteWindow.setVisible( false );
        this.add( "North", tabs );
        this.setVisible( true );
        parentWindow.pack();

    }

    public void windowDeactivated( WindowEvent e ) {}

    public void windowDeiconified( WindowEvent e ) {}

    public void windowIconified( WindowEvent e ) {}

    public void windowOpened( WindowEvent e ) {}


    /**
     * Styles each standard palette and registers this object for presses on the palette
     * backgrounds, then adds the fixed items. Each item also reports its own presses here, so a
     * press on an item selects it and a press between items clears the selection.
     */
    private void populatePalettes() {
        layoutPalette.applyStyle( context.paletteStyle );
        basicPalette.applyStyle( context.paletteStyle );
        extendedPalette.applyStyle( context.paletteStyle );
        swingPalette.applyStyle( context.paletteStyle );
        swingTwoPalette.applyStyle( context.paletteStyle );
        recycledPalette.applyStyle( context.paletteStyle );
        menuPalette.applyStyle( context.paletteStyle );
        beanPalette.applyStyle( context.paletteStyle );
        layoutPalette.addMouseListener( this );
        basicPalette.addMouseListener( this );
        extendedPalette.addMouseListener( this );
        swingPalette.addMouseListener( this );
        swingTwoPalette.addMouseListener( this );
        menuPalette.addMouseListener( this );
        recycledPalette.addMouseListener( this );
        beanPalette.addMouseListener( this );
        // add palette items, each identified by its part index
        // layout manager tab
        layoutPalette.add( new PaletteItem( context, "Border", 1 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "Flow", 2 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "Grid", 3 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "GridBag", 4 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "Card", 5 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "Tabbed", 6 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "Left", 7 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "Bottom", 8 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "Scroll", 9 ) ).addMouseListener( this );
        layoutPalette.add( new PaletteItem( context, "Absolute", 61 ) ).addMouseListener( this );
        // basic tab
        basicPalette.add( new PaletteItem( context, "Label", 10 ) ).addMouseListener( this );
        basicPalette.add( new PaletteItem( context, "Checkbox", 11 ) ).addMouseListener( this );
        basicPalette.add( new PaletteItem( context, "Radio", 12 ) ).addMouseListener( this );
        basicPalette.add( new PaletteItem( context, "Button", 13 ) ).addMouseListener( this );
        basicPalette.add( new PaletteItem( context, "TextField", 14 ) ).addMouseListener( this );
        basicPalette.add( new PaletteItem( context, "Choice", 15 ) ).addMouseListener( this );
        basicPalette.add( new PaletteItem( context, "Listbox", 16 ) ).addMouseListener( this );
        basicPalette.add( new PaletteItem( context, "TextArea", 17 ) ).addMouseListener( this );
        basicPalette.add( new PaletteItem( context, "Scrollbar", 18 ) ).addMouseListener( this );
        // extended tab
        extendedPalette.add( new PaletteItem( context, "Spacer", 19 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "Sizer", 20 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "Validated", 21 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "WrapLabel", 22 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "ImageButton", 23 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "ImageCanvas", 24 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "GroupBox", 25 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "ProgressBar", 26 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "Flyer", 27 ) ).addMouseListener( this );
        extendedPalette.add( new PaletteItem( context, "Animator", 28 ) ).addMouseListener( this );
        // swing basic parts
        swingPalette.add( new PaletteItem( context, "JButton", 31 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JToggleButton", 32 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JCheckBox", 33 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JRadioButton", 34 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JLabel", 35 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JComboBox", 36 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JList", 37 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JSlider", 38 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JScrollBar", 39 ) ).addMouseListener( this );
        swingPalette.add( new PaletteItem( context, "JProgressBar", 40 ) ).addMouseListener( this );
        // swing text parts
        swingTwoPalette.add( new PaletteItem( context, "JTextField", 41 ) ).addMouseListener( this );
        // Items appear in the order they are added, so the part numbers here are not ascending;
        // the item numbered 44 shows second.
        swingTwoPalette.add( new PaletteItem( context, "JTextArea", 44 ) ).addMouseListener( this );
        swingTwoPalette.add( new PaletteItem( context, "JPasswordField", 42 ) ).addMouseListener( this );
        swingTwoPalette.add( new PaletteItem( context, "JEditorPane", 45 ) ).addMouseListener( this );
        swingTwoPalette.add( new PaletteItem( context, "JScrollPane", 43 ) ).addMouseListener( this );
        swingTwoPalette.add( new PaletteItem( context, "JTextPane", 46 ) ).addMouseListener( this );
        swingTwoPalette.add( new PaletteItem( context, "JSplitPane", 47 ) ).addMouseListener( this );
        // swing big parts
        swingTwoPalette.add( new PaletteItem( context, "JTabbedPane", 48 ) ).addMouseListener( this );
        swingTwoPalette.add( new PaletteItem( context, "JToolBar", 49 ) ).addMouseListener( this );
        swingTwoPalette.add( new PaletteItem( context, "JTree", 50 ) ).addMouseListener( this );
        swingTwoPalette.add( new PaletteItem( context, "JTable", 51 ) ).addMouseListener( this );

        // load menu items
        menuPalette.add( new PaletteItem( context, "MenuBar", 71 ) ).addMouseListener( this );
        menuPalette.add( new PaletteItem( context, "Menu", 72 ) ).addMouseListener( this );
        menuPalette.add( new PaletteItem( context, "MenuItem", 73 ) ).addMouseListener( this );
        menuPalette.add( new PaletteItem( context, "CheckBoxMenuItem", 74 ) ).addMouseListener( this );
        menuPalette.add( new PaletteItem( context, "RadioButtonMenuItem", 75 ) ).addMouseListener( this );
        menuPalette.add( new PaletteItem( context, "Separator", 76 ) ).addMouseListener( this );

    } // end populatePalettes()


    /**
     * Returns "none" when nothing is selected.
     */
    public String getSelectedName() {
        return selectedName;
    }

    // returns the keys of the recycled parts (skipping the first component) and clears the palette
    public String[] takeRecycledNames() {
        // Unhighlights the selection before the palette is emptied, since the selected item may be
        // one of the recycled items about to be discarded.
        if ( selectedItem != null ) selectedItem.setSelected( false );
        Component[] recycledComponent = recycledPalette.getComponents();
        // The array has one slot fewer than the palette's components because index 0 is skipped.
        // With four components, the keys of components 1 to 3 land in rp[0] to rp[2]. Each
        // component from index 1 on must be a PaletteItem or the cast fails.
        String[] rp = new String[recycledComponent.length - 1];
        for ( int i = 1; i < recycledComponent.length; ++i )
            rp[i - 1] = ( (PaletteItem)recycledComponent[i] ).getKey();
        //Clear the Recycled Palette
        this.setStatus( "Object Pallete" );
        recycledPalette.removeAll();
        // validate and repaint make the emptied palette redraw at once.
        recycledPalette.validate();
        recycledPalette.repaint();
        selectedItem = null;
        selectedName = "none";
        return rp;
    }

    // add a part to the recycled palette
    public void addRecycledPart( ComposerPart part, int partNumber ) {
        // Builds the item from the part itself, where the fixed items are built from a label and a
        // number.
        PaletteItem item = new PaletteItem( context, part );
        recycledPalette.add( item ).addMouseListener( this );
        //The name of the PaletteItem
        item.setKey( "recycled" + partNumber );
        item.setDynamic( true );
        // A NullPointerException during layout is swallowed; the item has already been added and
        // keyed by then, so it stays on the palette.
        try {
            recycledPalette.validate();
        } catch ( NullPointerException e ) {
            return;
        }
    }


    // remove selectedPart from Recycled Palette
    public void removeSelectedPart() {
        //set the status bar
        this.setStatus( "Object Pallete" );

        //Remove the selected part
        recycledPalette.remove( selectedItem );
        //redraw the palette
        recycledPalette.validate();
        recycledPalette.repaint();
        // Clears the selection because the item it named is no longer on the palette; the status
        // text was already reset at the start of the method.
        selectedItem = null;
        selectedName = "none";
    }


    /**
     * Rebuilds the bean tab from the application's current bean names, with each item given the
     * bean class loader; a bean named "Clock" gets the key "beanClock". The constructor and
     * refresh both call this, so it runs repeatedly; the old items are removed each time, so names
     * are not listed twice.
     */
    public void populateBeanPalette() {
        // collect the palette items for the bean palette
        Vector beans = Application.getBeanNames();
        ClassLoader classloader = Application.getBeanClassLoader();
        //index of PaletteItem is always 101.
        if ( selectedItem != null ) selectedItem.setSelected( false );
        // The selection is dropped on every rebuild, even when it pointed at an item on another
        // tab.
        selectedItem = null;
        selectedName = "none";
        beanPalette.removeAll();
        for ( int i = 0; i < beans.size(); ++i ) {
            String beanName = (String)beans.elementAt( i );
            PaletteItem item = new PaletteItem( context, beanName, 101, classloader );
            beanPalette.add( item ).addMouseListener( this );
            item.setKey( new StringBuffer( "bean" ).append( beanName ).toString() );
            item.setDynamic( true );
        }
        //validate the bean palette
        beanPalette.validate();
        // After removeAll and the adds, validate lays out the new items and repaint shows them.
        beanPalette.repaint();

    }

    /*    
    **
    **  Mouse Events
    **                                                           
    **/

    public void mouseEntered( MouseEvent e )
    {}


    public void mouseExited( MouseEvent e )
    {}

    public void mouseClicked( MouseEvent e )
    {} // end mouseClicked


    public void mouseReleased( MouseEvent e )
    {}


    /**
     * A press on a PaletteItem selects it: the old item is unhighlighted, and the new one is
     * highlighted and focused. Its key is stored before SELECTED fires, so listeners calling
     * getSelectedName see the new value; pressing the same item again fires SELECTED again. Any
     * other source, such as a palette background, this panel or a null event, clears the selection
     * and fires DESELECTED with the item "none".
     */
    public void mousePressed( MouseEvent e ) {
        if ( e != null && e.getSource() instanceof PaletteItem ) {
            if ( selectedItem != null ) selectedItem.setSelected( false );
            selectedItem = (PaletteItem)e.getSource();
            selectedItem.setSelected( true );
            selectedItem.requestFocus();
            selectedName = selectedItem.getKey();
            setStatus( "Object Palette -- " + selectedItem.getLabel() + " is selected" );
            fireItemEvent( new ItemEvent( this, ItemEvent.ITEM_STATE_CHANGED, selectedName, ItemEvent.SELECTED ) );
        } else {
            if ( selectedItem != null ) selectedItem.setSelected( false );
            selectedItem = null;
            selectedName = "none";
            setStatus( "Object Palette" );
            fireItemEvent( new ItemEvent( this, ItemEvent.ITEM_STATE_CHANGED, selectedName, ItemEvent.DESELECTED ) );
        } // end else

    }// end mousePressed


    // ItemSelectable interface methods
    public synchronized void addItemListener( ItemListener listener ) {
        // AWTEventMulticaster chains listeners into one object, so a single field holds any number
        // of them; synchronized stops a concurrent add and remove from losing an update.
        itemListener = AWTEventMulticaster.add( itemListener, listener );
    }


    public synchronized void removeItemListener( ItemListener listener ) {
        itemListener = AWTEventMulticaster.remove( itemListener, listener );
    }

    /**
     * A null field means no listener is registered; otherwise every chained listener is called on
     * the calling thread before this returns.
     */
    protected void fireItemEvent( ItemEvent event ) {
        if ( itemListener != null )
            itemListener.itemStateChanged( event );
    }


    /**
     * Always returns a one-element array holding the current key, "none" included, never an empty
     * array when nothing is selected.
     */
    public Object[] getSelectedObjects() {
        return new Object[] { selectedName };
    }

} // end class ObjectPalette
