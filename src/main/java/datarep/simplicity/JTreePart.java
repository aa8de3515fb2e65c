package datarep.simplicity;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The palette's "JTree": a Swing tree on the form showing a TreeData through a TreeModelAdapter.
 * The tree's nodes are a pseudo-property, saved with the part; the card's "Nodes" tab adds a child
 * to the node selected on the form (the root when none is), renames it or removes it.
 */
public class JTreePart extends JTree implements ComponentPart {
    PartCore core;
    TreeData data = new TreeData();
    TextField nodeText = new TextField(20);

    public JTreePart(Application app, int number) {
        setTreeData(data);
        core = new PartCore(this, app, number, "jtree", new String[] {"treeData", "rootVisible"});
        Panel p = new Panel(new FlowLayout(FlowLayout.LEFT));
        p.add(nodeText);
        String[] labels = {"Add", "Rename", "Remove"};
        for (int i = 0; i < labels.length; i++) {
            Button b = new Button(labels[i]);
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    editNode(e.getActionCommand());
                }
            });
            p.add(b);
        }
        core.card.add("Nodes", p);
    }

    public PartCore core() { return core; }

    public TreeData getTreeData() { return data; }

    public void setTreeData(TreeData d) {
        data = d;
        setModel(new TreeModelAdapter(d));
    }

    void editNode(String command) {
        TreePath path = getSelectionPath();
        if (path == null) path = new TreePath(data.getRoot());
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
        if (command.equals("Add")) {
            data.insertNodeInto(new DefaultMutableTreeNode(nodeText.getText()), node, node.getChildCount());
            expandPath(path);
        } else if (command.equals("Rename")) {
            data.valueForPathChanged(path, nodeText.getText());
        } else if (node.getParent() != null) {
            data.removeNodeFromParent(node);
        }
    }

    /**
     * The nodes are written as the lines building the tree.
     */
    public String propertyCode(String ref, String prop, Object value) {
        if (!prop.equals("treeData")) return core.propertyLine(ref, prop, value);
        ((TreeData)value).generateCode(core.writer, ref);
        return null;
    }
}
