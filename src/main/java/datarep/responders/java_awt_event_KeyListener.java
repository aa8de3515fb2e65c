/*
 * Routes key events to execute by alphabetical method index: pressed 0, released 1, typed 2.
 */
package datarep.responders;

public class java_awt_event_KeyListener extends EventResponder implements java.awt.event.KeyListener 
{

	public void keyPressed(java.awt.event.KeyEvent evt) { execute(evt,0); }
	public void keyReleased(java.awt.event.KeyEvent evt) { execute(evt,1); }
	public void keyTyped(java.awt.event.KeyEvent evt) { execute(evt,2); }

}
