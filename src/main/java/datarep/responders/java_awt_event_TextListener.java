/*
 * Forwards each text value change to execute with code slot 0.
 */
package datarep.responders;

public class java_awt_event_TextListener extends EventResponder implements java.awt.event.TextListener 
{

	public void textValueChanged(java.awt.event.TextEvent evt) { execute(evt,0); }

}
