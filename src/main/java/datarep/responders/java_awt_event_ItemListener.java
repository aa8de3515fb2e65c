/*
 * Forwards each item state change to execute with code slot 0.
 */
package datarep.responders;

public class java_awt_event_ItemListener extends EventResponder implements java.awt.event.ItemListener 
{

	public void itemStateChanged(java.awt.event.ItemEvent evt) { execute(evt,0); }

}
