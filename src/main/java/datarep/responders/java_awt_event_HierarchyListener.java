/*
 * Routes every hierarchy change to execute, using code slot 0.
 */
package datarep.responders;

public class java_awt_event_HierarchyListener extends EventResponder implements java.awt.event.HierarchyListener 
{

	public void hierarchyChanged(java.awt.event.HierarchyEvent evt) { execute(evt,0); }

}
