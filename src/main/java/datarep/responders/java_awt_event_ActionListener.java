/*
 * Forwards each action event to EventResponder.execute with code slot 0.
 */
package datarep.responders;

public class java_awt_event_ActionListener extends EventResponder implements java.awt.event.ActionListener 
{

	public void actionPerformed(java.awt.event.ActionEvent evt) { execute(evt,0); }

}
