/*
 * Forwards adjustment events to execute, which runs the script in slot 0.
 */
package datarep.responders;

public class java_awt_event_AdjustmentListener extends EventResponder implements java.awt.event.AdjustmentListener 
{

	public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) { execute(evt,0); }

}
