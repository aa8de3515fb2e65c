/*
 * Routes the four component callbacks to execute, each passing its index in alphabetical method
 * order, so code[0] handles componentHidden and code[3] componentShown.
 */
package datarep.responders;

public class java_awt_event_ComponentListener extends EventResponder implements java.awt.event.ComponentListener 
{

	public void componentHidden(java.awt.event.ComponentEvent evt) { execute(evt,0); }
	public void componentMoved(java.awt.event.ComponentEvent evt) { execute(evt,1); }
	public void componentResized(java.awt.event.ComponentEvent evt) { execute(evt,2); }
	public void componentShown(java.awt.event.ComponentEvent evt) { execute(evt,3); }

}
