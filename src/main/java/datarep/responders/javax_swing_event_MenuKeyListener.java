/*
 * Routes menu key events to execute by alphabetical method index: pressed uses slot 0, released 1,
 * typed 2.
 */
package datarep.responders;

public class javax_swing_event_MenuKeyListener extends EventResponder implements javax.swing.event.MenuKeyListener 
{

	public void menuKeyPressed(javax.swing.event.MenuKeyEvent evt) { execute(evt,0); }
	public void menuKeyReleased(javax.swing.event.MenuKeyEvent evt) { execute(evt,1); }
	public void menuKeyTyped(javax.swing.event.MenuKeyEvent evt) { execute(evt,2); }

}
