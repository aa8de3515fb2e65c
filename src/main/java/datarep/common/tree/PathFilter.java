/*
 * Tests one dotted path for TreeView.addPaths; returning true leaves that path out of the tree.
 */
package datarep.common.tree;

public interface PathFilter
{
	public boolean accept(String path);
}
