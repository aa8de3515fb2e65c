/*
 * Shows a modal MessageBox and, from a second thread, finds its "No" button and posts an action
 * event for it to the system event queue. The test then checks that the constructor returns with
 * the pressed label stored in slot 0 of the choices array, whose other entries are the button
 * labels.
 */
package datarep.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class MessageBoxTest {
	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void returnsPressedLabelInFirstSlot() throws Exception {
		Frame owner = new Frame();
		String[] choices = {"result", "Yes", "No"};
		Thread presser = new Thread(() -> {
			try {
				Button no = null;
				// Polls every 50 ms because the dialog appears only once the constructor on the
				// test thread has begun; the 30 second timeout ends the loop if the dialog never
				// shows.
				while (no == null) {
					Thread.sleep(50);
					for (Window w : Window.getWindows())
						if (w instanceof MessageBox && w.isShowing()) no = find(w, "No");
				}
				Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
					new ActionEvent(no, ActionEvent.ACTION_PERFORMED, no.getLabel()));
			} catch (InterruptedException e) {
			}
		});
		presser.start();
		// Blocks until a button closes the modal dialog.
		new MessageBox(owner, "Empty Recycling Bin", "Are you sure?", choices);
		assertEquals("No", choices[0]);
		owner.dispose();
	}

	/**
	 * Depth-first search of the component tree for a Button with the given label; returns null
	 * when no button matches.
	 */
	private static Button find(Container c, String label) {
		for (Component k : c.getComponents()) {
			if (k instanceof Button && label.equals(((Button)k).getLabel())) return (Button)k;
			if (k instanceof Container) {
				Button b = find((Container)k, label);
				if (b != null) return b;
			}
		}
		return null;
	}
}
