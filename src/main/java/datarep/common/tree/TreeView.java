/*
 * Shows dotted path strings as an indented, collapsible tree inside a container with a vertical
 * scrollbar on its east side, and reports mouse selections as ItemEvents. addPaths splits each
 * path on the separator into branch Nodes that end in a String leaf. paint walks the open Nodes to
 * draw the rows and sizes the scrollbar from the total height. mousePressed reuses the row height,
 * font metrics and scroll offset that the last paint stored in fields, and walks the rows in the
 * same order through hitTest to find the clicked path. Selection paths carry the root's name in
 * front, as in "Root.a.b", and the public getters strip it.
 */
package datarep.common.tree;

import datarep.lawt.Colors;
import datarep.lawt.Scrollbar;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.LayoutManager;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

public class TreeView extends Container implements MouseListener, ItemSelectable,
		AdjustmentListener
{
	/**
	 * Top Node, named "Root" when created here; its name begins every selection path, and having
	 * no parent it ends the upward name walks in isItemSelected and isNodeSelected.
	 */
	private Node root;
	/**
	 * Full path of the single selection, such as "Root.a.c", or null; hitTest sets it on each
	 * press.
	 */
	private String selectedPath;
	/**
	 * Paths chosen in multi-select mode; setMultiSelect creates it, and multi mode reads it
	 * without a null check.
	 */
	private Vector selectedPaths;
	/**
	 * selectedName holds a hit leaf's text and selectedNode a hit branch; hitTest sets one of them
	 * and nulls the other on any row hit.
	 */
	private String selectedName;
	private Node selectedNode;
	private transient ItemListener itemListener;  
	private Scrollbar scrollBar = new Scrollbar(Scrollbar.VERTICAL);
	/**
	 * isItemSelected and isNodeSelected join names with a literal dot, so their paths match
	 * hitTest paths only while this stays ".".
	 */
	private String separator = ".";
	private PathFilter filter;
	private boolean multiSelect = false; 
	
	/**
	 * Recomputed by every paint and read back by hitTest, so hit testing depends on a paint having
	 * run first.
	 */
	FontMetrics fontMetrics;
	int rowHeight;
	int halfRowHeight;
	int baseline;
	/**
	 * rowY is the running top of the next row while painting and ends as the content height;
	 * hitOffset plays the same role during hitTest, starting at minus scrollOffset.
	 */
	int rowY;
	int scrollOffset;
	int hitOffset;
	
	/**
	 * When true, presses that hit no row still fire an ItemEvent, with a null item.
	 */
	private boolean notifyAlways = false;
		
	public TreeView()
	{
		this(null);
	}
	
	public TreeView(String[] paths)
	{
		// Set through super because the setLayout override ignores all calls, keeping the
		// scrollbar in the east slot.
		super.setLayout(new BorderLayout());
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		add("East", scrollBar);
		scrollBar.addAdjustmentListener(this);
		addMouseListener(this);
		// A null array, as from the no-argument constructor, adds nothing and leaves root null.
		addPaths(paths);
	}
	
	public void setMultiSelect(boolean aMultiSelect)
	{
		multiSelect = aMultiSelect;
		// The vector is made on first use; switching mode in either direction empties it.
		if (selectedPaths == null) selectedPaths = new Vector(10, 5);
		selectedPaths.removeAllElements();
		repaint();
	}
	
	/**
	 * Ignores every manager, so the BorderLayout set in the constructor stays in place.
	 */
	public void setLayout(LayoutManager mgr)
	{
	}
	
	/**
	 * Any scroll repaints, and paint rereads the scrollbar value as the new offset.
	 */
	public void adjustmentValueChanged(AdjustmentEvent event)
	{
		repaint();
	}

	/**
	 * Affects only later addPaths calls; rows already in the tree stay.
	 */
	public void setFilter(PathFilter filter)
	{
		this.filter = filter;
	}
	
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		repaint();
	}
	
	/**
	 * Drops the whole tree and the single selection before rebuilding; a null array leaves root
	 * null.
	 */
	public void reload(String[] paths)
	{
		root = null;
		selectedPath = null;
		selectedName = null;
		selectedNode = null;
		addPaths(paths);
	}	
	
	/**
	 * Each token but the last becomes a branch Node, and the Node that insert returns is the
	 * parent for the next token; the last token goes in as a String leaf. For "a.b.c", the root
	 * gets branch a, a gets branch b, and b gets leaf "c". StringTokenizer skips empty tokens, so
	 * "a..b" builds the same tree as "a.b", and a path of only dots adds nothing.
	 */
	public void addPaths(String[] paths)
	{
		if (paths == null) return;
		if (root == null) root = new Node("Root", null);
		
		for (int i = 0; i < paths.length; i++)
		{
			// A filter that accepts the path excludes it.
			if (filter == null || !filter.accept(paths[i]))
			{
				StringTokenizer tokens = new StringTokenizer(paths[i], separator, false);
				Node parent = root;
				while (tokens.hasMoreTokens())
				{
					String token = tokens.nextToken();
					if (tokens.hasMoreTokens())
						parent = (Node)parent.insert(new Node(token, parent));
					else
						parent.insert(token);
				}
			}
		}
		repaint();	
	}
	
	/**
	 * Passing null installs an empty "Root" node.
	 */
	public void setRoot(Node node)
	{
		if (node == null) node = new Node("Root", null);
		root = node;
		repaint();
	}
	
	/**
	 * Reparents the given node under the root and appends it after the existing children.
	 */
	public void addNode(Node node)
	{
		if (root == null) root = new Node("Root", null);
		if (node != null)
		{
			node.parent = root;
			root.addElement(node);
		}
		repaint();
	}
	
	// Strips the five-character root prefix ("Root.") from the stored path
	public String getSelectedItem()
	{
		if (selectedPath == null) return null;
		return selectedPath.substring(5);
	}
	
	/**
	 * In single mode the result has one element, which is null when nothing is selected; multi
	 * mode returns one stripped string per toggled path, in the order they were added.
	 */
	public String[] getSelectedItems()
	{
		if (!multiSelect)
			return new String[] {selectedPath == null ? null : selectedPath.substring(5)};
		String[] res = new String[selectedPaths.size()];
		for (int i = 0; i < res.length; i++)
			res[i] = selectedPaths.elementAt(i).toString().substring(5);
		return res;
	}

	/**
	 * Meets the ItemSelectable contract with the same stripped strings.
	 */
	public Object[ ] getSelectedObjects()
	{
		return getSelectedItems();
	}
		
	public Node getSelectedNode()
	{
		return selectedNode;
	}
		
	public String getSelectedName()
	{
		return selectedName;
	}

	/**
	 * Expects the full "Root."-prefixed form, because getSelectedItem strips five characters and
	 * paint compares against hitTest paths; neither this method nor clearSelection repaints.
	 */
	public void setSelectedPath(String path)
	{
		selectedPath = path;
		// Throws NullPointerException on a null path; the name is the text after the last dot, or
		// the whole path if it has none. The path names a leaf, so no node stays selected.
		selectedName = path.substring(path.lastIndexOf('.') + 1);
		selectedNode = null;
	}
	
	/**
	 * Multi-select mode stays on; only the vector's contents are removed.
	 */
	public void clearSelection()
	{
		selectedPath = null;
		selectedNode = null;
		selectedName = null;
		if (selectedPaths != null)
			selectedPaths.removeAllElements();
	}

	public void paint(java.awt.Graphics g)
	{
		// rowY restarts at zero; paintNodes advances it by one row height per drawn row.
		rowY = 0;
		
		fontMetrics = getFontMetrics(getFont());
		// Example: a font height of 15 gives rowHeight 16 and halfRowHeight 8; with ascent 12 and
		// descent 3, the baseline is 12 + (16 - 15) / 2 = 12, which centres the text in the row.
		rowHeight = fontMetrics.getHeight() + 1;
		halfRowHeight = rowHeight / 2;
		baseline = fontMetrics.getAscent() +
			(rowHeight - (fontMetrics.getAscent() + fontMetrics.getDescent())) / 2;
		scrollOffset = scrollBar.getValue();

		g.setColor(isEnabled() ? Color.white : Colors.disabledBackground);
		g.fillRect(0, 0, getSize().width, getSize().height);
		// Drawing goes through a translated copy, so rows shift up by the scroll offset while the
		// background fill stays put; hitTest mirrors the shift with hitOffset.
		Graphics gg = g.create();
		gg.translate(0, -scrollOffset);
		paintNodes(gg, root, 1);
		gg.dispose();
		// One spare row is added, so 10 drawn rows of 16 pixels set the scrollbar maximum to 176.
		rowY += rowHeight;
		
		// The maximum and the visible amount change only when they differ from the current values.
		if (scrollBar.getMaximum() != rowY) scrollBar.setMaximumValue(rowY);
		if (scrollBar.getVisibleAmount() != getSize().height)
			scrollBar.setVisibleSize(getSize().height);
		scrollBar.setUnitIncrement(rowHeight);
		scrollBar.setBlockIncrement(rowHeight * 4);
		// Paints the scrollbar child over the tree.
		super.paint(g);
	}

	/**
	 * Each level is 20 pixels wide: at level 2, guide lines sit at x 10 and 30, the connector runs
	 * from 30 to 40 and text starts at 45. Children that are Nodes get an expander box and are
	 * recursed into when open; other children are leaves drawn by toString.
	 */
	private void paintNodes(Graphics g, Node node, int level)
	{
		for (int i = 0; i < node.size(); i++)
		{
			g.setColor(Color.lightGray);
			// Draws a vertical guide in the current column, and in each ancestor column whose
			// branch is not final according to isParentFinal.
			for (int j = 0; j < level; j++)
				if ((j == level - 1) || (!node.isParentFinal(level - j - 1)))
					g.drawLine(j*20+10, rowY, j*20+10, rowY+rowHeight);
			g.drawLine(level*20-10, rowY+halfRowHeight, level*20, rowY+halfRowHeight);
			// For the last child, white overpaints the guide below the connector, which turns the
			// junction into a corner.
			if (i == node.size() - 1)
			{
				g.setColor(Color.white);
				g.drawLine(level*20-10, rowY+halfRowHeight+1, level*20-10, rowY+rowHeight);
			}
			if (node.elementAt(i) instanceof Node)	
			{
				if (((Node)node.elementAt(i)).isExpandable())
				{
					g.setColor(Color.lightGray);
					// A 9-pixel box centred on the guide column holds a minus sign, plus a
					// vertical stroke when the node is closed.
					g.drawRect(level*20-14, rowY+halfRowHeight-4, 8, 8);
					g.setColor(Color.white);
					g.fillRect(level*20-13, rowY+halfRowHeight-3, 7, 7);
					g.setColor(Color.black);
					g.drawLine(level*20-12, rowY+halfRowHeight, level*20-8, rowY+halfRowHeight);
					if (!((Node)node.elementAt(i)).isOpen())
						g.drawLine(level*20-10, rowY+halfRowHeight-2,
							level*20-10, rowY+halfRowHeight+2);
				}
				if (isNodeSelected((Node)node.elementAt(i)))
				{
					g.setColor(Color.black);
					// The highlight starts 2 pixels left of the text and is 4 pixels wider than
					// it.
					g.fillRect(level*20+3, rowY, fontMetrics.stringWidth(((Node)node.elementAt(i)).name)+4, rowHeight-1);
					g.setColor(Color.white);
					g.drawString(((Node)node.elementAt(i)).name, level*20+5, rowY+baseline);
				}
				else
				{
					g.setColor(Color.black);
					g.drawString(((Node)node.elementAt(i)).name, level*20+5, rowY+baseline);
				}
				// The row is counted before descending, so children paint below their parent.
				rowY += rowHeight;
				if (((Node)node.elementAt(i)).isOpen())
					paintNodes(g, (Node)node.elementAt(i), level+1);
			}
			else
			{
				if (isItemSelected(node, node.elementAt(i).toString()))
				{
					g.setColor(Color.black);
					g.fillRect(level*20+3, rowY, fontMetrics.stringWidth(node.elementAt(i).toString())+4, rowHeight-1);
					g.setColor(Color.white);
					g.drawString(node.elementAt(i).toString(), level*20+5, rowY+baseline);
				}
				else
				{
					g.setColor(Color.black);
					g.drawString(node.elementAt(i).toString(), level*20+5, rowY+baseline);
				}
				rowY += rowHeight;
			}
		}
	}
	
	/**
	 * Walks the rows in paint order, advancing hitOffset by one row each, until y lies above a
	 * row's bottom edge. Right of level*20 the click selects that row's text, setting selectedNode
	 * or selectedName even when it lands past the text end, in which case null is returned. In the
	 * column just left of that, a Node toggles open and is selected. Each level prefixes its own
	 * name, so leaf c in open branch a returns "Root.a.c".
	 */
	private String hitTest(Node node, int level, int x, int y)
	{
		String res = null;
		for (int i = 0; i < node.size(); i++)
		{
			if (y < hitOffset+rowHeight)
			{
				if (x > level*20)
				{
					if (node.elementAt(i) instanceof Node)
					{
						selectedName = null;
						selectedNode = (Node)node.elementAt(i);
						if (x > level*20 + 5 + fontMetrics.stringWidth(((Node)node.elementAt(i)).name))
							return null;
						return new StringBuffer().append(node.name).append(separator).append(((Node)node.elementAt(i)).name).toString();
					}
					else
					{
						// Leaf children must be Strings for this cast, as addPaths makes them.
						selectedName = (String)node.elementAt(i);
						selectedNode = null;
						if (x > level*20 + 5 + fontMetrics.stringWidth(node.elementAt(i).toString()))
							return null;
						return new StringBuffer().append(node.name).append(separator).append(node.elementAt(i).toString()).toString();
					}
				}
				else if (x > (level-1)*20 && (node.elementAt(i) instanceof Node))
				{
					Node n = (Node)node.elementAt(i);
					if (n.isExpandable())
						n.toggleOpened();
					selectedName = null;
					selectedNode = n;
					return new StringBuffer().append(node.name).append(separator).append(n.name).toString();
				}
				else
					return null;
			}
			// Rows above the click move the running top down before an open branch's children are
			// searched.
			hitOffset += rowHeight;
			if ( (node.elementAt(i) instanceof Node) && (((Node)node.elementAt(i)).isOpen()) )
			{
				res = hitTest(((Node)node.elementAt(i)), level+1, x, y);
				if (res != null)
					return new StringBuffer().append(node.name).append(separator).append(res).toString();
			}
		}
		return res;
	}
	
	/**
	 * Builds the same dotted form hitTest returns by prefixing ancestor names: leaf c under a
	 * gives "Root.a.c".
	 */
	private boolean isItemSelected(Node node, String item)
	{
		StringBuffer path = new StringBuffer(item);
		do
		{
			path.insert(0, ".");
			path.insert(0, node.name);
			node = node.parent;
		}
		while (node != null);
		return isPathSelected(path.toString());
	}

	/**
	 * Starts from the node itself, so the loop leaves a trailing dot, as in "Root.a.", which is
	 * then cut off.
	 */
	private boolean isNodeSelected(Node node)
	{
		StringBuffer path = new StringBuffer();
		do
		{
			path.insert(0, ".");
			path.insert(0, node.name);
			node = node.parent;
		}
		while (node != null);
		path.setLength(path.length()-1);

		return isPathSelected(path.toString());
	}

	/**
	 * Matches by exact string, against the vector in multi mode and against selectedPath
	 * otherwise.
	 */
	private boolean isPathSelected(String path)
	{
		if (multiSelect)
			return selectedPaths.contains(path);
		return path.equals(selectedPath);
	}

	/**
	 * Adds an absent path and returns true, or removes a present one and returns false; null
	 * changes nothing and counts as deselected.
	 */
	private boolean toggleSelection(String path)
	{
		if (path == null) return false;
		if (selectedPaths.contains(path))
		{
			selectedPaths.removeElement(path);
			return false;
		}
		else
		{
			selectedPaths.addElement(path);
			return true;
		}
	}
	
	public void setNotifyAlways(boolean b)
	{
		notifyAlways = b;
	}
	
	/**
	 * hitOffset starts at minus the scroll offset to undo paint's translation. A miss leaves
	 * selectedPath null, which clears the single selection. In multi mode, membership toggles only
	 * when selectedNode is null, as after a leaf hit. Otherwise selected stays true. The event's
	 * item is the full path including "Root.".
	 */
	public void mousePressed(MouseEvent event)
	{
		if (!isEnabled()) return;
		hitOffset = -scrollOffset;
		selectedPath = hitTest(root, 1, event.getX(), event.getY());
		boolean selected = true;
		if (multiSelect)
		{
			if (selectedNode == null)
				selected = toggleSelection(selectedPath);
		}
		repaint();
		// Listeners run synchronously on the calling thread, after the repaint has been requested.
		if (selectedPath != null || notifyAlways)
			fireItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
				selectedPath, selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}
	
	public void mouseReleased(MouseEvent event)
	{
	}
	
	public void mouseClicked(MouseEvent event)
	{
	}

	public void mouseEntered(MouseEvent event)
	{
	}
	
	public void mouseExited(MouseEvent event)
	{
	}
	
	/**
	 * AWTEventMulticaster chains the listeners, and null entries are absorbed by the chain.
	 */
	public synchronized void addItemListener(ItemListener li)
	{
		itemListener = AWTEventMulticaster.add(itemListener, li);
	}

	public synchronized void removeItemListener(ItemListener li)
	{
		itemListener = AWTEventMulticaster.remove(itemListener, li);
	}

	/**
	 * ItemEvents go straight to the listeners and skip super.processEvent; all other events take
	 * the normal path.
	 */
	protected void processEvent(AWTEvent e)
	{
		if (e instanceof ItemEvent)
		{
			fireItemEvent((ItemEvent)e);
			return;
		}
		super.processEvent(e);
	}

	protected void fireItemEvent(ItemEvent e)
	{
		if (itemListener != null)
			itemListener.itemStateChanged(e);
	}
	

	/**
	 * Dotted class names, in the separator form that addPaths splits into branches and leaves.
	 */
	static String [] ignoredNames = {"datarep.common.GroupBoxPanel",
"datarep.common.Spacer",
"datarep.common.TabbedCardPanel",
"datarep.common.Util",
"datarep.debug.Debugger",
"datarep.ide.ProgramSettings",
"datarep.ide.Settings",
"datarep.ide.Simplicity",
"datarep.ide.Spacer",
"datarep.common.Snel2",
"datarep.debug.Debugger2",
"datarep.debug.Debugger",
"datarep.debug.Debugger",
"datarep.debug.Debugger",
"datarep.debug.Debugger",
"datarep.comm2on2.Util3",
"datarep.debug.Debugger3",
"other.package",
"single",
};

	/**
	 * Further dotted class names in the same form, one entry per class.
	 */
	static String[] knownClassNames = {
"datarep.common.GroupBoxPanel",
"datarep.common.Spacer",
"datarep.common.TabbedCardPanel",
"datarep.common.Util",
"datarep.debug.Debugger",
"datarep.ide.ProgramSettings",
"datarep.ide.Settings",
"datarep.ide.Simplicity",
"datarep.javaarea.Assistant",
"datarep.javaarea.CbeginToken",
"datarep.javaarea.CendToken",
"datarep.javaarea.CharToken",
"datarep.javaarea.ClineToken",
"datarep.javaarea.EOFToken",
"datarep.javaarea.ErrorToken",
"datarep.javaarea.JavaArea",
"datarep.javaarea.JavaAreaProperties",
"datarep.javaarea.JavaLine",
"datarep.javaarea.NumberToken",
"datarep.javaarea.OperationList",
"datarep.javaarea.ScrolledJavaArea",
"datarep.javaarea.SourceBuffer",
"datarep.javaarea.SpecialToken",
"datarep.javaarea.StatusField",
"datarep.javaarea.StringToken",
"datarep.javaarea.TabToken",
"datarep.javaarea.TextInBuffer",
"datarep.javaarea.TextScanner",
"datarep.javaarea.Token",
"datarep.javaarea.WhiteToken",
"datarep.javaarea.WordToken",
"datarep.lawt.Colors",
"datarep.lawt.Frame",
"datarep.lawt.LightComponent",
"datarep.lawt.List",
"datarep.lawt.Panel",
"datarep.lawt.Scrollbar",
"datarep.lawt.SplitPane",
"datarep.simplicity.PalleteItemProperties",
"java.awt.AWTEvent",
"java.awt.AWTEventMulticaster",
"java.awt.Adjustable",
"java.awt.BorderLayout",
"java.awt.Color",
"java.awt.Component",
"java.awt.Container",
"java.awt.Cursor",
"java.awt.Dimension",
"java.awt.EventDispatchThread",
"java.awt.EventQueue",
"java.awt.EventQueue$EventQueueMulticaster",
"java.awt.EventQueueItem",
"java.awt.EventQueueListener",
"java.awt.FlowLayout",
"java.awt.FocusManager",
"java.awt.Font",
"java.awt.FontMetrics",
"java.awt.Frame",
"java.awt.Graphics",
"java.awt.Image",
"java.awt.Insets",
"java.awt.ItemSelectable",
"java.awt.Label",
"java.awt.LayoutManager",
"java.awt.LayoutManager2",
"java.awt.LightweightDispatcher",
"java.awt.LightweightPeer",
"java.awt.Menu",
"java.awt.MenuComponent",
"java.awt.MenuContainer",
"java.awt.MenuItem",
"java.awt.PopupMenu",
"java.awt.Rectangle",
"java.awt.ScrollPane",
"java.awt.Shape",
"java.awt.SystemColor",
"java.awt.TextComponent",
"java.awt.TextField",
"java.awt.Toolkit",
"java.awt.Window",
"java.awt.datatransfer.Clipboard",
"java.awt.event.ActionListener",
"java.awt.event.AdjustmentListener",
"java.awt.event.ComponentEvent",
"java.awt.event.ComponentListener",
"java.awt.event.ContainerEvent",
"java.awt.event.ContainerListener",
"java.awt.event.FocusEvent",
"java.awt.event.FocusListener",
"java.awt.event.InputEvent",
"java.awt.event.ItemListener",
"java.awt.event.KeyEvent",
"java.awt.event.KeyListener",
"java.awt.event.MouseEvent",
"java.awt.event.MouseListener",
"java.awt.event.MouseMotionListener",
"java.awt.event.PaintEvent",
"java.awt.event.TextListener",
"java.awt.event.WindowEvent",
"java.awt.event.WindowListener",
"java.awt.image.ImageConsumer",
"java.awt.image.ImageObserver",
"java.awt.image.ImageProducer",
"java.awt.peer.ActiveEvent",
"java.awt.peer.CanvasPeer",
"java.awt.peer.ComponentPeer",
"java.awt.peer.ContainerPeer",
"java.awt.peer.FontPeer",
"java.awt.peer.FramePeer",
"java.awt.peer.LightweightPeer",
"java.awt.peer.MenuComponentPeer",
"java.awt.peer.MenuItemPeer",
"java.awt.peer.MenuPeer",
"java.awt.peer.PanelPeer",
"java.awt.peer.PopupMenuPeer",
"java.awt.peer.WindowPeer",
"java.io.BufferedInputStream",
"java.io.BufferedOutputStream",
"java.io.BufferedWriter",
"java.io.ByteArrayInputStream",
"java.io.DataInput",
"java.io.DataInputStream",
"java.io.DataOutput",
"java.io.DataOutputStream",
"java.io.File",
"java.io.FileDescriptor",
"java.io.FileInputStream",
"java.io.FileOutputStream",
"java.io.FilterInputStream",
"java.io.FilterOutputStream",
"java.io.InputStream",
"java.io.OutputStream",
"java.io.OutputStreamWriter",
"java.io.PrintStream",
"java.io.RandomAccessFile",
"java.io.Serializable",
"java.io.Writer",
"java.lang.ArrayIndexOutOfBoundsException",
"java.lang.Boolean",
"java.lang.Character",
"java.lang.Class",
"java.lang.ClassLoader",
"java.lang.ClassNotFoundException",
"java.lang.Cloneable",
"java.lang.Double",
"java.lang.Error",
"java.lang.Exception",
"java.lang.Float",
"java.lang.IndexOutOfBoundsException",
"java.lang.Integer",
"java.lang.LinkageError",
"java.lang.Math",
"java.lang.NoClassDefFoundError",
"java.lang.Number",
"java.lang.Object",
"java.lang.OutOfMemoryError",
"java.lang.Runnable",
"java.lang.Runtime",
"java.lang.RuntimeException",
"java.lang.SecurityException",
"java.lang.String",
"java.lang.StringBuffer",
"java.lang.System",
"java.lang.Thread",
"java.lang.ThreadDeath",
"java.lang.ThreadGroup",
"java.lang.Throwable",
"java.lang.VirtualMachineError",
"java.net.InetAddress",
"java.net.InetAddressImpl",
"java.net.PlainSocketImpl",
"java.net.ServerSocket",
"java.net.Socket",
"java.net.SocketImpl",
"java.net.SocketInputStream",
"java.net.SocketOptions",
"java.net.SocketOutputStream",
"java.util.Dictionary",
"java.util.Enumeration",
"java.util.EventListener",
"java.util.EventObject",
"java.util.Hashtable",
"java.util.HashtableEntry",
"java.util.HashtableEnumerator",
"java.util.Locale",
"java.util.Properties",
"java.util.PropertyResourceBundle",
"java.util.Random",
"java.util.ResourceBundle",
"java.util.StringTokenizer",
"java.util.SystemClassLoader",
"java.util.Vector",
"java.util.VectorEnumerator",
"java.util.zip.ZipConstants",
"java.util.zip.ZipEntry",
"java.util.zip.ZipFile",
"sun.awt.AWTFinalizeable",
"sun.awt.CharToByteSymbol",
"sun.awt.CharsetString",
"sun.awt.DrawingSurface",
"sun.awt.EmbeddedFrame",
"sun.awt.FontDescriptor",
"sun.awt.PlatformFont",
"sun.awt.ScreenUpdater",
"sun.awt.ScreenUpdaterEntry",
"sun.awt.SunToolkit",
"sun.awt.UpdateClient",
"sun.awt.image.Image",
"sun.awt.image.ImageFetchable",
"sun.awt.image.ImageRepresentation",
"sun.awt.image.ImageWatched",
"sun.awt.image.InputStreamImageSource",
"sun.awt.image.OffScreenImageSource",
"sun.awt.windows.CharToByteWingDings",
"sun.awt.windows.WCanvasPeer",
"sun.awt.windows.WClipboard",
"sun.awt.windows.WColor",
"sun.awt.windows.WComponentPeer",
"sun.awt.windows.WDefaultFontCharset",
"sun.awt.windows.WFontMetrics",
"sun.awt.windows.WFontPeer",
"sun.awt.windows.WFramePeer",
"sun.awt.windows.WGraphics",
"sun.awt.windows.WImage",
"sun.awt.windows.WMenuItemPeer",
"sun.awt.windows.WMenuPeer",
"sun.awt.windows.WObjectPeer",
"sun.awt.windows.WOffScreenImage",
"sun.awt.windows.WPanelPeer",
"sun.awt.windows.WPopupMenuPeer",
"sun.awt.windows.WToolkit",
"sun.awt.windows.WWindowPeer",
"sun.awt.windows.WWindowPeer$FocusOnActivate",
"sun.io.CharToByteConverter",
"sun.io.CharToByteCp1252",
"sun.io.CharToByteISO8859_1",
"sun.io.CharToByteSingleByte",
"sun.io.CharacterEncoding",
"sun.tools.debug.Agent",
"sun.tools.debug.AgentConstants",
"sun.tools.debug.AgentOutputStream",
"sun.tools.debug.BreakpointHandler",
"sun.tools.debug.BreakpointQueue",
"sun.tools.debug.CommandThread",
"sun.tools.debug.EmptyApp",
"sun.tools.debug.MainThread",
"sun.tools.debug.ResponseStream",
"sun.tools.debug.StepConstants",
"sun.tools.debug.StepHandler",
"sun.tools.debug.StepRequest",
"sun.tools.java.ClassPath",
"sun.tools.java.ClassPathEntry",
"sun.tools.java.Constants",
"sun.tools.java.Identifier",
"sun.tools.java.RuntimeConstants",
};

}
