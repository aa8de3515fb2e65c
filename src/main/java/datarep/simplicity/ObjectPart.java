/*
 * Models a plain object in the editor. It owns a tabbed property sheet: an object tab holds the
 * name and a class tab holds the class's methods. Most Part callbacks are empty or return null or
 * fixed values. The name drives getName, saving and code generation, while the class panel
 * supplies the saved methods and the generated body.
 */
package datarep.simplicity;

import datarep.common.TabbedCardPanel;
import datarep.lawt.RenamableLabel;
import datarep.lawt.AfterPackListener;

import java.awt.Component;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A part representing a plain Java object.
 */

public class ObjectPart implements Part {

   public Application main;

   public void hideEmptyPanels(){
   }

   public ObjectPropertiesPanel objectPanel;
   public TabbedCardPanel properties;
   public ClassMethodsPanel classPanel;
               
   /**
    * The number only seeds the default name, so part 3 starts out as "object3".
    */
   public ObjectPart(Application main, int number) {
      this.main = main;
      this.properties = new TabbedCardPanel();
      this.objectPanel = new ObjectPropertiesPanel(this);
      this.classPanel = new ClassMethodsPanel(main);

      this.objectPanel.nameField.setValue("object"+number);
      this.properties.add("Object", objectPanel);
      this.properties.add("Class", classPanel);
   }

   public void writeTo(ObjectOutputStream out) throws Exception
   {
      // Leading format number, which readFrom reads and discards; both methods must keep the
      // number, name, class panel order.
      out.writeInt(1);

      out.writeObject(objectPanel.nameField.getValue());
      classPanel.writeTo(out);
   }

   public void readFrom(ObjectInputStream in) throws Exception
   {
      in.readInt();

      objectPanel.nameField.setValue((String) in.readObject());
      classPanel.readFrom(in);
   }
   
   public int getPos(){
      return 0;
   }
 
   public void setPos(int pos){
   }        
	
   public boolean isChild(int partNumber){return false;}

   public void pack(){
   }
	
	public void removePart(Component part){
   }
  
   public String getName(){
      return objectPanel.nameField.getValue();
   }

   public TabbedCardPanel getProperties(){
      return properties;
   }
   
   public PartEvents getEvents(){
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
   
   /**
    * Writes the class header and the opening constructor line from the part name, and the class
    * panel writes the rest. For the name "object3" the definition is "public class object3 extends
    * Object".
    */
   public void generateCode(JavaSourceWriter sw) {
      sw.setDefinition("public class "+getName()+" extends Object");
      sw.addNestedLine("public "+getName()+"() {");
      classPanel.generateCode(sw);
   }

   public Class getClazz()
   {
      // For ObjectPart itself the superclass is Object, which matches the generated extends
      // clause.
      return getClass().getSuperclass();
   }

   public Object getPart()
   {
      return this;
   }

   public RenamableLabel getNameField(){
      return objectPanel.nameField;
   }


   public Application getMain() {
      return main;
   }

   /**
    * Only the class panel is reset; the part keeps its name.
    */
   public void resetProperties(){
      classPanel.reset();
   }
			      
};
