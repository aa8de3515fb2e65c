/*
 * Exposes a TreeData as a Swing TreeModel by passing each call through unchanged, so a tree view
 * can display it. Listeners are registered with the TreeData, so change events must come from
 * there.
 */
package datarep.simplicity;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

class TreeModelAdapter implements TreeModel {

    /**
     * All tree structure and listeners live in this object; the adapter keeps no state of its own.
     */
    TreeData data;

    TreeModelAdapter(TreeData data) { this.data = data; }

    public Object getRoot() { return data.getRoot(); }
    public Object getChild(Object parent, int index) { return data.getChild(parent, index); }
    public int getChildCount(Object parent) { return data.getChildCount(parent); }
    public int getIndexOfChild(Object parent, Object child) { return data.getIndexOfChild(parent, child); }
    public boolean isLeaf(Object node) { return data.isLeaf(node); }
    public void valueForPathChanged(TreePath path, Object newValue) { data.valueForPathChanged(path, newValue); }
    public void addTreeModelListener(TreeModelListener l) { data.addTreeModelListener(l); }
    public void removeTreeModelListener(TreeModelListener l) { data.removeTreeModelListener(l); }
}
