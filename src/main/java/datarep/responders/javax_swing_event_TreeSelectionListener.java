/*
 * Forwards each tree selection change to execute with code slot 0.
 */
package datarep.responders;

public class javax_swing_event_TreeSelectionListener extends EventResponder implements javax.swing.event.TreeSelectionListener 
{

	public void valueChanged(javax.swing.event.TreeSelectionEvent evt) { execute(evt,0); }

}
