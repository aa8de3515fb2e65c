/*
 * Routes tree expansion events to execute: collapses use code slot 0 and expansions slot 1.
 */
package datarep.responders;

public class javax_swing_event_TreeExpansionListener extends EventResponder implements javax.swing.event.TreeExpansionListener 
{

	public void treeCollapsed(javax.swing.event.TreeExpansionEvent evt) { execute(evt,0); }
	public void treeExpanded(javax.swing.event.TreeExpansionEvent evt) { execute(evt,1); }

}
