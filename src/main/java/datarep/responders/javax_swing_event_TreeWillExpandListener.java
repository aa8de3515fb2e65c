/*
 * Routes will-collapse and will-expand notices to execute as slots 0 and 1, in alphabetical order.
 */
package datarep.responders;

public class javax_swing_event_TreeWillExpandListener extends EventResponder implements javax.swing.event.TreeWillExpandListener 
{

	public void treeWillCollapse(javax.swing.event.TreeExpansionEvent evt) { execute(evt,0); }
	public void treeWillExpand(javax.swing.event.TreeExpansionEvent evt) { execute(evt,1); }

}
