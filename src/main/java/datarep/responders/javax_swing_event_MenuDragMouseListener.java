/*
 * Routes the four menu drag mouse callbacks to execute; indices follow alphabetical method order,
 * so dragged is 0, entered 1, exited 2 and released 3.
 */
package datarep.responders;

public class javax_swing_event_MenuDragMouseListener extends EventResponder implements javax.swing.event.MenuDragMouseListener 
{

	public void menuDragMouseDragged(javax.swing.event.MenuDragMouseEvent evt) { execute(evt,0); }
	public void menuDragMouseEntered(javax.swing.event.MenuDragMouseEvent evt) { execute(evt,1); }
	public void menuDragMouseExited(javax.swing.event.MenuDragMouseEvent evt) { execute(evt,2); }
	public void menuDragMouseReleased(javax.swing.event.MenuDragMouseEvent evt) { execute(evt,3); }

}
