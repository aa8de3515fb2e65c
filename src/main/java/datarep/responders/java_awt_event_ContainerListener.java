/*
 * Routes container events to execute: additions use code slot 0, removals slot 1.
 */
package datarep.responders;

public class java_awt_event_ContainerListener extends EventResponder implements java.awt.event.ContainerListener 
{

	public void componentAdded(java.awt.event.ContainerEvent evt) { execute(evt,0); }
	public void componentRemoved(java.awt.event.ContainerEvent evt) { execute(evt,1); }

}
