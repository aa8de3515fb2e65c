/*
 * Forwards each Swing state change to execute with code slot 0.
 */
package datarep.responders;

public class javax_swing_event_ChangeListener extends EventResponder implements javax.swing.event.ChangeListener 
{

	public void stateChanged(javax.swing.event.ChangeEvent evt) { execute(evt,0); }

}
