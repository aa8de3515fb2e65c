/*
 * Forwards each list selection change to execute with code slot 0.
 */
package datarep.responders;

public class javax_swing_event_ListSelectionListener extends EventResponder implements javax.swing.event.ListSelectionListener 
{

	public void valueChanged(javax.swing.event.ListSelectionEvent evt) { execute(evt,0); }

}
