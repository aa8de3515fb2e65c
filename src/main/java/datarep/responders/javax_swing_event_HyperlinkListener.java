/*
 * Forwards every hyperlink update to execute, which runs code slot 0.
 */
package datarep.responders;

public class javax_swing_event_HyperlinkListener extends EventResponder implements javax.swing.event.HyperlinkListener 
{

	public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) { execute(evt,0); }

}
