/*
 * Hosts the main window of a visual form composer: it keeps an ordered list of parts whose entry 0
 * is the form being designed, shows one property card per part, and lets the user create, select,
 * rename, recycle and remove parts. Save writes a versioned binary stream that load reads back
 * field by field in the same order, then rebuilds the name list, symbol table and radio-button
 * groups from the parts. Part positions in the list act as stable identifiers for cards
 * ("card"+index), recycle-bin names and list mappings, so deleted parts are replaced by NullPart
 * fillers rather than removed. The busyDepth counter is raised while refreshing, rebuilding or
 * loading and is nonzero when the composer is switched off.
 */
package datarep.simplicity;

import com.pointbase.net.netServer;

import datarep.AppContext;
import datarep.common.MessageBox;
import datarep.database.Database;
import datarep.database.DatabaseToolFrame;
import datarep.debug.CommandWindow;
import datarep.ide.IdeApp;
import datarep.intelligence.ClassBinding;
import datarep.intelligence.EventManager;
import datarep.intelligence.ExpressionEvaluator;
import datarep.intelligence.ScriptSource;
import datarep.intelligence.SymbolContext;
import datarep.intelligence.SymbolMap;
import datarep.intelligence.SymbolTable;
import datarep.lawt.CardPanel;
import datarep.lawt.LayoutFrame;
import datarep.lawt.PartList;
import datarep.lawt.RenamableLabel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.Servlet;
import javax.swing.MenuElement;

public class Application extends LayoutFrame 
            implements ActionListener, ItemListener,KeyListener,MouseListener  {
    /**
     * Index 0 always holds the form being designed; every other index is a part whose property
     * card is named "card" plus that index.
     */
    public Vector parts = new Vector(50,30);  // initial capacity 50; grow by 30
    public ObjectPalette palette;
    public ComposerMenu menuBar = new ComposerMenu(this);
    public ComposerToolBar toolBar = new ComposerToolBar(this);
    public PartList partList;
    /**
     * Maps each row of the part list widget to an index into parts, since filler entries have no
     * row; for example parts [form, A, filler, B] give [0, 1, 3].
     */
    public Vector partIndexes = new Vector(50,30);
    private CardLayout cardLayout = new CardLayout();
    private CardPanel cardPanel = new CardPanel(cardLayout);
    private CodeFileWriter codeWriter = new CodeFileWriter(this);
    
    public String fileName = "";
    public PopupHandler popupHandler = new PopupHandler(this);
    /**
     * Parallel to awtGroups: entry x names the CheckboxGroup at entry x, and both arrays are
     * replaced together by rebuildAwtGroups.
     */
    public String[] awtGroupNames = new String[1];
    public CheckboxGroup[] awtGroups = new CheckboxGroup[1];
    /**
     * Parallel to swingGroups in the same way, rebuilt by rebuildSwingGroups.
     */
    public String[] swingGroupNames = new String[1];
    public SwingGroup[] swingGroups = new SwingGroup[1];
    public SymbolMap symbols = new SymbolMap(200);
    /**
     * The table, context and evaluator share one SymbolMap, so names added to symbols become
     * visible to the command window and expressions.
     */
    public SymbolTable symbolTable = new SymbolTable(new ScriptSource(" "),symbols);
    public SymbolContext symbolContext = symbolTable.getContext();
    public ExpressionEvaluator evaluator = new ExpressionEvaluator(symbolContext);

    public int busyDepth;  // system is busy when this is > zero
    /**
     * Saved and loaded with the file; a value below 1 makes generated code use common imports.
     */
    int layoutMode=1;
    int optionOne, optionTwo;
    public File sourceFile;
    public Object database;
    public Object databaseWindow;
    public static Object netServer;  // one demo server per VM, whichever composer window starts it
    public ComposerOptions options = new ComposerOptions();

    /**
     * Set to false the first time the form is shown, so only that first showing moves the form
     * beside the composer window.
     */
    boolean firstShow = true;
    /**
     * Capacity 55 with load factor 1.0 holds the 51 words added by registerReservedWords without
     * rehashing; values are only a marker, as renamePart tests keys alone.
     */
    Hashtable reservedWords = new Hashtable(55,1.0f);
    Integer reservedMarker = new Integer(0); 
    
//-- constructor

public Application() {
    super("Simplicity Composer");
    setMenuBar(menuBar);
    setLayout (new BorderLayout());
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    partList = toolBar.partList;  // easier if partList points to higher level class
    // A long dummy name sizes the list before pack, so the name field can copy that width below;
    // it is cleared again once the width is taken.
    partList.addPartName("Thisisaslongasitshouldbe");  // placeholder width constant
    partList.addItemListener(this);
    partList.addKeyListener(this);
    add("North",toolBar);
    add("Center",cardPanel);
	awtGroupNames[0] = "defaultAWTGroup";
        awtGroups[0] = new CheckboxGroup();
	swingGroupNames[0] = "defaultSwingGroup";
	swingGroups[0] = new SwingGroup();
    pack();  
    // On UnixWare the window is placed inside its own insets; elsewhere at the screen origin.
    if(System.getProperty("os.name").equals("UnixWare"))
        setLocation(getInsets().left, getInsets().top);
    else
        setLocation(0,0);  

    // Restores the bounds saved by dispose; any failure, such as missing settings, keeps the
    // packed size and position.
    try{
      if (AppContext.getSettings().composerRec != null)  {
        setBounds(AppContext.getSettings().composerRec);
        validate();
      }
    }catch(Exception e)  {
    } 
    toolBar.nameField.setPreferredSize(partList.getPreferredSize());
    partList.clearPartNames();  // drop the width placeholder

    registerReservedWords();

    try {
       // If the palette cannot be built the stack trace is printed and palette stays null, which
       // dispose checks before using it.
       palette = new ObjectPalette(this,AppContext.getSettings().palleteProp);
       try{
       // Registration with the IDE is optional; without a running IDE the exception is ignored and
       // the palette still appears.
       IdeApp.instance.getIDE().listeners.addElement(palette);
       }catch(Exception e)  {
       }

       add ("South", palette);
    }
    catch (Exception e) {
       e.printStackTrace();
    }
}

//-- save and load

public void save (ObjectOutputStream targetStream) throws IOException {
  // The write order here must match load exactly: header string, id 201, format version 4, layout
  // and two options, group name arrays, part count, each part, busyDepth, a 202 marker, then the
  // database object.
  try{
    targetStream.writeObject("Example Software's Simplicity for Java");
    targetStream.writeInt(201);      // Protocol ID
    targetStream.writeInt(4);        // file-format modifications
    targetStream.writeInt(layoutMode);    
    targetStream.writeInt(optionOne);
    targetStream.writeInt(optionTwo);
    targetStream.writeObject(awtGroupNames);
    targetStream.writeObject(swingGroupNames);
    targetStream.writeInt(parts.size());
    Enumeration list = parts.elements();
    while (list.hasMoreElements())  {
      ComposerPart p = (ComposerPart)list.nextElement();
      targetStream.writeInt(6001);  // marker, skipped on load
      // The type code lets PartFactory.create rebuild the right part class on load before the part
      // reads its own data.
      targetStream.writeInt(PartFactory.typeOf(p));   
      p.writeTo(targetStream);
    }

    targetStream.writeInt(busyDepth);
    targetStream.writeInt(202);
    targetStream.writeObject(database);
  }catch(Exception e)  {
    System.out.println("Problem writing file");
    e.printStackTrace();
    // Any failure, including an unchecked one from a part's writeTo, reaches the caller as an
    // IOException carrying the cause.
    throw new IOException("Problem writing file",e);
  }
}

public void load(ObjectInputStream sourceStream) {
   // Keeps busyDepth far above zero so refreshes triggered while parts are half-built do nothing;
   // it is replaced near the end of the load.
   busyDepth = 100;  // activate guard: no refresh until load complete
   ProgressDialog dlg = new ProgressDialog();
   dlg.setMessage("Opening " + fileName);
   dlg.setTitle("Opening " + fileName);
try{
   String appName = (String)sourceStream.readObject();
   int fileId = sourceStream.readInt();
   // Only the numeric id is checked; the leading header string is read and ignored.
   if (fileId != 201) throw new Exception("Not a Simplicity part file");
   int version = sourceStream.readInt();
   layoutMode = sourceStream.readInt();
   optionOne = sourceStream.readInt();
   optionTwo = sourceStream.readInt();   
   awtGroupNames = (String[])sourceStream.readObject();
   // Files of format version 1 have no Swing group names, so the default single group built in the
   // constructor stays in place.
   if (version > 1) 
		swingGroupNames = (String[])sourceStream.readObject();
   rebuildAwtGroups();
   rebuildSwingGroups();
   int count = sourceStream.readInt();    
   parts.removeAllElements();
   // Capacity is count plus 10 so a few parts can be added after loading before the vector grows.
   parts.ensureCapacity(count+10);
   for (int i=0;i<count;i++)  {
      int control = sourceStream.readInt();  // skips data
      int type = sourceStream.readInt();
      // The part is created with its list index i, which also names its card, matching the order
      // save wrote them.
      ComposerPart p = PartFactory.create(type,this,i);
      p.readFrom(sourceStream);  // p grows into full-blown part here
      parts.addElement(p);
      if (p instanceof Component) ((Component)p).addMouseListener(this); 
      if (type != 5002)  {  // type 5002 gets no property card
         cardPanel.add("card"+i,p.getProperties());
         // Parts stored with position -1 were in the recycle bin when saved, so they go back there
         // under their index.
         if (p.getPos()==-1)
              palette.addRecycledPart(p,i); 
         dlg.setStatus("rebuilding " + p.getName());
      }
   }
   dlg.setStatus("rebuilding name table");
   // partIndexes is not filled in the loop above; this call rebuilds both the list widget and that
   // mapping from parts.
   rebuildNameTable();  // ensure every part appears in window's pullDown
   dlg.setStatus("rebuilding symbol table");
   rebuildSymbols(); 
   pack();
   show();
   // Runs after show so refreshes act on displayed components; busyDepth is still high from the
   // start of load at this point.
   refreshParts();  // pickup values from partProperty Beans
   if (parts.elementAt(0) instanceof Component) palette.refresh();

   dlg.dispose();
   toFront();
   requestFocus();

   // Files older than version 3 carry no saved busyDepth, so the composer starts active with 0.
   if(version>2)
   	busyDepth = sourceStream.readInt();  // overwrites value set above
   else
   	busyDepth = 0;
   menuBar.activeItem.setState(busyDepth==0);
   // A version 4 file written by save holds the 202 marker and database object last; the marker is
   // read only to reach the object, which then gets its data mapping reattached.
   if (sourceStream.available()>0 && version > 3) {
      // database library object
      int marker = sourceStream.readInt();
      database = sourceStream.readObject();
      if (database != null)
         ((Database)database).activateDataMapping(this);
   }
}catch(Exception e)  {
  System.out.println("Problem reading file\n");
  System.out.println("Please report this error to support@vendor.example");
  System.out.println("If possible, include a copy of the stack trace below");
  System.out.println("and the Composer file which generated the message.\n");

  e.printStackTrace(System.out);
  dlg.dispose();
  // The dialog is closed before rethrowing so no progress window is left open; parts already read
  // stay in parts.
  throw new IllegalArgumentException("Problem reading file");
}

   // Runs only when no exception was thrown above, registering a servlet form with
   // ServletComposer.
   if (parts.elementAt(0) instanceof Servlet) {
       ServletComposer.add((Servlet)parts.elementAt(0));
    }  
 
}

//-- paint management

public void refreshParts() {
  busyDepth++;
  // Starts at 1 because the form at index 0 is refreshed last, after all its children.
  for(int i = 1; i<parts.size(); i++) {
    ComposerPart part = (ComposerPart)parts.elementAt(i);
    // Filler entries left by recycling are skipped; failures from a single part are ignored so the
    // rest still refresh.
    if (!(part instanceof NullPart)) {
        try{
            part.resetProperties();
            part.getVisual().refresh();
        }catch(Exception axe)  {
        }
    }
  }
  ComposerPart form = (ComposerPart)parts.elementAt(0);
  form.resetProperties();
  if (form instanceof Window) {
    // First showing puts the form just right of the composer: a composer at x 0 with width 600
    // puts the form at x 600, same y.
    if (firstShow) {
        ((Window)form).setLocation(
            getLocation().x+getSize().width,getLocation().y);
        firstShow = false;
    } 
    ((Window)form).show();
  }
  if (form instanceof WindowedPart) {
    if (firstShow) {
        ((WindowedPart)form).frame.setLocation(
            getLocation().x+getSize().width,getLocation().y);
        firstShow = false;
    } 
    ((WindowedPart)form).frame.show();   
  }  
  try{
     form.getVisual().refresh();
  }catch(NullPointerException zeroPointer){}  // getVisual may return null
  // Setting the selected checkbox again makes each AWT radio button's visible state agree with its
  // group's selection.
  for(int i=0;i<awtGroups.length;i++)   // force AWT radio-buttons to match data 
  {  Checkbox rb = awtGroups[i].getSelectedCheckbox();
     if (rb != null) rb.setState(true);
  }
  busyDepth--;
}

//--  EventManager utilities

public void rebuildSymbols() {
    busyDepth++; 
    // Rebuilds from nothing: the form is bound as "this", then every non-filler part under its own
    // name, so index 0 appears under both names.
    symbolTable.clear();
    ComposerPart form = (ComposerPart)parts.elementAt(0);
    EventManager namedForm = new EventManager("this");
    namedForm.addBinding(new 
            ClassBinding(form.getClazz(),form.getPart()) ); 
    symbols.add(namedForm);
    Enumeration list = parts.elements();
    while(list.hasMoreElements()) {
       ComposerPart codePart = (ComposerPart)list.nextElement();
       if (!(codePart instanceof NullPart)){
           // Parts without an event manager throw NullPointerException here, which is ignored so
           // they are still registered as symbols.
           try{ codePart.getEvents().rebuild();
           }catch(NullPointerException zeroPointer){
           }
           EventManager namedPart = new EventManager(codePart.getName());
           namedPart.addBinding(new 
            ClassBinding(codePart.getClazz(),codePart.getPart()) ); 
           symbols.add(namedPart);
       }
    }
    // Clearing the table also drops group symbols, so both group sets are rebuilt and registered
    // again here.
    rebuildAwtGroups();
    rebuildSwingGroups();

    busyDepth--;
}

//-- Create/delete parts

public void dispose() {
  busyDepth++;
  // Window bounds are stored in settings so the next composer opens at the same place; palette
  // bounds only when it is visible.
  AppContext.getSettings().composerRec = getBounds();
  if (palette != null && palette.paletteWindow.isVisible())
     AppContext.getSettings().paletteRec = palette.paletteWindow.getBounds();
  try{
    IdeApp.instance.getIDE().listeners.removeElement(palette);
  }catch(Exception e)  {
  }
  if (palette != null) palette.paletteWindow.dispose();
  if (codeWriter != null) codeWriter.dispose();
  Object form = parts.elementAt(0);
  if(form instanceof Window) ((Window)form).dispose();
  if(form instanceof WindowedPart) ((WindowedPart)form).frame.dispose();
  if (form instanceof Servlet) ServletComposer.remove((Servlet)form);
  // Designed windows and the palette are closed before the composer itself; the part list and
  // cards are emptied afterward.
  super.dispose();
  if (palette != null) palette.parentWindow = null;
  palette = null;

  cardPanel.removeAll();
  parts.removeAllElements();
  if (database != null) ((Database)database).deactivateDataMapping();
  if (databaseWindow != null) ((DatabaseToolFrame)databaseWindow).dispose();
}

/**
 * Builds the part chosen in the palette and returns its index in parts, or -1 when the palette
 * name matches no known part.
 */
public int createPart() {
    int count = parts.size();
    String partName = palette.getSelectedName();
    ComposerPart newPart;
    // Recycle bin entries are named "recycled" plus the part index; the 8 characters of that
    // prefix are cut, so "recycled3" restores and shows parts[3] without creating anything.
    if (partName.startsWith("recycled")) { 
        palette.removeSelectedPart();
        int partNumber = Integer.parseInt(partName.substring(8));
        showPart((ComposerPart)parts.elementAt(partNumber));
        return partNumber;
    } else if (partName.startsWith("bean")) {         
        // Bean entries carry a class name after the 4-character "bean" prefix.
        newPart = new BeanPart(this,count,partName.substring(4));
    } else if (partName.equals("Button")) {
        newPart = new ButtonPart(this,count);
    } else if (partName.equals("Label")) {
        newPart = new LabelPart(this,count);
    } else if (partName.equals("Checkbox")) {
        newPart = new CheckboxPart(this,count);
    } else if (partName.equals("Radio")) {
        newPart = new RadioPart(this,count);
    } else if (partName.equals("TextField")) {
        newPart = new TextFieldPart(this,count);
    } else if (partName.equals("TextArea")) {
        newPart = new TextAreaPart(this,count);
    } else if (partName.equals("Listbox")) {
        newPart = new ListboxPart(this,count);
    } else if (partName.equals("Choice")) {
        newPart = new ChoicePart(this,count);
    } else if (partName.equals("Scrollbar")) {
        newPart = new ScrollbarPart(this,count);
    } else if (partName.equals("Border")) {
        newPart = new BorderPart(this,count);
    } else if (partName.equals("Grid")) {
        newPart = new GridPart(this,count);
    } else if (partName.equals("GridBag")) {
        newPart = new GridBagPart(this,count);
    } else if (partName.equals("Flow")) {
        newPart = new FlowPart(this,count);
    } else if (partName.equals("Left")) {
        newPart = new LeftPart(this,count);
    } else if (partName.equals("Bottom")) {
        newPart = new BottomPart(this,count);
    } else if (partName.equals("Scroll")) {
        newPart = new ScrollPart(this,count);
    } else if (partName.equals("Card")) {
        newPart = new CardPart(this,count);
    } else if (partName.equals("Tabbed")) {
        newPart = new TabbedPart(this,count);
    } else if (partName.equals("Absolute")) {
        newPart = new AbsolutePart(this,count);
    } else if (partName.equals("Spacer")) {
        newPart = new SpacerPart(this,count);
    } else if (partName.equals("Validated")) {
        newPart = new ValidatedPart(this,count);
    } else if (partName.equals("ImageButton")) {
        newPart = new ImageButtonPart(this,count);
    } else if (partName.equals("ImageCanvas")) {
        newPart = new ImageCanvasPart(this,count);
    } else if (partName.equals("WrapLabel")) {
        newPart = new WrapLabelPart(this,count);
    } else if (partName.equals("Flyer")) {
        newPart = new FlyerPart(this, count);
    } else if (partName.equals("ProgressBar")) {
        newPart = new ProgressBarPart(this, count);
    } else if (partName.equals("GroupBox")) {
        newPart = new GroupBoxPart(this, count);
    } else if (partName.equals("Animator")) {
        newPart = new AnimatorPart(this, count);
    } else if (partName.equals("Sizer")) {
        newPart = new SizerPart(this, count);
    } else if (partName.equals("JButton")) {
        newPart = new JButtonPart(this, count);
    } else if (partName.equals("JToggleButton")) {
        newPart = new JToggleButtonPart(this, count);
    } else if (partName.equals("JCheckBox")) {
        newPart = new JCheckBoxPart(this, count);
    } else if (partName.equals("JRadioButton")) {
        newPart = new JRadioButtonPart(this, count);
    } else if (partName.equals("JLabel")) {
        newPart = new JLabelPart(this, count);
    } else if (partName.equals("JComboBox")) {
        newPart = new JComboBoxPart(this, count);
    } else if (partName.equals("JList")) {
        newPart = new JListPart(this, count);
    } else if (partName.equals("JSlider")) {
        newPart = new JSliderPart(this, count);
    } else if (partName.equals("JScrollBar")) {
        newPart = new JScrollBarPart(this, count);
    } else if (partName.equals("JProgressBar")) {
        newPart = new JProgressBarPart(this, count);
    } else if (partName.equals("JTextField")) {
        newPart = new JTextFieldPart(this, count);
    } else if (partName.equals("JPasswordField")) {
        newPart = new JPasswordFieldPart(this, count);
    } else if (partName.equals("JScrollPane")) {
        newPart = new JScrollPanePart(this, count);
    } else if (partName.equals("JTextArea")) {
        newPart = new JTextAreaPart(this, count);
    } else if (partName.equals("JEditorPane")) {
        newPart = new JEditorPanePart(this, count);
    } else if (partName.equals("JTextPane")) {
        newPart = new JTextPanePart(this, count);
    } else if (partName.equals("JSplitPane")) {
        newPart = new JSplitPanePart(this, count);
    } else if (partName.equals("JTabbedPane")) {
        newPart = new JTabbedPanePart(this, count);
    } else if (partName.equals("JToolBar")) {
        newPart = new JToolBarPart(this, count);
    } else if (partName.equals("JTree")) {
        newPart = new JTreePart(this, count);
    } else if (partName.equals("JTable")) {
        newPart = new JTablePart(this, count);
    } else if (partName.equals("MenuBar")) {
        newPart = new MenuBarPart(this,count);
    } else if (partName.equals("MenuItem")) {
        newPart = new MenuItemPart(this,count);
    } else if (partName.equals("CheckBoxMenuItem")) {
        newPart = new CheckBoxMenuItemPart(this,count);
    } else if (partName.equals("RadioButtonMenuItem")) {
        newPart = new RadioButtonMenuItemPart(this,count);
    } else if (partName.equals("Menu")) {
        newPart = new MenuPart(this,count);
    } else if (partName.equals("Separator")) {
        newPart = new SeparatorPart(this, count);
    } else 
        return -1;

    // Position -1 marks a part not placed in any container, the same mark removePart and the
    // recycle bin use.
    newPart.setPos(-1);  // Initially not attached to any higher-level container
    try{
      ((Component)newPart).validate();   // update visual appearance
    }catch(ClassCastException ignore){}   // No visual component for servlet
    addPart(newPart);  // Calls pack()
    // count was the size before addPart appended, so it is the new part's index.
    return count;
} 

/**
 * Appends the part, gives it a list row, a card, a mouse listener and a symbol, then selects it;
 * its index becomes size minus 1.
 */
public void addPart(ComposerPart builtPart) {
    parts.addElement(builtPart);
    partList.addPartName(builtPart.getName());
    int number = parts.size()-1;
    partIndexes.addElement(new Integer(number));
    // The card name uses the parts index, matching the names showPart looks up.
    cardPanel.add("card"+number,builtPart.getProperties());
    if (builtPart instanceof Component)
        ((Component)builtPart).addMouseListener(this);
    showPart(builtPart);  
    pack();  
    EventManager newPart = new EventManager(builtPart.getName());
    newPart.addBinding(new ClassBinding(builtPart.getClazz(),builtPart.getPart()));
    symbols.add(newPart);
}

/**
 * Shows the card of the given part and selects its row, found by looking its parts index up in
 * partIndexes.
 */
public void showPart(ComposerPart selectedPart) {
    if (selectedPart == null)
        System.out.println("Error 78: main.showPart(null)");
    cardPanel.requestFocus();
    int apartIndex = parts.indexOf(selectedPart);
    cardLayout.show(cardPanel,"card"+apartIndex);
    partList.selectPosition(partIndexes.indexOf(new Integer(apartIndex)));   
}

//-- event management

public void actionPerformed(ActionEvent ae) {
   // The first chain handles toolbar and menu commands that work on the parts; the separate chain
   // below handles database and server commands.
   if (ae.getSource() == toolBar.previewButton || ae.getSource() == menuBar.previewItem)  {
        previewCode();

   } else if (ae.getSource() == toolBar.emptyBinButton || ae.getSource() == menuBar.emptyBinItem)  {
        emptyRecycleBin();

   }else if (ae.getSource() == toolBar.removeButton || ae.getSource() == menuBar.removeItem)  { 
        removePart();
   }
   else if (ae.getSource() == menuBar.exportItem)  { 
        exportCodeToFile();
   }
   else if (ae.getSource() == menuBar.commandWindowItem)  { 
        CommandWindow cw = new CommandWindow(symbolTable,symbolContext,evaluator);
   }
   else if (ae.getSource() == menuBar.hideEmptyPanelsItem)  { 
        // After panels that hold nothing are hidden, the form is packed so its layout shrinks
        // around them.
        Enumeration e = parts.elements();
        while (e.hasMoreElements()) {
           Object next = e.nextElement();
           if (next instanceof ContainerPart)
                ((ContainerPart)next).hideEmptyPanels();
        }
        ((ComposerPart)parts.elementAt(0)).pack();
   }
   if (ae.getSource() == menuBar.databaseItem) {
      if (database == null)
                    database = new Database();
      if (databaseWindow == null)
                    databaseWindow = new DatabaseToolFrame((Database)database,this);
      ((DatabaseToolFrame)databaseWindow).show();
   } else if(ae.getSource() == menuBar.activateMappingItem) { 
                if (database != null)
                    ((Database)database).activateDataMapping(this);
   } else if (ae.getSource() == menuBar.deactivateMappingItem) { 
                if (database != null)
                    ((Database)database).deactivateDataMapping();
   }else if (ae.getSource() == menuBar.startServerItem) {
      // Under Java 1.1 on Windows the server is launched as a separate process through jre.exe
      // with the config file path; elsewhere it runs inside this VM.
      if (System.getProperty("os.name").startsWith("Windows") 
          && System.getProperty("java.version").startsWith("1.1")) {
         try {
            File jreApp = new File(new File(System.getProperty("java.home"),"bin"),"jre.exe");
            File iniPath = new File(AppContext.getConfigDirectory(),"pointbase.ini");
            String[] executable = {jreApp.getCanonicalPath(), "-Dpointbase.ini=" + iniPath.getCanonicalPath(),
                "-cp", System.getProperty("java.class.path"), "com.pointbase.net.netServer", "/win"};
            Runtime.getRuntime().exec(executable);
         } catch(Exception x) {
            MessageBox mb = new MessageBox( this, "Pointbase Demonstration Server",
                "The Pointbase netServer could not be started.", new String[] {"","Ok"});
         } catch (Throwable x) {
         }
      } else {
         // The static field makes the in-process server start at most once per VM, on port 9092,
         // whichever composer window asks first.
         if (netServer == null) {
            netServer srv = new com.pointbase.net.netServer();
            srv.startServer(9092);
            netServer = srv;
            MessageBox mb = new MessageBox( this, "Pointbase Demonstration Server",
                "The Pointbase netServer has been started.", new String[] {"","Ok"});
         } else {
               MessageBox mb = new MessageBox( this, "Pointbase Demonstration Server",
                  "The Pointbase netServer was already started.", new String[] {"","Ok"});
         }
      }
   }
}

/**
 * Writes the generated source to a file named after the form, in the folder of sourceFile, which
 * must already be set.
 */
public void exportCodeToFile()  {
    ComposerPart primary = (ComposerPart)parts.elementAt(0); 
    JavaSourceWriter source = new JavaSourceWriter(
        new File(sourceFile.getParent(),primary.getName()+".java"));
    if (layoutMode < 1) source.useCommonImports = true;
    primary.generateCode(source);
    if (database != null) ((Database)database).generateCode(source,this);
    // The form's code leaves its class open so database code can be added inside it; this closes
    // the class.
    source.addNestedLine("}");
    source.save();
}   

/**
 * Generates the same source as exportCodeToFile but shows it in the code window instead of saving
 * it.
 */
public void previewCode()  {
    ComposerPart primary = (ComposerPart)parts.elementAt(0); 
    JavaSourceWriter source = new JavaSourceWriter(
        new File(sourceFile.getParent(),primary.getName()+".java"));
    if (layoutMode < 1) source.useCommonImports = true;
    primary.generateCode(source);
    if (database != null) ((Database)database).generateCode(source,this);
    source.addNestedLine("}");
    codeWriter.showSource(primary.getName(),source.toSource());
}   

public void dumpParts() {
    System.out.println("Vector parts contains "+parts.size()+" items");
    for(int i=0; i< parts.size();i++){
        System.out.println( ((ComposerPart)parts.elementAt(i)).getName() );
    }
}

public void itemStateChanged(ItemEvent ie) {
   if (ie.getSource() == partList) {
      int listIndex = partList.getSelectedPosition();
      // Maps the selected list row to its parts index through partIndexes, since filler entries
      // make the two differ.
      int cardNumber = ((Integer)partIndexes.elementAt(listIndex)).intValue();
      showPart( (ComposerPart)parts.elementAt(cardNumber) );
   }else if (ie.getSource() == menuBar.activeItem)  { 
      // Turning the active item off sets busyDepth to 1, which marks the composer as not
      // functioning.
      busyDepth = menuBar.activeItem.getState()? 0 : 1;  // nonzero means not functioning
   }
}

/**
 * Moves the selected part to the recycle bin and detaches it from its container; it keeps its
 * parts entry and card so createPart can restore it.
 */
public void removePart() {
   int listIndex = partList.getSelectedPosition();
   if (listIndex < 0) return;
   int cardNumber = ((Integer)partIndexes.elementAt(listIndex)).intValue();
   ComposerPart hit = (ComposerPart)parts.elementAt(cardNumber);
   // A part already at position -1 is in the bin or unplaced, so nothing is done.
   if (hit.getPos() < 0) return;  // ignore selected parts that have been recycled
   palette.addRecycledPart(hit,cardNumber);

   // Only the first container that claims the part as a child detaches it.
   for(int i=0;i<parts.size();i++)
   {  Object o = parts.elementAt(i);
      if (o instanceof ContainerPart)
      {  if (((ContainerPart)o).isChild(cardNumber))
         {  ((ContainerPart)o).removePart((Component)hit); 
            break;
         }
      }
   }
   hit.setPos(-1);
}

/**
 * Permanently replaces every binned part with a filler after the user confirms, then rebuilds
 * names and symbols without them.
 */
private void emptyRecycleBin(){
    String message = 
        "Are you sure that you want to delete the contents of the Recycling Bin?";
    String title = "Empty Recycling Bin";
    String[] buttonLabels = {
        "result","Yes","No"};  // [0] holds return value
    MessageBox ok = new MessageBox(this,title,message,buttonLabels);
    // MessageBox writes the chosen label into entry 0, so this test depends on the "result" slot
    // being replaced.
    if (buttonLabels[0].equals("Yes")) {
        String[] stale = palette.takeRecycledNames();
        for(int loop=0; loop < stale.length; loop++)  {
            recyclePart((ComposerPart)parts.elementAt(
                Integer.parseInt( stale[loop].substring(8))));
        }
        rebuildNameTable();
        rebuildSymbols();
    }
    showPart((ComposerPart)parts.elementAt(0));
}

/**
 * Children are recycled first, depth first, then the part itself is swapped for a NullPart so
 * other parts keep their indices and card names.
 */
private void recyclePart(ComposerPart doomed){
    if (doomed instanceof Container)
        recycleChildren((Container)doomed);
    int doomedIndex = parts.indexOf(doomed);
    // A part reached both as a child and as a bin entry is already a filler, so indexOf finds
    // nothing and the call stops.
    if (doomedIndex < 0) return;  // Don't remove part twice
    parts.removeElementAt(doomedIndex); 
    parts.insertElementAt(new NullPart(),doomedIndex);   // Fill the gap           
    cardPanel.remove(doomed.getProperties());
}

private void recycleChildren(Container c){  
   Component[] kinder = c.getComponents();
   for (int k=0; k<kinder.length;k++) {
     if(kinder[k] instanceof ComposerPart)
        recyclePart((ComposerPart)kinder[k]);
     else if (kinder[k] instanceof Container)
        recycleChildren((Container)kinder[k]);
   }
   // Swing menus keep items as sub-elements rather than components, so those are walked as well.
   if (c instanceof MenuElement) {
        MenuElement me = (MenuElement)c;
        MenuElement[] sub = me.getSubElements();
        for (int k2=0; k2<sub.length; k2++) {
            if (sub[k2] instanceof ComposerPart)
                recyclePart((ComposerPart)sub[k2]);
            else if(sub[k2] instanceof Container)
                recycleChildren((Container)sub[k2]);
        }
        return;
   }
}

/**
 * Returns the first part with this name whose underlying object is a Component, or null when none
 * matches.
 */
public Component findPartByName(String name) {
   int count = parts.size();
   for(int i=0;i<count;i++) {
     ComposerPart part = (ComposerPart)parts.elementAt(i);
     if (name.equals(part.getName()))  {
        if (part.getPart() instanceof Component)
            return (Component)part.getPart();
     }
   }
   return null;
}

private void rebuildNameTable() {
    int count = parts.size();
    partList.clearPartNames();   // clears List widget
    partIndexes.removeAllElements();
    for(int i=0; i < count; i++) {
      ComposerPart part = (ComposerPart)parts.elementAt(i);
      // Entries named "LaNullPart" get no row, which keeps partIndexes aligned with the list.
      if (!part.getName().equals("LaNullPart"))   {
         partList.addPartName(part.getName());  
         partIndexes.addElement(new Integer(i));
      }
   }
}

/**
 * Renames the selected part unless the new name is already a symbol or a reserved word; a rejected
 * name is shown in red.
 */
public void renamePart(RenamableLabel partName)  {
    int hit = partList.getSelectedPosition();
    if (hit < 0)return;
    String newName = partName.getEnteredName();
    String oldName = partList.getSelectedPartName();
    if (newName.equals(oldName))
        return;
    if (symbols.entries.containsKey(newName) || reservedWords.containsKey(newName)) {
        partName.setForeground(Color.red); 
        partName.repaint();
        return;
    } else {
        partName.setForeground(SystemColor.windowText);
        partName.repaint();
        partList.replacePartName(newName,hit);
        // The symbol entry is moved under the new key so existing bindings follow the rename.
        EventManager em = (EventManager)symbols.entries.remove(oldName);
        em.rename(newName);
        symbols.entries.put(newName,em);
    }
}

/**
 * Compares by identity with each part's underlying object; returns null when none matches.
 */
public ComposerPart findPartByPart(Object part)  {
   Enumeration element = parts.elements();
   ComposerPart hit;
   while (element.hasMoreElements()) {
      hit = (ComposerPart)element.nextElement();
      if (part == hit.getPart() )
         return hit;
   }
   return null;
}

public void showNewPanelDialog(){
    new NewPanelDialog(this);
   // Runs after the dialog call returns, so groups it may have added to the name arrays get new
   // group objects.
   rebuildAwtGroups();
   toFront();
}

public void showNewWindowDialog(){
    new NewWindowDialog(this);
    rebuildSwingGroups();
    toFront();  
}


/**
 * Replaces every CheckboxGroup with a new one per name and registers each as a symbol; radio parts
 * then refresh so they join the new objects.
 */
public void rebuildAwtGroups(){
    awtGroups = new CheckboxGroup[awtGroupNames.length];
    for (int x=0;x<awtGroupNames.length;x++) {
	awtGroups[x] = new CheckboxGroup();
        EventManager newPart = new EventManager(awtGroupNames[x]);
        newPart.addBinding(
            new ClassBinding(awtGroups[x].getClass(),awtGroups[x]));
        symbols.add(newPart);
    }

	// Handle refresh radioButton group membership
	for (int x=0;x<parts.size();x++) {
		if (parts.elementAt(x) instanceof RadioPart) {
			((RadioPart)parts.elementAt(x)).refreshGroup();
		}
	}	
    
}

/**
 * Old Swing groups are cleared before the array is replaced; each new group takes its name and a
 * symbol, and refreshable parts then pick them up.
 */
public void rebuildSwingGroups() {
	for (int x=0; x<swingGroups.length; x++) {
		swingGroups[x].clear();
	}
	swingGroups = new SwingGroup[swingGroupNames.length];
    for (int x=0;x<swingGroupNames.length;x++) {
	swingGroups[x] = new SwingGroup();
	swingGroups[x].name = swingGroupNames[x];

        EventManager newPart = new EventManager(swingGroupNames[x]);
        newPart.addBinding(
            new ClassBinding(swingGroups[x].getClass(),swingGroups[x]));
        symbols.add(newPart);
    }

	Enumeration list = parts.elements();
	while(list.hasMoreElements()) {
		Object o = list.nextElement(); 
		if (o instanceof Refreshable)  {
			((Refreshable)o).refresh();
		}
	}
}

//-- KeyListener methods

public void keyPressed(KeyEvent e) {}
public void keyReleased(KeyEvent e) {}
public void keyTyped(KeyEvent e) {
  // Typing 'd' in the part list prints the part names and the symbol map to standard output.
  if (e.getKeyChar() == 'd') {
      dumpParts();  // dbg
      symbols.dump();
  }
}


//-- MouseListener methods

public void mouseEntered(MouseEvent e) {
}
public void mouseExited(MouseEvent e) {
}
public void mouseClicked(MouseEvent e) {
}
public void mouseReleased(MouseEvent e) {
}

/**
 * Walks from the pressed component up its parents until a WindowedPart or the top, acting on the
 * first ComposerPart found.
 */
public void mousePressed(MouseEvent e) {
Component component = (Component)e.getSource();

    while (component != null && !(component instanceof WindowedPart)) {
        if (component instanceof ComposerPart) {
            // Any modifier key, the second or third button, or a popup trigger opens the part's
            // popup menu at the press point; a plain press selects the part.
            if ((e.getModifiers() & InputEvent.META_MASK) != 0     ||
                (e.getModifiers() & InputEvent.ALT_MASK) != 0      || 
                (e.getModifiers() & InputEvent.SHIFT_MASK) != 0    ||
                (e.getModifiers() & InputEvent.BUTTON3_MASK) != 0  ||
                (e.getModifiers() & InputEvent.CTRL_MASK) != 0     ||
                (e.getModifiers() & InputEvent.BUTTON2_MASK) != 0  || 
                e.isPopupTrigger()) {
                popupHandler.showPopup((Component)e.getSource(),e.getX(),e.getY());
            } else {
                showPart ((ComposerPart)component); 
            }
            break;
        }
        component = component.getParent();
    } 

}

/**
 * Java keywords plus "java", which renamePart refuses as part names.
 */
private void registerReservedWords(){

reservedWords.put("abstract",reservedMarker);
reservedWords.put("boolean",reservedMarker);
reservedWords.put("break",reservedMarker);
reservedWords.put("byte",reservedMarker);
reservedWords.put("case",reservedMarker);
reservedWords.put("catch",reservedMarker);
reservedWords.put("char",reservedMarker);
reservedWords.put("class",reservedMarker);
reservedWords.put("const",reservedMarker);
reservedWords.put("continue",reservedMarker);
reservedWords.put("default",reservedMarker);
reservedWords.put("do",reservedMarker);
reservedWords.put("double",reservedMarker);
reservedWords.put("else",reservedMarker);
reservedWords.put("extends",reservedMarker);
reservedWords.put("false",reservedMarker);
reservedWords.put("final",reservedMarker);
reservedWords.put("finally",reservedMarker);
reservedWords.put("float",reservedMarker);
reservedWords.put("for",reservedMarker);
reservedWords.put("goto",reservedMarker);
reservedWords.put("if",reservedMarker);
reservedWords.put("implements",reservedMarker);
reservedWords.put("import",reservedMarker);
reservedWords.put("instanceof",reservedMarker);
reservedWords.put("int",reservedMarker);
reservedWords.put("interface",reservedMarker);
reservedWords.put("java",reservedMarker);
reservedWords.put("long",reservedMarker);
reservedWords.put("native",reservedMarker);
reservedWords.put("new",reservedMarker);
reservedWords.put("null",reservedMarker);
reservedWords.put("package",reservedMarker);
reservedWords.put("private",reservedMarker);
reservedWords.put("protected",reservedMarker);
reservedWords.put("public",reservedMarker);
reservedWords.put("return",reservedMarker);
reservedWords.put("short",reservedMarker);
reservedWords.put("static",reservedMarker);
reservedWords.put("super",reservedMarker);
reservedWords.put("switch",reservedMarker);
reservedWords.put("synchronized",reservedMarker);
reservedWords.put("this",reservedMarker);
reservedWords.put("throw",reservedMarker);
reservedWords.put("throws",reservedMarker);
reservedWords.put("transient",reservedMarker);
reservedWords.put("true",reservedMarker);
reservedWords.put("try",reservedMarker);
reservedWords.put("void",reservedMarker);
reservedWords.put("volatile",reservedMarker);
reservedWords.put("while",reservedMarker);

}

}
