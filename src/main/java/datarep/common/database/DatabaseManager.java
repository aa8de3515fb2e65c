package datarep.common.database;

import java.awt.Choice;
import java.awt.Component;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class provides relatively generic functionality for managing
 * a database connection, its queries, associated GUI
 * components and all the internals of processing GUI actions (such
 * as all the components user's interaction).  The class consists of
 * several pieces that have to be set before it starts working:
 * <p>
 *
 * <ul>
 * <li>Control components and their actions that will be used to trigger
 *     different events of the DatabaseManager brain (such as button presses);
 * <li>Named queries whose text is executed and which
 *     store the result of each query;
 * <li>Bindings between components (list, text field, combo-box, etc) and
 *     queries to define what query result will go where;
 * </ul>
 * <p>
 *
 * When a working instance of DatabaseManager is created, it will also
 * manage the JDBC connection (such as establish connection, close it,
 * commit or roll back changes, etc).
 * <p>
 */

public class DatabaseManager implements Runnable {

    public static final String EXECUTE = "< Execute Statement >";
    public static final String FIRST   = "< Goto First Record >";    
    public static final String LAST    = "< Goto Last Record >";    
    public static final String NEXT    = "< Goto Next Record >";    
    public static final String PREVIOUS= "< Goto Previous Record >";    
    public static final String ROWSELECTION = "< Goto Specific Record >";
    public static final String CLEAR   = "< Clear All Fields >";
    public static final String OPEN    = "< Open Connection >";
    public static final String CLOSE   = "< Close Connection >";
    public static final String COMMIT  = "< Commit Changes >";
    public static final String ROLLBACK= "< Rollback Changes >";

    String driverString;
    String url;
    
    boolean readonly = false; // Readwrite database access
    boolean autocommit = true; // Commit automatically

    private Driver driver; // JDBC driver for DBMS access
    private Connection connection; // JDBC connection
    QueryList         queryList    = new QueryList();    

    Vector itemParts = new Vector();
    Vector actionParts = new Vector();
    
    Vector commandQueue = new Vector();
    private Properties properties = new Properties(); // Initial connection properties
    private Hashtable substitutes = new Hashtable(); // Connection properties taken from GUI components

    private SelectionCommandListener selectionCommandListener = new SelectionCommandListener();
    private ActionCommandListener actionCommandListener = new ActionCommandListener();
    
    private boolean busy = false;
    private boolean disposed = false; // The worker ends once disposed and its queue is empty
    static Class actionListenerClass;

    public DatabaseManager(String driver, String url) {
        this.driverString = driver;
        this.url = url;
        new Thread(this).start();
    }

    public void setReadOnly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setAutoCommit(boolean autocommit) {
        this.autocommit = autocommit;        
    }

    /**
     * Adds static JDBC connection property.
     * @param name     name of the property.
     * @param property value of the property.
     *
     */

    public void addProperty(String name, String property) {
        properties.put(name, property);
    }
    

    /**
     * Adds GUI component value dependent JDBC connection property.
     * This will make environment dependent initialization of the
     * properties to be dependent on some arbitrary GUI component
     * (such as user name TextField).
     *
     * @param name      name of the property.
     * @param component GUI component containing the value of the property.
     *
     */

    public void addProperty(String name, Component component) {
        substitutes.put(name, component);
    }

    /**
     * Adds a named query.
     *
     * @param queryName name of the query (must be unique).
     * @param queryText the text of the query itself.
     *
     */

    public void addQuery(String queryName, String queryText) {
        FormTemplate query = new FormTemplate();
        query.name     = queryName;        
        query.template = queryText;
        queryList.addQuery(query);
    }

    /**
     * Relates visual GUI component to the result of a specified query.
     *
     * @param queryName name of the query previously added via addQuery call.
     * @param itemName  name of the item within the query.
     * @param component GUI component bound to the item.
     *
     */
    
    public void addMapping(String queryName, String itemName, Component component) {
        FormTemplate query = queryList.findByName(queryName);
        if (query == null) return;
        ControlBinding item = query.createItem(itemName, component);
        if (item instanceof ActionBinding) {
            if (!actionParts.contains(component)) {
                actionParts.addElement(component);
                try {
                    component.getClass()
                             .getMethod
                                ("addActionListener",
                                 new Class[] { actionListenerClass != null ? actionListenerClass :
                                    (actionListenerClass = classForName("java.awt.event.ActionListener")) })
                             .invoke
                                (component,
                                 new Object [] { actionCommandListener });
                } catch (Exception ex) {}
                return;
            }
        }
        if (item instanceof SelectionBinding) {
            if (!itemParts.contains(component)) {
                itemParts.addElement(component);
                if (component instanceof List) {
                    ((List)component).addItemListener(selectionCommandListener);
                } else
                if (component instanceof Choice) {
                    ((Choice)component).addItemListener(selectionCommandListener);
                } else
                if (component instanceof JComboBox) {
                    ((JComboBox)component).addActionListener(selectionCommandListener);
                } else
                if (component instanceof JList) {
                    ((JList)component).addListSelectionListener(selectionCommandListener);
                } else
                if (component instanceof JTable) {
                    ((JTable)component).getSelectionModel().addListSelectionListener(selectionCommandListener);
                }
           }
        }
    }

    public void run() {
        while (true) {
            try {
                synchronized (this) {
                    while (commandQueue.isEmpty()) {
                        if (disposed) return;
                        try {
                            wait();
                        } catch (InterruptedException ex) {}
                    }
                }
                busy = true;
                CommandRequest request = (CommandRequest)commandQueue.elementAt(0);
                commandQueue.removeElementAt(0);

                if (request.command.equals(EXECUTE)) {
                    processExecute(request.query);
                } else
                if (request.command.equals(ROWSELECTION)) {
                    processGotoRow(request.query, request.row);
                } else
                if (request.command.equals(FIRST)) {
                    processFirst(request.query);
                } else
                if (request.command.equals(LAST)) {
                    processLast(request.query);
                } else
                if (request.command.equals(NEXT)) {
                    processNext(request.query);
                } else
                if (request.command.equals(PREVIOUS)) {
                    processPrevious(request.query);
                } else
                if (request.command.equals(CLEAR)) {
                    clear(request.query);
                } else
                if (request.command.equals(OPEN)) {
                    open();
                } else
                if (request.command.equals(CLOSE)) {
                    close();
                } else
                if (request.command.equals(COMMIT)) {
                    commit();
                } else
                if (request.command.equals(ROLLBACK)) {
                    rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            busy = false;
        }
    }

    public void postCommand(CommandRequest request) {
        if (busy) return;
        commandQueue.addElement(request);
        synchronized (this) {
            notify();
        }
    }
    
    /**
     * Operation that queries the properties stored in GUI fields, then
     * tries to establish JDBC connection. If successful must be issued
     * prior to any further calls to DatabaseManager object.
     *
     */
    
    public void openConnection() {
        postCommand(new CommandRequest(OPEN));
    }
    
    /**
     * Closes JDBC connection. It's a very good idea to always call this
     * before finishing app or reopening connection elsewhere.
     *
     */

    public void closeConnection() {
        postCommand(new CommandRequest(CLOSE));
    }

    // Unprotected underlying operations

    private Properties createProperties() {
        Properties props = (Properties)properties.clone();
        Enumeration e = substitutes.keys();
        while (e.hasMoreElements()) {
            String name = (String)e.nextElement();
            ControlBinding binding = new ControlBinding();
            binding.component = (Component)substitutes.get(name);
            props.put(name, binding.getComponentText());
        }
        return props;
    }

    private void open() {
        // Close connection to current database.
        try {
            if (connection != null) connection.close();
        } catch (Exception ex) {}
        // Attempt to load JDBC driver.
        try {
            Class.forName(driverString).newInstance();
        } catch (Exception ex) {
            error("Could not load JDBC driver: " + driverString);
        }
        // Open connection.
        try {
            connection = DriverManager.getConnection(url, createProperties());
            if (connection == null) {
                error("Could not connect to " + url);
                return;
            }
        } catch(Exception ex) {
            error(ex.getMessage());
            return;
        }
        // Setup connection.
        try {
            connection.setReadOnly(readonly);
        } catch (SQLException ex) {
            error(ex.getMessage());
        }
        // Setup connection.
        try {
            connection.setAutoCommit(autocommit);
        } catch (SQLException ex) {
            error(ex.getMessage());
        }
    }

    private void close() {
        if (connection == null) return;
        try {
            connection.close();
        } catch(Exception ex) {
            error(ex.getMessage());
        }
        connection = null;
    }

    public void dispose() {
        closeConnection();
        removeAllMappings();
        synchronized (this) {
            disposed = true;
            notify();
        }
    }

    public void removeAllMappings() {
        for (Enumeration parts = actionParts.elements(); parts.hasMoreElements(); ) {
            try {
                Object part = parts.nextElement();
                part.getClass()
                    .getMethod
                       ("removeActionListener",
                        new Class[] { actionListenerClass != null ? actionListenerClass :
                           (actionListenerClass = classForName("java.awt.event.ActionListener")) })
                    .invoke
                       (part,
                        new Object [] { actionCommandListener });
            } catch (Exception ex) {}
        }
        itemParts.removeAllElements();
        actionParts.removeAllElements();
        properties.clear();
        substitutes.clear();
        queryList.removeAllElements();
    }
        
    private void commit() {
        if (connection == null) return;
        try {
            connection.commit();
        } catch(Exception ex) {
            error(ex.getMessage());
        } 
    }

    private void rollback() {
        if (connection == null) return;
        try {
            connection.rollback();
        } catch(Exception ex) {
            error(ex.getMessage());
        }
    }

    /**
     * Method that is called to report errors to the app, default implementation
     * is to print them on standard output stream.
     *
     * @param message error message.
     *
     */
    
    public void error(String message) {
        if (message != null && !message.trim().equals("")) {
            System.out.println(message);
        }
    }
    
    private void processExecute(FormTemplate query) {
        PreparedStatement statement = null;
        try {
            if (connection == null || connection.isClosed()) {
                throw new Exception("Database connection is closed");
            }
            if (query.template == null) {
                throw new Exception("Empty SQL statement");
            }
            clear(query);
            Vector values = new Vector();
            statement = connection.prepareStatement(query.expand(values));
            for (int i = 0; i < values.size(); i++) {
                statement.setString(i+1, (String)values.elementAt(i));
            }
            ResultSet rs = statement.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            query.columns = new String[cols];
            for(int i = 0; i < cols; i++) {
                query.columns[i] = md.getColumnName(i+1);
            }
            Vector rows = new Vector();
            while (rs.next()) {
                String row[] = new String[cols];
                for(int i = 0; i < cols; i++) {
                    row[i] = rs.getString(i+1);
                }
                rows.addElement(row);
            }
            query.rows = new String[rows.size()][];
            rows.copyInto(query.rows);
            query.resolveColumns();
            processFirst(query);
        } catch(Exception ex) {
            error(ex.getMessage()); // Let user know what happened
            query.rows = null;
            query.columns = null;
            clear(query); // Cleanup
        }
        try {
            statement.close();
        } catch (Exception ex) {}
    }
    
    private void processFirst(FormTemplate query) {
        if (query.rows == null) return;
        query.selected = 0;
        displayData(query);
    }
    
    private void processLast(FormTemplate query) {
        if (query.rows == null) return;
        query.selected = query.rows.length-1;
        displayData(query);
    }
    
    private void processNext(FormTemplate query) {
        if (query.rows == null) return;
        query.selected++;
        if (query.selected > query.rows.length - 1) {
            query.selected = query.rows.length - 1;
        }
        displayData(query);
    }
    
    private void processPrevious(FormTemplate query) {
        if (query.rows == null) return;
        query.selected--;
        if (query.selected < 0) query.selected = 0;
        displayData(query);
    }
    
    private void processGotoRow(FormTemplate query, int row) {
        if (query.rows == null) return;
        if (row < 0 || row >= query.rows.length) return;
        query.selected = row;
        displayData(query);
    }
    
    private void clear(FormTemplate query) {
        for (Enumeration items = query.items.elements(); items.hasMoreElements(); ) {
            Object item = items.nextElement();
            if (item instanceof DisplayBinding) {
                ((DisplayBinding)item).clearComponent();
            }
        }
    }
    
    private void displayData(FormTemplate query) {
        if (query.rows == null) return;
        for (Enumeration items = query.items.elements(); items.hasMoreElements(); ) {
            Object item = items.nextElement();
            if (item instanceof DisplayBinding) {
                ((DisplayBinding)item).displayValue(query, query.selected, ((DisplayBinding)item).column);
            }
        }
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    class SelectionCommandListener implements ItemListener, ActionListener, ListSelectionListener {
        private final DatabaseManager manager = DatabaseManager.this;

        public void itemStateChanged(ItemEvent event) {
            dispatchSource(event.getSource());
        }

        public void valueChanged(ListSelectionEvent event) {
            dispatchSource(event.getSource());
        }

        public void actionPerformed(ActionEvent event) {
            dispatchSource(event.getSource());
        }

        private void dispatchSource(Object component) {
            for (Enumeration queries = manager.queryList.elements(); queries.hasMoreElements(); ) {
                FormTemplate query = (FormTemplate)queries.nextElement();
                for (Enumeration items = query.items.elements(); items.hasMoreElements(); ) {
                    Object item = items.nextElement();
                    if (item instanceof SelectionBinding)  {
                        if (((SelectionBinding)item).component == component) {
                            manager.postCommand(new CommandRequest(query, ((SelectionBinding)item).command, ((SelectionBinding)item).getSelectedIndex()));
                        }
                        if (((SelectionBinding)item).component instanceof JTable && ((JTable)((SelectionBinding)item).component).getSelectionModel() == component) {
                            manager.postCommand(new CommandRequest(query, ((SelectionBinding)item).command, ((SelectionBinding)item).getSelectedIndex()));
                        }
                    }
                }
            }
        }
    }

    class ActionCommandListener implements ActionListener {
        private final DatabaseManager manager = DatabaseManager.this;

        public void actionPerformed(ActionEvent event) {
            for (Enumeration queries = manager.queryList.elements(); queries.hasMoreElements(); ) {
                FormTemplate query = (FormTemplate)queries.nextElement();
                for (Enumeration items = query.items.elements(); items.hasMoreElements(); ) {
                    Object item = items.nextElement();
                    if (item instanceof ActionBinding) {
                        if (((ActionBinding)item).component == event.getSource()) {
                            manager.postCommand(new CommandRequest(query, ((ActionBinding)item).command));
                        }
                    }
                }
            }
        }
    }

}
