/*
 * Forwards each property change event to execute with code slot 0.
 */
package datarep.responders;

public class java_beans_PropertyChangeListener extends EventResponder implements java.beans.PropertyChangeListener 
{

	public void propertyChange(java.beans.PropertyChangeEvent evt) { execute(evt,0); }

}
