package datarep.simplicity;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The nodes of a JTree part: a tree of DefaultMutableTreeNodes holding text, edited through the
 * DefaultTreeModel methods (insertNodeInto, removeNodeFromParent, valueForPathChanged), which
 * notify the listeners. It is saved with the part by serialization and can write the Java code
 * that builds the same tree.
 */
public class TreeData extends DefaultTreeModel {

    public TreeData() {
        super( new DefaultMutableTreeNode( "Root" ) );
    }

    /**
     * Writes the constructor lines that build this tree into local variables name_0, name_1, ...
     * and give it to the JTree called name.
     */
    public void generateCode( JavaSourceWriter sw, String name ) {
        sw.addImport( "javax.swing.tree.*" );
        generateNode( sw, name, (DefaultMutableTreeNode)getRoot(), null, new int[1] );
        sw.addNestedLine( name + ".setModel(new DefaultTreeModel(" + name + "_0));" );
    }

    private void generateNode( JavaSourceWriter sw, String name, DefaultMutableTreeNode node, String parent, int[] count ) {
        String var = name + "_" + count[0]++;
        String text = String.valueOf( node.getUserObject() ).replace( "\\", "\\\\" ).replace( "\"", "\\\"" );
        sw.addNestedLine( "DefaultMutableTreeNode " + var + " = new DefaultMutableTreeNode(\"" + text + "\");" );
        if ( parent != null )
            sw.addNestedLine( parent + ".add(" + var + ");" );
        for ( int i = 0; i < node.getChildCount(); i++ )
            generateNode( sw, name, (DefaultMutableTreeNode)node.getChildAt( i ), var, count );
    }
}
