/*
 * Routes focus events to execute, with gains on code slot 0 and losses on 1.
 */
package datarep.responders;

public class java_awt_event_FocusListener extends EventResponder implements java.awt.event.FocusListener 
{

	public void focusGained(java.awt.event.FocusEvent evt) { execute(evt,0); }
	public void focusLost(java.awt.event.FocusEvent evt) { execute(evt,1); }

}
