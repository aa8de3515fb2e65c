/*
 * Lets the user browse tables and write, name and run SQL queries held by the database, with
 * results shown in a table. The handlers on the event thread never call JDBC. They store an action
 * code in pendingAction and notify this panel's monitor, and a worker thread started by the
 * constructor waits on that monitor and runs the table preview or the statement. A successful
 * statement adds its result columns, its literal constants and a set of action nodes to the
 * selected query, which the node editor then maps to parts. Editor text and combo text are written
 * back into the selected query when the editor loses focus and on each change of the combo's text.
 */
package datarep.database;

import datarep.AppContext;
import datarep.common.BottomLayout;
import datarep.common.ImageButton;
import datarep.common.Spacer;
import datarep.common.Util;
import datarep.common.tree.Node;
import datarep.common.tree.TreeView;
import datarep.javaarea.SyntaxColors;
import datarep.javaarea.CodeArea;
import datarep.lawt.TextButton;
import datarep.lawt.CardPanel;
import datarep.lawt.InfoLabel;
import datarep.lawt.ComboField;
import datarep.lawt.SplitPanel;
import datarep.simplicity.Application;
import datarep.sourcerer.WizardDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class QueryPanel extends CardPanel implements ItemListener, ActionListener, FocusListener, TextListener, Runnable {
  /**
   * Holds the queries and the connection; every handler reaches the current query through the
   * combo's selected index.
   */
  Database database;
  
  Application owner;
  
  SplitPanel splitPane = new SplitPanel();
  
  SplitPanel resultPanel = new SplitPanel(false);
  
  /**
   * Lists table names; selecting one previews that table's contents.
   */
  TreeView queryTree = new TreeView();
  
  /**
   * Shows a result set, an error or nothing, by swapping its model.
   */
  JTable resultTable = new JTable();
  
  JScrollPane tableScroll = new JScrollPane(resultTable);
  
  /**
   * Editable: typing renames the selected query, and selecting an entry loads its SQL into the
   * editor.
   */
  ComboField statementList = new ComboField(15);
  
  ImageButton codeSourcerButton;
  
  TextButton createButton = new TextButton("Create New Query");
  
  TextButton deleteButton = new TextButton("Delete Query");
  
  /**
   * Its text is saved into the selected query on focus loss and is what the Execute button runs.
   */
  CodeArea sqlEditor = new CodeArea("", 6, 40);
  
  TextButton executeButton = new TextButton("Execute Query");
  
  // 0 = idle, 1 = show selected table, 2 = run statement, -1 = stop the worker
  int pendingAction = 0;
  
  QueryPanel(Database database, Application owner) {
    this.database = database;
    this.owner = owner;
    // Columns stay in result order.
    this.resultTable.getTableHeader().setReorderingAllowed(false);
    this.tableScroll.getViewport().setBackingStoreEnabled(false);
    this.statementList.setEditable(true);
    this.tableScroll.setPreferredSize(new Dimension(460, 230));
    this.tableScroll.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // the SQL editor shows every token in the plain color
    SyntaxColors syntaxColors = (AppContext.getInstance()).editorProp.copy();
    syntaxColors.keywordColor = syntaxColors.plainColor;
    syntaxColors.typeColor = syntaxColors.plainColor;
    syntaxColors.stringColor = syntaxColors.plainColor;
    syntaxColors.numberColor = syntaxColors.plainColor;
    syntaxColors.commentColor = syntaxColors.plainColor;
    syntaxColors.operatorColor = syntaxColors.plainColor;
    syntaxColors.literalColor = syntaxColors.plainColor;
    this.sqlEditor.getEditor().setColors(syntaxColors);
    CardPanel editorPanel = new CardPanel(new BorderLayout(5, 5));
    CardPanel toolbarPanel = new CardPanel(new BottomLayout(0, 5));
    toolbarPanel.add(new Spacer(5, 5));
    toolbarPanel.add(new InfoLabel("Statements:"));
    toolbarPanel.add(this.statementList);
    toolbarPanel.add(new Spacer(5, 5));
    // The icon is looked up as a resource relative to the owner's class.
    Image image = getToolkit().getImage(owner.getClass().getResource("Buttons/CODESOUR.GIF"));
    toolbarPanel.add(this.codeSourcerButton = new ImageButton(image));
    CardPanel buttonPanel = new CardPanel(new BottomLayout(0, 5));
    buttonPanel.add(new Spacer(5, 5));
    buttonPanel.add(this.executeButton);
    buttonPanel.add(this.createButton);
    buttonPanel.add(this.deleteButton);
    editorPanel.add("Center", this.sqlEditor);
    editorPanel.add("North", toolbarPanel);
    editorPanel.add("South", buttonPanel);
    editorPanel.add("West", new Spacer(5, 5));
    this.resultPanel.add(editorPanel);
    this.resultPanel.add(this.tableScroll);
    this.splitPane.add(this.queryTree);
    this.splitPane.add(this.resultPanel);
    // Tree and right side share the space in weights of 1 to 3.
    this.splitPane.setWeights(new float[] { 1.0F, 3.0F });
    setLayout(new BorderLayout(5, 5));
    add("Center", this.splitPane);
    this.queryTree.addItemListener(this);
    this.executeButton.addListener(this);
    this.statementList.addItemListener(this);
    this.statementList.addTextListener(this);
    this.sqlEditor.getEditor().addFocusListener(this);
    this.createButton.addListener(this);
    this.deleteButton.addListener(this);
    this.codeSourcerButton.addActionListener(this);
    // Combo and editor are filled before the worker starts; on its first pass pendingAction is 0,
    // so it runs nothing and goes straight to wait.
    refreshQueries();
    (new Thread(this)).start();
  }
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == this.codeSourcerButton) {
      // Code Sourcer needs an open connection; without one, the error is shown as a one-cell
      // table.
      if (!this.database.isConnected()) {
        this.resultTable.setModel(new ErrorTableModel(new Exception("Connect to database before using Code Sourcerer")));
        this.resultTable.sizeColumnsToFit(-1);
        return;
      } 
      String sql = (new WizardDialog(this.owner, null, this.database)).getResultText();
      // A blank result leaves the editor and the query unchanged; any other text goes to both.
      if (!sql.trim().equals("")) {
        this.sqlEditor.setText(sql);
        this.database.getQuery(this.statementList.getSelectedIndex()).sql = sql;
      } 
      // Brings this panel's window back to the front after the dialog.
      Util.getWindow(this).toFront();
      return;
    } 
    if (event.getSource() == this.executeButton) {
      // The code is set first, then the worker waiting on this monitor is woken to run the
      // statement.
      this.pendingAction = 2;
      synchronized (this) {
        notify();
      } 
      return;
    } 
    if (event.getSource() == this.createButton) {
      // The returned index is used as the combo position too, and the editor is cleared for the
      // new query.
      int index = this.database.createNewQuery();
      this.statementList.addItem(this.database.getQuery(index).getName());
      this.statementList.select(index);
      this.sqlEditor.setText("");
      return;
    } 
    if (event.getSource() == this.deleteButton) {
      // Deletion is refused while the database holds two or fewer queries.
      if (this.database.getQueryCount() <= 2)
        return; 
      this.database.removeQuery(this.statementList.getSelectedIndex());
      // Reloading the combo selects the first entry and shows its SQL.
      refreshQueries();
      return;
    } 
  }
  
  public void itemStateChanged(ItemEvent event) {
    if (event.getSource() == this.queryTree) {
      // Table previews also go through the worker, with code 1.
      this.pendingAction = 1;
      synchronized (this) {
        notify();
      } 
      return;
    } 
    // Any other item event comes from the statement combo: show the selected query's SQL.
    String sql = this.database.getQuery(this.statementList.getSelectedIndex()).sql;
    this.sqlEditor.setText(sql);
  }
  
  public void focusGained(FocusEvent event) {}
  
  public void focusLost(FocusEvent event) {
    // Editor text reaches the query only here and when a statement runs.
    this.database.getQuery(this.statementList.getSelectedIndex()).sql = this.sqlEditor.getText();
  }
  
  public void textValueChanged(TextEvent event) {
    // Each change of the combo's text renames the selected query.
    this.database.getQuery(this.statementList.getSelectedIndex()).setName(this.statementList.getText());
  }
  
  // Worker thread: runs the action posted by the event handlers, then waits for the next one.
  public void run() {
    // Each pass runs the posted action, resets the code to 0 and waits; the loop ends only if it
    // finds -1 after waking.
    while (this.pendingAction != -1) {
      try {
        switch (this.pendingAction) {
          case 1:
            showTableContents();
            break;
          case 2:
            runStatement();
            break;
        } 
        this.pendingAction = 0;
        synchronized (this) {
          // Any exception, an interrupted wait included, is dropped and the loop goes on.
          wait();
        } 
      } catch (Exception exception) {}
    } 
  }
  
  public void showTableContents() {
    // With nothing selected in the tree, the current result stays on screen.
    if (this.queryTree.getSelectedName() == null)
      return; 
    String tableName = this.queryTree.getSelectedItem();
    Statement statement = null;
    try {
      // The table name, with the schema the tree shows it under, is placed into the statement as
      // is. Any failure shows an empty table, not the error.
      statement = this.database.getConnection().createStatement();
      ResultSet resultSet = statement.executeQuery(new StringBuffer("SELECT * FROM ").append(tableName).toString());
      // The model reads every row in its constructor, so the statement can be closed right after
      // this.
      this.resultTable.setModel(new ResultSetTableModel(resultSet));
      this.resultTable.sizeColumnsToFit(-1);
    } catch (Exception exception) {
      this.resultTable.setModel(new EmptyTableModel());
      this.resultTable.sizeColumnsToFit(-1);
    } 
    try {
      // If the statement was never created, this throws and the exception is dropped.
      statement.close();
    } catch (Exception exception) {}
  }
  
  public void runStatement() {
    Statement statement = null;
    try {
      statement = this.database.getConnection().createStatement();
      String sql = this.sqlEditor.getText();
      // The editor text is run as is; a failure at any step below skips the rest and shows the
      // exception.
      ResultSet resultSet = statement.executeQuery(sql);
      ResultSetTableModel resultSetTableModel = new ResultSetTableModel(resultSet);
      this.resultTable.setModel(resultSetTableModel);
      this.resultTable.sizeColumnsToFit(-1);
      // The selected query is updated only after the statement ran and its results were read.
      Query query = this.database.getQuery(this.statementList.getSelectedIndex());
      query.setOpened(true);
      query.moveAllToBuffer();
      query.valid = true;
      query.sql = this.sqlEditor.getText();
      String[] columnNames = resultSetTableModel.getColumnNames();
      String[] constants = extractConstants(query.sql);
      Node node;
      int i;
      // Nodes are added in this order: columns, then constants in brackets, then Execute
      // Statement, then, when there are columns, six record actions. For SELECT NAME FROM T WHERE
      // ID = 5 AND CITY = 'Rome' this gives NAME, [ 5 ], [ 'Rome' ], < Execute Statement > and the
      // six record nodes.
      for (i = 0; i < columnNames.length; i++) {
        node = query.addNode(columnNames[i]);
        node.setOpened(true);
      } 
      for (i = 0; i < constants.length; i++) {
        node = query.addNode(new StringBuffer("[ ").append(constants[i]).append(" ]").toString());
        node.setOpened(true);
      } 
      node = query.addNode("< Execute Statement >");
      node.setOpened(true);
      // Record navigation is offered only when the result has columns.
      if (resultSetTableModel.getColumnCount() > 0) {
        node = query.addNode("< Goto Specific Record >");
        node.setOpened(true);
        node = query.addNode("< Goto First Record >");
        node.setOpened(true);
        node = query.addNode("< Goto Last Record >");
        node.setOpened(true);
        node = query.addNode("< Goto Next Record >");
        node.setOpened(true);
        node = query.addNode("< Goto Previous Record >");
        node.setOpened(true);
        node = query.addNode("< Clear All Fields >");
        node.setOpened(true);
        query.clearBuffer();
      } 
    } catch (Exception exception) {
      // Nodes added before the failure stay on the query.
      this.resultTable.setModel(new ErrorTableModel(exception));
      this.resultTable.sizeColumnsToFit(-1);
    } 
    try {
      statement.close();
    } catch (Exception exception) {}
  }
  
  public void loadTables() {
    String[] tables = this.database.getTables();
    // A null table list shows an empty tree; either way the result table is blanked.
    if (tables != null) {
      this.queryTree.reload(tables);
    } else {
      this.queryTree.reload(new String[0]);
    } 
    this.resultTable.setModel(new EmptyTableModel());
  }
  
  public void refreshQueries() {
    this.statementList.setItems(this.database.getQueryNames());
    // The first name is dropped from the combo, and the first remaining entry is selected and its
    // SQL loaded into the editor.
    this.statementList.remove(0);
    this.statementList.select(0);
    this.sqlEditor.setText((this.database.getQuery(this.statementList.getSelectedIndex())).sql);
  }
  
  // Collects the quoted strings (except the '%' and '_' wildcards) and numbers of a statement, each once.
  private String[] extractConstants(String sql) {
    Vector<String> found = new Vector(5, 5);
    // one trailing space ends a number at the end of the text
    char[] chars = new char[sql.length() + 1];
    sql.getChars(0, sql.length(), chars, 0);
    chars[sql.length()] = ' ';
    // The trailing space is a sentinel, so the number scan below never runs past the array.
    for (int pos = 0; pos < chars.length; pos++) {
      if (chars[pos] == '\'') {
        int i = pos + 1;
        // A doubled quote is not joined: 'it''s' yields 'it' and 's'.
        for (; i < sql.length() && chars[i] != '\''; i++);
        // an apostrophe with no closing one, as in a comment, starts no constant
        if (i == sql.length())
          break; 
        // The quotes stay in the constant, as in 'Rome'; the node editor tests for them when it
        // shows the value.
        String constant = sql.substring(pos, i + 1);
        // Only the exact one-character wildcards are skipped; 'A%' is kept.
        if (!constant.equals("'%'") && !constant.equals("'_'") && !found.contains(constant))
          found.addElement(constant); 
        // The loop's increment then moves past the closing quote.
        pos = i;
        continue;
      } 
      // Digits and dots after the first digit are taken together, so 3.14 is one constant. 1 and
      // 1.0 count as different constants. A digit inside a name, as in ADDR2, starts none.
      if (chars[pos] >= '0' && chars[pos] <= '9' && (pos == 0 || !(Character.isLetterOrDigit(chars[pos - 1]) || chars[pos - 1] == '_'))) {
        int i = pos + 1;
        // A sign is not taken, so -5 yields 5. Dots are taken loosely, so 1.2.3 is one constant.
        // Digits inside quotes never reach here, because the quote branch jumps past them.
        for (; (chars[i] >= '0' && chars[i] <= '9') || chars[i] == '.'; i++);
        String constant = sql.substring(pos, i);
        if (!found.contains(constant))
          found.addElement(constant); 
        // The loop's increment then resumes at the character that ended the number.
        pos = i - 1;
      } 
    } 
    // Constants keep the order in which they first appear.
    String[] constants = new String[found.size()];
    found.copyInto(constants);
    return constants;
  }
}
