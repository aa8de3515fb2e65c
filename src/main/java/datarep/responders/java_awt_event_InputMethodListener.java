/*
 * Routes input method events to execute: caret position changes use slot 0, text changes slot 1.
 */
package datarep.responders;

public class java_awt_event_InputMethodListener extends EventResponder implements java.awt.event.InputMethodListener 
{

	public void caretPositionChanged(java.awt.event.InputMethodEvent evt) { execute(evt,0); }
	public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) { execute(evt,1); }

}
