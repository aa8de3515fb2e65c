/*
 * Routes all seven window callbacks to execute, each passing its position in alphabetical name
 * order as the index into the code and icode arrays.
 */
package datarep.responders;

public class java_awt_event_WindowListener extends EventResponder implements java.awt.event.WindowListener 
{

	public void windowActivated(java.awt.event.WindowEvent evt) { execute(evt,0); }
	public void windowClosed(java.awt.event.WindowEvent evt) { execute(evt,1); }
	/**
	 * Closing is index 2, after windowActivated and windowClosed alphabetically.
	 */
	public void windowClosing(java.awt.event.WindowEvent evt) { execute(evt,2); }
	public void windowDeactivated(java.awt.event.WindowEvent evt) { execute(evt,3); }
	public void windowDeiconified(java.awt.event.WindowEvent evt) { execute(evt,4); }
	public void windowIconified(java.awt.event.WindowEvent evt) { execute(evt,5); }
	public void windowOpened(java.awt.event.WindowEvent evt) { execute(evt,6); }

}
