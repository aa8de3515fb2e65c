package datarep.common.tree;

import java.util.Vector;

/**
 * A node class.
 *
 */
public class Node extends Vector {
	static final long serialVersionUID = 7441021061252738361L;
	
	/**
     * name of the node.
     */
    public String name;
    
    
    // folder - this folder is opened or not
    private boolean open = false;
    
    
    /**
     * parent of the node.
     */
    public Node parent;

    // constructors ----------------------------------------------

    /**
     * creates a node with the name.
     * 
     * @param nm
     *            is the name of node.
     * @param p
     *            is parent of this node.
     */
    public Node(String nm, Node p) {
        super(20, 20);

        name = nm;
        parent = p;
    }

    // methods ---------------------------------------------------

    /**
     * inserts a node in name order. If an element with the same name exists, that element is returned.
     * 
     * @param aNode
     *            is an object to insert.
     * @return is the inserted object or the existing one with the same name.
     */
    public Object insert(Object aNode) {
        int i;
        Object c;

        for (i = size() - 1; i >= 0; i--) {
            c = elementAt(i);

            String childName = (c instanceof Node) ? ((Node) c).name : (String) c;
            String newName = (aNode instanceof Node) ? ((Node) aNode).name : (String) aNode;

            int res = newName.compareTo(childName);
            if (res == 0) {
                return elementAt(i);
            }
            if (res > 0) {
                insertElementAt(aNode, i + 1);

                return aNode;
            }
        }

        insertElementAt(aNode, 0);

        return aNode;
    }

    /**
     * adds a node.
     * 
     * @param aNode
     *            is a node to add.
     * @return is added node.
     */
    public Object addChild(Object aNode) {
        addElement(aNode);

        return aNode;
    }

    /**
     * adds a node with the name.
     * 
     * @param nm
     *            is name of the new node.
     * @return is the added node.
     */
    public Node addNode(String nm) {
        Node child;

        child = new Node(nm, this);
        addElement(child);

        return child;
    }

    /**
     * Returns true if this node is a last element node. Node as a child is defined as final node if
     * this node is rightmost node at the level this node belongs.
     * 
     * @return is true if this node is final node, otherwise false.
     */
    public boolean isFinal() {
        if (parent == null) // parent node; maybe final
            return true;
        if (parent.lastElement() != this)
            return false;
        return true;
    }

    /**
     * Returns true if this parent is a last element node. Node as a child is defined as final node if
     * this node is rightmost node at the level this node belongs.
     * 
     * @param i is the one of ancestors of this node.
     * 
     * @return is true if this node is final node, otherwise false.
     */
    public boolean isParentFinal(int i) {

        Node p = this;
        
        try {
            for (int j = 1; j < i; j++)
                p = p.parent;

            return (p.isFinal());
        }
        catch (NullPointerException e) {
            return true;
        }

    }

    /**
     * Returns true if the folder is opened.
     * 
     * @return is true if this node was opened, otherwise false.
     */
    public boolean isOpen() {
        return (open);
    }

    /**
    * Returns true if this node is expandable. Leaf node is not expandable, but the others are.
    * 
    * @return is true if this node is expandable, otherwise false.
    */
    public boolean isExpandable() {
        if (size() <= 0)
            return (false);
        return (true);
    }

    /**
     * Sets the open value.
     * 
     * @param o is true if you want to open the folder.
     */
    public void setOpened(boolean o) {
        open = o;
    }

    /**
     * Switch the open value.
     * 
     */
    public void toggleOpened() {
        open = !open;
    }

    /**
     * returns the file list in this folder. The base node doesn't have any files.
     * 
     * @return the file list in this folder or if not exists null.
     */
    public Vector list() {
        return null;
    }

    /**
     * Sets name for this node.
     * 
     * @param nname is new name of this folder.
     */
    public void setName(String nname) {
        name = nname;
    }

    /**
     * Gets name for this node.
     * 
     * @return is name of this node.
     */
    
    
    public String getName() {
        return name;
    }

    /**
     * Gets names of each node in this folder.
     * 
     * @return is folder names the array of this folder.
     */    
    public String[] getChildNames() {

        String[] ret = new String[size()];
        Object child;

        for (int i = 0; i < ret.length; i++) {
            child = this.elementAt(i);

            if (child instanceof Node) {
                ret[i] = ((Node) child).name;
            } else {
                ret[i] = (String) child;
            }
        }

        return ret;

    }
    
    public void addSpecialNodeFor(String name)
    {
		try
		{
			if(name.toLowerCase().endsWith(".jar") || name.toLowerCase().endsWith(".zip"))
			{
				addElement(new ZipNode(name,name,this));
			}
			else
			{
				addElement(new FileNode(name,name,this));
			}
		}
		catch(Exception any) {}
    }
    
    
}
