/*
 * Forwards each caret update to execute with code slot 0.
 */
package datarep.responders;

public class javax_swing_event_CaretListener extends EventResponder implements javax.swing.event.CaretListener 
{

	public void caretUpdate(javax.swing.event.CaretEvent evt) { execute(evt,0); }

}
