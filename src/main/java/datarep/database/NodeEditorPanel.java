/*
 * Lets the user map database nodes to the owner application's parts. The tree shows the database;
 * picking a node fills the side list with the names of parts that fit that node's kind and
 * preselects the names already stored as the node's children. Each change in the list rewrites
 * those children, so they always hold the current choice, and Apply rebuilds the database's data
 * mapping from them for the owner. Candidate parts are found by reflection on each part's class or
 * by the type of its live object, and the first entry of the owner's parts is never offered.
 */
package datarep.database;

import datarep.common.WrapLabel;
import datarep.common.tree.Node;
import datarep.common.tree.TreeView;
import datarep.lawt.TextButton;
import datarep.lawt.SelectionList;
import datarep.lawt.CardPanel;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;

/**
 * Both the tree and the value list report to the same itemStateChanged, which tells them apart by
 * event source; the Apply button reports to actionPerformed.
 */
public class NodeEditorPanel extends CardPanel implements ItemListener, ActionListener {
  /**
   * Root of the tree and the object whose data mapping Apply rebuilds.
   */
  Database database;
  
  /**
   * Its parts supply every candidate name, and it is handed to the mapping when Apply is pressed.
   */
  Application owner;
  
  TreeView nodeTree = new TreeView();
  
  /**
   * Tells the user what the selected node does with the part chosen below it.
   */
  WrapLabel headerLabel = new WrapLabel("");
  
  /**
   * Every branch shown sets this to empty text.
   */
  WrapLabel footerLabel = new WrapLabel("");
  
  /**
   * Lists candidate part names; its selection is copied into the selected node's children, and its
   * selection limit is reset for each node kind.
   */
  SelectionList valueList = new SelectionList(10, true);
  
  TextButton applyButton = new TextButton("Apply changes");
  
  /**
   * Cached Class of ActionListener, filled on first use in getActionTargets through classForName.
   */
  static Class actionListenerClass;
  
  /**
   * Cached Class of String, filled on first use in getSettableComponents through classForName.
   */
  static Class stringClass;
  
  /**
   * The tree takes the center and the side panel the east, with header, list and footer stacked
   * above the Apply button.
   */
  public NodeEditorPanel(Database database, Application owner) {
    this.database = database;
    this.owner = owner;
    setLayout(new BorderLayout(5, 5));
    this.headerLabel.setPreferredWidth(250);
    this.footerLabel.setPreferredWidth(250);
    CardPanel valuePanel = new CardPanel(new BorderLayout());
    valuePanel.add("North", this.headerLabel);
    valuePanel.add("Center", this.valueList);
    valuePanel.add("South", this.footerLabel);
    CardPanel sidePanel = new CardPanel(new BorderLayout());
    sidePanel.add("South", this.applyButton);
    sidePanel.add("Center", valuePanel);
    // The database itself is shown as the tree's root.
    this.nodeTree.setRoot(database);
    this.nodeTree.addItemListener(this);
    this.valueList.addItemListener(this);
    this.applyButton.addListener(this);
    add("Center", this.nodeTree);
    add("East", sidePanel);
  }
  
  /**
   * Only the Apply button is handled: the current mapping is dropped before a new one is built for
   * the owner, so list edits change only the nodes until Apply is pressed.
   */
  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == this.applyButton) {
      this.database.deactivateDataMapping();
      this.database.activateDataMapping(this.owner);
      return;
    } 
  }
  
  public void itemStateChanged(ItemEvent event) {
    if (event.getSource() == this.nodeTree) {
      // Each selection starts with no limit; only property and constant nodes lower it to 1, so
      // those take a single part while action and column nodes can take several.
      this.valueList.setSelectionLimit(Integer.MAX_VALUE);
      Node node = this.nodeTree.getSelectedNode();
      // With no node selected, or a query node, header, list and footer are cleared and nothing is
      // offered.
      if (node == null || node instanceof Query) {
        this.headerLabel.setText("");
        this.valueList.reset();
        this.footerLabel.setText("");
      } else if (node instanceof Property) {
        // A property takes its value from one part that can yield text.
        this.headerLabel.setText(new StringBuffer("Replace the value of the property named \"").append(node.getName()).append("\" with the value in").toString());
        this.valueList.setSelectionLimit(1);
        this.valueList.setItems(getTextComponents());
        // Preselect the names already stored as children, so the list shows the node's current
        // mapping.
        for (int i = 0; i < node.size(); i++)
          this.valueList.select(node.elementAt(i).toString()); 
        this.footerLabel.setText("");
      } else if (node.getName().startsWith("< ")) {
        if (node.getName().equals("< Goto Specific Record >")) {
          // Goto Specific Record is the only action offered list-like parts instead of parts that
          // fire ActionEvents.
          this.headerLabel.setText("Display the record in the ResultSet which corresponds to the item selected in");
          this.valueList.setItems(getSelectableComponents());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Execute Statement >")) {
          // The remaining actions are triggered by ActionEvents, so only parts with
          // addActionListener are offered for them.
          this.headerLabel.setText("Execute the SQL statement when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Goto First Record >")) {
          this.headerLabel.setText("Display the first record in the ResultSet when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Goto Last Record >")) {
          this.headerLabel.setText("Display the last record in the ResultSet when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Goto Next Record >")) {
          this.headerLabel.setText("Display the next record in the ResultSet when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Goto Previous Record >")) {
          this.headerLabel.setText("Display the previous record in the ResultSet when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Open Connection >")) {
          this.headerLabel.setText("Open the JDBC Connection when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Close Connection >")) {
          this.headerLabel.setText("Close the JDBC Connection when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Commit Changes >")) {
          this.headerLabel.setText("Commit the changes when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Rollback Changes >")) {
          this.headerLabel.setText("Rollback the changes when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else if (node.getName().equals("< Clear All Fields >")) {
          this.headerLabel.setText("Clear all fields when an ActionEvent is fired by");
          this.valueList.setItems(getActionTargets());
          for (int i = 0; i < node.size(); i++)
            this.valueList.select(node.elementAt(i).toString()); 
          this.footerLabel.setText("");
        } else {
          this.headerLabel.setText("");
          this.valueList.reset();
          this.footerLabel.setText("");
        } 
      } else if (node.getName().startsWith("[ ")) {
        String nodeName = node.getName();
        String constant;
        // strip the "[ " and " ]" brackets and, for a string constant, its quotes
        if (nodeName.charAt(2) == '\'') {
          // For "[ 'abc' ]", length 9, this takes indices 3 to 5 and gives abc.
          constant = nodeName.substring(3, nodeName.length() - 3);
        } else {
          // For "[ 42 ]", length 6, this takes indices 2 and 3 and gives 42.
          constant = nodeName.substring(2, nodeName.length() - 2);
        } 
        this.headerLabel.setText(new StringBuffer("Before executing the SQL statement, replace ").append(constant).append(" with the value in").toString());
        // Like a property, a constant takes a single source part.
        this.valueList.setSelectionLimit(1);
        this.valueList.setItems(getTextComponents());
        for (int i = 0; i < node.size(); i++)
          this.valueList.select(node.elementAt(i).toString()); 
        this.footerLabel.setText("");
      } else {
        this.headerLabel.setText(new StringBuffer("After executing the SQL statement, display the column named ").append(node.getName()).append(" in").toString());
        this.valueList.setItems(getSettableComponents());
        for (int i = 0; i < node.size(); i++)
          this.valueList.select(node.elementAt(i).toString()); 
        this.footerLabel.setText("");
      } 
      // Lays the panel out again after the label texts change; this needs the panel to already
      // have a parent.
      invalidate();
      getParent().validate();
    } else if (event.getSource() == this.valueList) {
      // A list change edits the node selected in the tree; with none selected, it is ignored.
      Node node = this.nodeTree.getSelectedNode();
      if (node == null)
        return; 
      String[] selected = this.valueList.getSelectedItems();
      // Children are replaced, not merged, so after each change the node's children equal the
      // list's selection.
      node.removeAllElements();
      for (int i = 0; i < selected.length; i++)
        node.add(selected[i]); 
      // Repaint so the tree shows the new children.
      this.nodeTree.repaint();
      return;
    } 
  }
  
  // Names of the parts that fire ActionEvents; the first part is skipped.
  private String[] getActionTargets() {
    // The result keeps the order of the owner's parts.
    Vector<String> partNames = new Vector(10, 5);
    Enumeration enumeration = this.owner.parts.elements();
    // The skip happens only if a first element exists, so an empty parts list yields an empty
    // array.
    if (enumeration.hasMoreElements())
      enumeration.nextElement(); 
    while (enumeration.hasMoreElements()) {
      ComposerPart composerPart = (ComposerPart)enumeration.nextElement();
      try {
        // A part counts if its class has a public addActionListener(ActionListener), inherited
        // ones included; otherwise getMethod throws NoSuchMethodException and the part is left
        // out.
        composerPart.getClazz().getMethod("addActionListener", new Class[] { (actionListenerClass != null) ? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")) });
        partNames.addElement(composerPart.getName());
      } catch (NoSuchMethodException noSuchMethodException) {}
    } 
    // Copy to an exact-size array; no matches give a zero-length array, never null.
    String[] names = new String[partNames.size()];
    partNames.copyInto(names);
    return names;
  }
  
  // Names of the list-like parts; the first part is skipped.
  private String[] getSelectableComponents() {
    Vector<String> partNames = new Vector(10, 5);
    Enumeration enumeration = this.owner.parts.elements();
    if (enumeration.hasMoreElements())
      enumeration.nextElement(); 
    while (enumeration.hasMoreElements()) {
      // Subclasses of the five types count too, since instanceof is used.
      ComposerPart composerPart = (ComposerPart)enumeration.nextElement();
      // Only AWT List and Choice and Swing JList, JComboBox and JTable count, matched by the
      // type of the part's live object, the one that gets mapped.
      if (composerPart.getPart() instanceof List || composerPart.getPart() instanceof Choice || composerPart.getPart() instanceof JList || composerPart.getPart() instanceof JComboBox || composerPart.getPart() instanceof JTable)
        partNames.addElement(composerPart.getName()); 
    } 
    String[] names = new String[partNames.size()];
    partNames.copyInto(names);
    return names;
  }
  
  // Names of the parts a text value can be read from; the first part is skipped.
  private String[] getTextComponents() {
    Vector<String> partNames = new Vector(10, 5);
    Enumeration enumeration = this.owner.parts.elements();
    if (enumeration.hasMoreElements())
      enumeration.nextElement(); 
    while (enumeration.hasMoreElements()) {
      ComposerPart composerPart = (ComposerPart)enumeration.nextElement();
      // The getters getText, getLabel, getSelectedItem, getSelectedValue, getString, getPassword
      // and getTitle are tried in that order, all public with no parameters; the first one found
      // adds the name, so each part appears at most once. A Swing JTextField matches at getText,
      // and an AWT Button, which has no getText, matches at getLabel.
      try {
        composerPart.getClazz().getMethod("getText", new Class[0]);
        partNames.addElement(composerPart.getName());
      } catch (NoSuchMethodException noSuchMethodException) {
        try {
          composerPart.getClazz().getMethod("getLabel", new Class[0]);
          partNames.addElement(composerPart.getName());
        } catch (NoSuchMethodException noSuchMethodException1) {
          try {
            composerPart.getClazz().getMethod("getSelectedItem", new Class[0]);
            partNames.addElement(composerPart.getName());
          } catch (NoSuchMethodException noSuchMethodException2) {
            try {
              composerPart.getClazz().getMethod("getSelectedValue", new Class[0]);
              partNames.addElement(composerPart.getName());
            } catch (NoSuchMethodException noSuchMethodException3) {
              try {
                composerPart.getClazz().getMethod("getString", new Class[0]);
                partNames.addElement(composerPart.getName());
              } catch (NoSuchMethodException noSuchMethodException4) {
                try {
                  composerPart.getClazz().getMethod("getPassword", new Class[0]);
                  partNames.addElement(composerPart.getName());
                } catch (NoSuchMethodException noSuchMethodException5) {
                  try {
                    // A part with none of these getters is left out.
                    composerPart.getClazz().getMethod("getTitle", new Class[0]);
                    partNames.addElement(composerPart.getName());
                  } catch (NoSuchMethodException noSuchMethodException6) {}
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    String[] names = new String[partNames.size()];
    partNames.copyInto(names);
    return names;
  }
  
  // Names of the parts that can show a text value or are list-like; the first part is skipped.
  private String[] getSettableComponents() {
    Vector<String> partNames = new Vector(10, 5);
    Enumeration enumeration = this.owner.parts.elements();
    if (enumeration.hasMoreElements())
      enumeration.nextElement(); 
    while (enumeration.hasMoreElements()) {
      ComposerPart composerPart = (ComposerPart)enumeration.nextElement();
      try {
        // Setters taking one String are tried in the order setText, setLabel, select, setString,
        // setTitle, then the list-like types; the first match adds the name once. An AWT Choice,
        // with no setText or setLabel, matches at select(String).
        composerPart.getClazz().getMethod("setText", new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
        partNames.addElement(composerPart.getName());
      } catch (NoSuchMethodException noSuchMethodException) {
        try {
          composerPart.getClazz().getMethod("setLabel", new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
          partNames.addElement(composerPart.getName());
        } catch (NoSuchMethodException noSuchMethodException1) {
          try {
            composerPart.getClazz().getMethod("select", new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
            partNames.addElement(composerPart.getName());
          } catch (NoSuchMethodException noSuchMethodException2) {
            try {
              composerPart.getClazz().getMethod("setString", new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
              partNames.addElement(composerPart.getName());
            } catch (NoSuchMethodException noSuchMethodException3) {
              try {
                composerPart.getClazz().getMethod("setTitle", new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
                partNames.addElement(composerPart.getName());
              } catch (NoSuchMethodException noSuchMethodException4) {
                // Reached only when no String setter exists: an AWT List, whose select takes an
                // int, gets in here by its type. Unlike the checks above, this tests the live
                // object, not getClazz().
                if (composerPart.getPart() instanceof List || composerPart.getPart() instanceof Choice || composerPart.getPart() instanceof JList || composerPart.getPart() instanceof JComboBox || composerPart.getPart() instanceof JTable)
                  partNames.addElement(composerPart.getName()); 
              } 
            } 
          } 
        } 
      } 
    } 
    String[] names = new String[partNames.size()];
    partNames.copyInto(names);
    return names;
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the inline
   * cache expressions can call it without a try block; here it is only given names of platform
   * classes.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    } 
  }
}
