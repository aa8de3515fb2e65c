/*
 * Acts as a real GenericServlet whose init, destroy and service run the scripts edited in its
 * ServletMethodsPanel, and also as an editor Part with name, class-method and servlet-method tabs.
 * init and destroy fall back to GenericServlet behaviour when no script runs. init and service
 * then rethrow a ServletException or IOException left in the evaluator. The constructor adds
 * run-menu items that call init and destroy directly, and it imports the servlet packages for
 * scripts.
 */
package datarep.simplicity;

import datarep.common.TabbedCardPanel;
import datarep.lawt.RenamableLabel;
import datarep.lawt.AfterPackListener;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.GenericServlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.SingleThreadModel;

/**
 * An object corresponding to an instance of a Java Servlet.
 */

public class ServletPart extends GenericServlet 
                         implements Part, ActionListener, SingleThreadModel {

   public Application main;

   public ServletPropertiesPanel servletPanel;
   public ServletMethodsPanel methodsPanel;
   public ClassMethodsPanel classMethodsPanel;
   
   public MenuItem initItem;
   public MenuItem destroyItem;

   public TabbedCardPanel properties;
   public RequestViewer requestViewer;
               
   public ServletPart(Application main, int number) {
      this.main = main;
      this.properties = new TabbedCardPanel();
      this.classMethodsPanel = new ClassMethodsPanel(main);
      this.methodsPanel = new ServletMethodsPanel(main);
      this.servletPanel = new ServletPropertiesPanel(this);

      // Each part adds its own pair of items to the shared run menu, and actionPerformed handles
      // them.
      main.menuBar.runMenu.add(initItem = new MenuItem("Execute init()"));
      main.menuBar.runMenu.add(destroyItem = new MenuItem("Execute destroy()"));
      initItem.addActionListener(this);
      destroyItem.addActionListener(this);

      this.servletPanel.nameField.setValue("servlet"+number);
      this.properties.add("Servlet", servletPanel);
      this.properties.add("Class Methods", classMethodsPanel);
      this.properties.add("Servlet Methods", methodsPanel);

      requestViewer = new RequestViewer(main);
      // Lets scripts use the servlet and HTTP servlet class names without qualifying them.
      main.symbolTable.addImport("javax.servlet.", "*");
      main.symbolTable.addImport("javax.servlet.http.", "*");
   }
   
   public void actionPerformed(ActionEvent ae){
      methodsPanel.focusLost(null); // force change to take effect
      try {
         // init receives the configuration stored by ServletComposer; any exception from either
         // call is discarded here.
         if(ae.getSource() == initItem)
            init(ServletComposer.getStoredServletConfig());
         else if(ae.getSource() == destroyItem)
            destroy();
      } catch (Exception e){
      }
   }

	public void init(ServletConfig config)
		 throws ServletException
   {
      // invokeInit returns false when there is no script, the script is blank or it fails to
      // compile; then GenericServlet's own init stores the config.
      if(!methodsPanel.invokeInit(config)){
	      super.init(config);
		}
      // fillInStackTrace resets the trace to this point before rethrowing; init passes on only a
      // ServletException.
      Throwable ex = main.evaluator.getLastException();
      if(ex != null && ex instanceof ServletException)
         throw (ServletException)ex.fillInStackTrace();
	}

   public void hideEmptyPanels(){
   }

   public int getPos(){
      return -2;
   }
 
   public void setPos(int pos){
   }        
	
   public boolean isChild(int partNumber){return false;}

   public void pack(){
   }
	
	public void removePart(Component part){
   }
  
   public String getName(){
      return servletPanel.nameField.getValue();
   }

   public TabbedCardPanel getProperties(){
      return properties;
   }
   
   public PartEvents getEvents(){
      // Asking for events refreshes the methods panel as a side effect; a servlet part has no
      // event set, so the result is null.
      methodsPanel.refresh();
      return null;
   }
   
   public PartVisual getVisual(){
      return null;
   }
	
	public void clickedEmptyPanel(EmptyPanel panel){
	}
	
	public void addAfterPackListener(AfterPackListener al){
	}

   public boolean isSwingComponent() {
      return false;
   }

   public void destroy(){
      if(!methodsPanel.invokeDestroy())
         super.destroy();
   }

   public void service(ServletRequest req, ServletResponse res)
      throws ServletException, IOException
   {
      // The request goes to the viewer after the script runs and with isHTTP false, so only the
      // generic attribute and parameter rows are filled, even for HTTP requests.
      methodsPanel.invokeService(req, res);
      requestViewer.showRequest(req, false);
      Throwable ex = main.evaluator.getLastException();
      if(ex != null && ex instanceof IOException)
         throw (IOException)ex.fillInStackTrace();
      if(ex != null && ex instanceof ServletException)
         throw (ServletException)ex.fillInStackTrace();
   }
   
   public void generateCode(JavaSourceWriter sw) {
      sw.addImport("javax.servlet.*");
      sw.addImport("javax.servlet.http.*");
      sw.setDefinition("public class "+getName()+" extends GenericServlet");
      // The checkbox only affects the generated source; this class itself always implements
      // SingleThreadModel.
      if(servletPanel.singleThreadCheckbox.isChecked())
         sw.addInterface("SingleThreadModel");
      sw.addNestedLine("public "+getName()+"() {");

      classMethodsPanel.generateCode(sw);
      methodsPanel.generateCode(sw);
   }

   static Class servletClass;

   /**
    * The GenericServlet class is loaded once and cached in the static field shared by all parts.
    */
   public Class getClazz()
   {
      if(servletClass != null)
         return servletClass;
      return servletClass = loadClass("javax.servlet.GenericServlet");
   }

   public Object getPart()
   {
      return this;
   }

   public RenamableLabel getNameField(){
      return servletPanel.nameField;
   }


   public Application getMain() {
      return main;
   }

   public void resetProperties(){
      resetState();
      classMethodsPanel.reset();
   }
   
   public void resetState(){
   }

   static Class loadClass(String className){
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e){
         throw new NoClassDefFoundError(e.getMessage());
      }
   }


   public void writeTo(ObjectOutputStream out) throws Exception
   {
      // Saves a format number, the name, the single-thread flag, then the class and servlet method
      // panels. readFrom skips the number and reads the rest in this order.
      out.writeInt(1);

      out.writeObject(servletPanel.nameField.getValue());
      out.writeBoolean(servletPanel.singleThreadCheckbox.isChecked());
      classMethodsPanel.writeTo(out);
      methodsPanel.writeTo(out);
   }

   public void readFrom(ObjectInputStream in) throws Exception
   {
      in.readInt();

      servletPanel.nameField.setValue((String) in.readObject());
      servletPanel.singleThreadCheckbox.setChecked(in.readBoolean());
      classMethodsPanel.readFrom(in);
      methodsPanel.readFrom(in);
   }

};
