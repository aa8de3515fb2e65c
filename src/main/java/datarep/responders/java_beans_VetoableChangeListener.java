/*
 * Forwards each vetoable change event to execute with code slot 0.
 */
package datarep.responders;

public class java_beans_VetoableChangeListener extends EventResponder implements java.beans.VetoableChangeListener 
{

	public void vetoableChange(java.beans.PropertyChangeEvent evt) { execute(evt,0); }

}
