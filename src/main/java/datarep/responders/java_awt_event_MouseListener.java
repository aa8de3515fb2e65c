/*
 * Routes the five mouse callbacks to execute; the index is the method's place in alphabetical
 * order, so clicked is 0 and released 4, matching the code array's slots.
 */
package datarep.responders;

public class java_awt_event_MouseListener extends EventResponder implements java.awt.event.MouseListener 
{

	public void mouseClicked(java.awt.event.MouseEvent evt) { execute(evt,0); }
	public void mouseEntered(java.awt.event.MouseEvent evt) { execute(evt,1); }
	public void mouseExited(java.awt.event.MouseEvent evt) { execute(evt,2); }
	public void mousePressed(java.awt.event.MouseEvent evt) { execute(evt,3); }
	public void mouseReleased(java.awt.event.MouseEvent evt) { execute(evt,4); }

}
