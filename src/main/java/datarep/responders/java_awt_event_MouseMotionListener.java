/*
 * Routes mouse motion to execute: drags run code slot 0, moves run slot 1.
 */
package datarep.responders;

public class java_awt_event_MouseMotionListener extends EventResponder implements java.awt.event.MouseMotionListener 
{

	public void mouseDragged(java.awt.event.MouseEvent evt) { execute(evt,0); }
	public void mouseMoved(java.awt.event.MouseEvent evt) { execute(evt,1); }

}
