package datarep.common.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class TreeViewTest {
	@Test
	void clickedRowIsSelectedAndReportedByPath() throws Exception {
		TreeView tree = new TreeView(new String[] {"a.b", "a.c", "d"});
		Vector<Object> items = new Vector<>();
		tree.addItemListener(e -> items.addElement(e.getItem()));
		Frame frame = new Frame();
		frame.add(tree);
		frame.setSize(200, 200);
		frame.setVisible(true);
		try {
			// Clicks need the row height that the first paint measures.
			for (int i = 0; i < 100 && tree.rowHeight == 0; i++) Thread.sleep(50);
			int row = tree.rowHeight;
			// The box left of "a" opens it; "b" is then the second row, one level in.
			press(tree, 10, row / 2);
			press(tree, 48, row + row / 2);
			assertEquals("a.b", tree.getSelectedItem());
			assertEquals("Root.a.b", items.lastElement());
			assertEquals(2, items.size());
		} finally {
			frame.dispose();
		}
	}

	private static void press(TreeView tree, int x, int y) throws Exception {
		EventQueue.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree,
			MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false)));
	}
}
