package datarep.sourcerer;

import datarep.common.Spacer;
import datarep.lawt.CardPanel;
import datarep.lawt.ChoiceGroup;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Base of all wizard pages: a two-column grid bag filled top down. Each PropertyChoice row maps to
 * a component that is enabled only while that choice is selected.
 */
public abstract class WizardPage extends Container
implements ItemListener {

	Application session;
	ChoiceGroup optionGroup = new ChoiceGroup();
	Hashtable componentMap = new Hashtable(5);	// maps option choices to GUI components
	GridBagConstraints layoutConstraints = new GridBagConstraints();
	/**
	 * Next free grid row; every add method uses one row and advances it.
	 */
	int rowIndex;
	/**
	 * False disables both Next and Done in the dialog.
	 */
	public boolean canProceed = true;
    
  /** Constructor. */
  public WizardPage(Application targetSession) {
  	super();
    setLayout(new GridBagLayout());
    session = targetSession;
    layoutConstraints.anchor = GridBagConstraints.NORTHWEST;
    layoutConstraints.gridwidth = layoutConstraints.gridheight = 1;
    layoutConstraints.gridx = layoutConstraints.gridy = rowIndex;
  }
  
  
  public boolean isFinalPage() {
    return false;
  }
  
  
  /**
   * By default the next page is the empty final page.
   */
  public WizardPage createNextPage() {
  	return new EmptyPage(session);
  }

  
  /** Adds a component spanning both columns and
    * anchored to the center. */
  public void addCenteredRow(Component comp) {
    layoutConstraints.anchor = GridBagConstraints.CENTER;
    layoutConstraints.gridwidth = 2;
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = rowIndex++;
    add(comp, layoutConstraints);
    // A choice added alone maps to an empty CardPanel, so it still has a component to enable.
    if(comp instanceof PropertyChoice) {
      componentMap.put(comp, new CardPanel());
      ((PropertyChoice)comp).addItemListener(this);
    }
  }
  
  
  /** Adds a component spanning both columns
    * and anchored to the northwest. */
  public void addWideRow(Component comp) {
    layoutConstraints.anchor = GridBagConstraints.NORTHWEST;
    layoutConstraints.gridwidth = 2;
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = rowIndex++;
    add(comp, layoutConstraints);
    if(comp instanceof PropertyChoice) {
      componentMap.put(comp, new CardPanel());
      ((PropertyChoice)comp).addItemListener(this);
    }
  }
  
  
  /** Adds the component as a plain row; the indent is ignored. */
  public void addIndentedRow(Component comp, int indent) {
    addRow(comp);
  }
  
  
  /** Adds a component to the left column
    * and anchored to the northwest. */
  public void addRow(Component comp) {
    layoutConstraints.anchor = GridBagConstraints.NORTHWEST;
    layoutConstraints.gridwidth = 1;
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = rowIndex++;
    add(comp, layoutConstraints);
    if(comp instanceof PropertyChoice) {
      componentMap.put(comp, new CardPanel());
      ((PropertyChoice)comp).addItemListener(this);
    }
  }
  
  
  /** Adds the components as a plain pair; the indents are ignored. */
  public void addIndentedPair(Component comp0, int indent0, Component comp1, int indent1) {
    addPair(comp0, comp1);
  }
  
  
  /** Adds two components, one in each column
    * and both anchored to the northwest. */
  public void addPair(Component comp0, Component comp1) {
    layoutConstraints.anchor = GridBagConstraints.NORTHWEST;
    layoutConstraints.gridwidth = 1;
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = rowIndex++;
    add(comp0, layoutConstraints);
    layoutConstraints.gridx = 1;
    add(comp1, layoutConstraints);
    if(comp0 instanceof PropertyChoice) {
      // The right component is enabled only while the left choice is selected.
      componentMap.put(comp0, comp1);
      ((PropertyChoice)comp0).addItemListener(this);
    }
  }
  
  
  /** Adds an 8-by-8 spacer to the left column. */
  public void addSpacer() {
    layoutConstraints.anchor = GridBagConstraints.NORTHWEST;
    layoutConstraints.gridwidth = 1;
    layoutConstraints.gridx = 0;
    layoutConstraints.gridy = rowIndex++;
    add(new Spacer(8, 8), layoutConstraints);
  }
  
  
  public void collectResult(SqlStatement result) {	
  }
  
  
  public void itemStateChanged(ItemEvent evt) {
    updateEnabled();
    // The mapped component gets focus; when none is mapped the failure is ignored.
    try{
    ((Component)componentMap.get(optionGroup.getSelected())).requestFocus();
    } catch(Exception err){
    	// No component mapped to the selected option
    }
  }
  
    
  /** Refreshes the enabled/disabled states on all
    * components in this panel; uses ChoiceGroup info
    * to determine which components are enabled. */
  public void updateEnabled() {
  	// Traverse component hierarchy to dialog box and update status of buttons
  	Component comp = getParent();
  	// The page must sit inside a WizardDialog; it is reached by walking up the parents.
  	while(!(comp instanceof WizardDialog))	{ comp = comp.getParent(); }
  	((WizardDialog) comp).updateEnabled();
  	// Update choice-controlled fields in this panel
  	PropertyChoice selected = optionGroup.getSelected();
  	if(selected == null) return;  // No option has been selected yet
  	Component guiPane = (Component)componentMap.get(selected);
  	if(guiPane == null) return;  // No component mapped to this option
  	// Every mapped component is disabled first, then only the selected one is enabled again.
  	Enumeration elements = componentMap.elements();
  	while(elements.hasMoreElements())
  		((Component)elements.nextElement()).setEnabled(false);
    guiPane.setEnabled(true);
  }
  
  
  /**
   * Button and field states are refreshed once the page has a parent in the dialog.
   */
  public void addNotify() {
    super.addNotify();
    updateEnabled();
  }
  
  
  /**
   * 20-pixel margin on every side.
   */
  public Insets getInsets() {
    return new Insets(20, 20, 20, 20);
  }
}
