/*
 * Dialog that runs the wizard: it keeps a stack of pages, shows only the top one, and handles
 * Back, Next, Cancel and Done. Next asks the current page for its successor and pushes it, and
 * Back pops the top page. On Done every page on the stack, in order, writes into a new
 * SqlStatement, whose Java source becomes the result text, appended to the text target if one was
 * given. Whether a schema is given decides which first page appears.
 */
package datarep.sourcerer;

import datarep.common.Spacer;
import datarep.lawt.BaseDialog;
import datarep.lawt.CardPanel;
import datarep.lawt.CommandButton;
import datarep.lawt.TextTarget;
import datarep.simplicity.Application;
import datarep.simplicity.ScrollHolder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

public class WizardDialog extends BaseDialog implements ActionListener, WindowListener
{
  CardPanel buttonPanel = new CardPanel(new FlowLayout(FlowLayout.CENTER));
  
  CommandButton backButton   = new CommandButton("<- Back");
  CommandButton nextButton   = new CommandButton("Next ->");
  CommandButton cancelButton = new CommandButton("Cancel");
  CommandButton doneButton   = new CommandButton("Done");
  CommandButton okButton     = new CommandButton("Ok");
  
  SqlStatement result;
  
  /**
   * Page history: the last element is the page on screen, and every page in it contributes on
   * Done.
   */
  Vector pageStack = new Vector(8, 3);
  CardPanel pageHolder = new CardPanel(new BorderLayout());
  ScrollHolder pageScroll;
  
  /**
   * Reset to empty by Cancel or by closing the window.
   */
  String resultText = "";
  TextTarget targetArea;
  Application session;
  
  public WizardDialog(Application targetSession) {
    this(targetSession, null, null);
  }
    
  public WizardDialog(Application targetSession, TextTarget target, SchemaInfo schema)
  {
    super(targetSession, "Code Sourcerer", true);
    targetArea = target;
    session = targetSession;
    
    setResizable(true);
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    setLayout(new BorderLayout());
    
    buttonPanel.add(backButton);
    buttonPanel.add(nextButton);
    buttonPanel.add(new Spacer(20, 1));
    buttonPanel.add(cancelButton);
    buttonPanel.add(doneButton);
    add("South", buttonPanel);
    
    pageScroll = new ScrollHolder(pageHolder);
    pageScroll.setScrollEnabled(true);
    add("Center", pageScroll);
    
    backButton.addListener(this);
    nextButton.addListener(this);
    cancelButton.addListener(this);
    doneButton.addListener(this);
    okButton.addListener(this);
    addWindowListener(this);
    
      if(schema == null)
         addPage(new GeneralOperationPage(session));
      else
         addPage(new DataOperationPage(session, schema));     
    
    pack();
    try{
    setVisible(true);
    }catch(Exception err){
       
    }
  }

  
  public String getResultText() {
    return resultText;
  }

  
  public void actionPerformed(ActionEvent evt)
  {
    if(evt.getSource() == backButton)
    {
      goBack();
    }
    else if(evt.getSource() == nextButton)
    {
      // After Back, pressing Next builds a new successor instead of reusing the one that was
      // popped.
      addPage(currentPage().createNextPage());
    }
    else if(evt.getSource() == cancelButton)
    {
      resultText = "";
      setVisible(false);
    }
    else if(evt.getSource() == doneButton)
    {
    	// Pages are visited from first to last, so earlier choices are written before later ones.
    	result = new SqlStatement();
    	Enumeration pages = pageStack.elements();
    	while(pages.hasMoreElements())
    		((WizardPage) pages.nextElement()).collectResult(result);
    	// When a target variable was set and there is no text target, the buttons are replaced by
    	// a single Ok and a ReturnVariablePanel holding the collected statement is shown.
    	if(result.targetVariable != null && targetArea == null)
    	{
    		buttonPanel.removeAll();
    		buttonPanel.add(okButton);
    		addPage(new ReturnVariablePanel(session, result));
    	}
    	else
    	{
      	// With a text target the dialog stays open after appending.
      	resultText = result.toJavaSource();
      	if(targetArea != null)
      		targetArea.append(resultText);
      	else
          setVisible(false);
    	}
    }
    else if(evt.getSource() == okButton)
    {
    	// result is the statement built on Done; the return-variable page's successor is pushed
    	// before the source is generated.
    	addPage(currentPage().createNextPage());
    	resultText = result.toJavaSource();
      setVisible(false);
    }
  }
  
  
  public void addPage(WizardPage page)
  {
    // Only the top page stays in pageHolder; older pages remain on the stack but are taken off the
    // screen.
    pageStack.addElement(page);
    pageHolder.removeAll();
    pageHolder.add("Center", page);
    updateEnabled();
    pack();
  }
  
  
  public void goBack()
  {
    // Needs two or more pages; updateEnabled disables Back when fewer are on the stack.
    pageStack.removeElementAt(pageStack.size() - 1); // remove current page
    pageHolder.removeAll();  // remove previous page
    pageHolder.add("Center", (Component)pageStack.elementAt(pageStack.size() - 1));
    updateEnabled();
    pack();
  }
  
  
  public WizardPage currentPage()
  {
    return (WizardPage) pageStack.elementAt(pageStack.size() - 1);
  }
    
  
  public void updateEnabled()
  {
    if(pageStack.size() < 2)
      backButton.setEnabled(false);
    else
      backButton.setEnabled(true);
      
    if(currentPage().isFinalPage())
    {
      nextButton.setEnabled(false);
      doneButton.setEnabled(true);
    }
    else
    {
      nextButton.setEnabled(true);
      doneButton.setEnabled(false);
    }
      
    // canProceed takes priority over the final-page choice, so a page that is not ready disables
    // both Next and Done.
    if(!currentPage().canProceed) {
      nextButton.setEnabled(false);
      doneButton.setEnabled(false); }
   }
   
  
  public void pack() {
    super.pack();
    
    Insets insets = getInsets();
    // A negative bottom inset makes the dialog taller by left minus bottom, e.g. a left inset of 4
    // and a bottom inset of -4 add 8 pixels.
    if(insets.bottom < 0) {
      Dimension size = getSize();
      size.height += insets.left - insets.bottom;
      setSize(size); }
    
    Dimension screenSize = getToolkit().getScreenSize();
    // A dialog taller than 95% of the screen is cut to 80%: on a 1000-pixel screen, anything over
    // 950 becomes 800.
    if(getSize().height > (int)(screenSize.height * 0.95)) {
      setSize(getSize().width, (int)(screenSize.height * 0.8));
      validate(); }
    
    // Recenters the dialog on the screen after every resize.
    setLocation(
      (screenSize.width - getSize().width) / 2,
      (screenSize.height - getSize().height) / 2);
  }
  
  public void windowActivated(WindowEvent wEvent)
  {
  }
  public void windowClosed(WindowEvent evt)
  {
  }
  public void windowClosing(WindowEvent evt)
  {
    // Closing the window acts like Cancel.
    resultText = "";
    setVisible(false);
  }
  public void windowDeactivated(WindowEvent wEvent)
  {
  }
  public void windowDeiconified(WindowEvent evt)
  {
  }
  public void windowIconified(WindowEvent evt)
  {
  }
  public void windowOpened(WindowEvent evt)
  {
  }
}
