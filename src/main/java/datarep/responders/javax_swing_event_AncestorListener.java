/*
 * Routes Swing ancestor events to execute by alphabetical method index: added 0, moved 1, removed
 * 2.
 */
package datarep.responders;

public class javax_swing_event_AncestorListener extends EventResponder implements javax.swing.event.AncestorListener 
{

	public void ancestorAdded(javax.swing.event.AncestorEvent evt) { execute(evt,0); }
	public void ancestorMoved(javax.swing.event.AncestorEvent evt) { execute(evt,1); }
	public void ancestorRemoved(javax.swing.event.AncestorEvent evt) { execute(evt,2); }

}
