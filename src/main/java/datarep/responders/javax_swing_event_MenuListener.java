/*
 * Routes menu events to execute in alphabetical order: canceled is slot 0, deselected 1, selected
 * 2.
 */
package datarep.responders;

public class javax_swing_event_MenuListener extends EventResponder implements javax.swing.event.MenuListener 
{

	public void menuCanceled(javax.swing.event.MenuEvent evt) { execute(evt,0); }
	public void menuDeselected(javax.swing.event.MenuEvent evt) { execute(evt,1); }
	public void menuSelected(javax.swing.event.MenuEvent evt) { execute(evt,2); }

}
