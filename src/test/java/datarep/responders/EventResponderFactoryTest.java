package datarep.responders;

import static datarep.database.ComposerDriver.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import datarep.AppContext;
import datarep.javaarea.CodeArea;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;
import datarep.simplicity.PartEvents;

/**
 * Event code for a listener type that has no shipped responder (MouseWheelListener): the responder
 * is generated, compiled and loaded under the base directory, and runs the code.
 */
class EventResponderFactoryTest
{
	@Test
	void generatesResponderForListenerWithoutOne() throws Exception
	{
		File home = Files.createTempDirectory("home").toFile();
		System.setProperty("simplicity.home", home.getPath());
		// the program runs with its classes on the VM's class path, which the responder is compiled against
		String classes = new File(EventResponder.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		System.setProperty("java.class.path", System.getProperty("java.class.path") + File.pathSeparator + classes);
		Application app = open("Panel.panel", Files.createTempDirectory("composer").toFile());
		ComposerPart part = addPart(app, "Button");
		PartEvents events = part.getEvents();
		Choice choice = find(events, Choice.class);
		CodeArea area = find(events, CodeArea.class);
		onEdt(() -> {
			choice.select("MouseWheelListener: mouseWheelMoved");
			events.itemStateChanged(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getSelectedItem(), ItemEvent.SELECTED));
			area.setText(part.getName() + ".setLabel(\"wheel \" + evt.getWheelRotation());");
			events.focusLost(new FocusEvent(area.getEditor(), FocusEvent.FOCUS_LOST));
		});
		assertTrue(new File(AppContext.getBaseDirectory(), "datarep/responders/java_awt_event_MouseWheelListener.class").isFile());

		Button button = (Button)part.getPart();
		onEdt(() -> button.dispatchEvent(new MouseWheelEvent(button, MouseEvent.MOUSE_WHEEL, 0, 0, 2, 2, 0, false,
			MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 2)));
		assertEquals("wheel 2", button.getLabel());
	}
}
