package datarep.sourcerer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import datarep.simplicity.Application;

import java.awt.EventQueue;
import java.awt.event.WindowEvent;

import org.junit.jupiter.api.Test;

/**
 * The wizard's own buttons, opened without a text target: Back, Next and Done follow the page
 * shown; a statement with a result variable asks for the variable before Ok closes the wizard;
 * Cancel and closing the window give no text.
 */
class WizardDialogTest {

	static Wizard start(Application app) throws Exception {
		EventQueue.invokeLater(() -> new WizardDialog(app));  // modal
		Wizard w = new Wizard();
		w.dialog = Wizard.waitForWizard();
		return w;
	}

	static void closed(Wizard w) throws Exception {
		for (int i = 0; i < 400 && w.dialog.isShowing(); i++) Thread.sleep(25);
		assertFalse(w.dialog.isShowing());
	}

	@Test
	void buttonsAndReturnVariable() throws Exception {
		Application app = Wizard.composer("Frame.frame");
		Wizard w = start(app);
		assertFalse(w.enabled("<- Back") || w.enabled("Done"));
		assertTrue(w.enabled("Next ->"));
		w.choose("Java system").next();
		assertTrue(w.enabled("<- Back") && w.enabled("Done"));
		assertFalse(w.enabled("Next ->"));
		w.choose("Query the value");  // continues on a page of its own
		assertTrue(w.enabled("Next ->"));
		assertFalse(w.enabled("Done"));
		w.back();
		assertTrue(w.page() instanceof GeneralOperationPage);
		w.next().press("Done");
		assertTrue(w.page() instanceof ReturnVariablePanel);
		assertNull(w.button("Done"));  // Ok is the only button now
		w.type(0, "long total").press("Ok");
		closed(w);
		assertEquals("long total = Runtime.getRuntime().totalMemory();\n", w.dialog.getResultText());

		w = start(app);
		w.choose("Java system").next().press("Cancel");
		closed(w);
		assertEquals("", w.dialog.getResultText());
		WizardDialog d = start(app).next().dialog;
		Wizard.onEdt(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
		for (int i = 0; i < 400 && d.isShowing(); i++) Thread.sleep(25);
		assertEquals("", d.getResultText());
	}
}
