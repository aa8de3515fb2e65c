/*
 * Routes ancestor move and resize events to execute as slots 0 and 1, in alphabetical method
 * order.
 */
package datarep.responders;

public class java_awt_event_HierarchyBoundsListener extends EventResponder implements java.awt.event.HierarchyBoundsListener 
{

	public void ancestorMoved(java.awt.event.HierarchyEvent evt) { execute(evt,0); }
	public void ancestorResized(java.awt.event.HierarchyEvent evt) { execute(evt,1); }

}
