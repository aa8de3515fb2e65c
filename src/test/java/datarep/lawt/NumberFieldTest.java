package datarep.lawt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * Keys typed into NumberFields as AWT delivers them, and the numbers the wizard pages read.
 */
class NumberFieldTest
{
	static void type(NumberField field, String keys)
	{
		for (int i = 0; i < keys.length(); i++)
			field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
				KeyEvent.VK_UNDEFINED, keys.charAt(i)));
	}

	@Test
	void typedKeysFollowTheKind() throws Exception
	{
		NumberField number = new NumberField(3, "", 5);
		NumberField name = new NumberField(18, "", 15);
		Frame frame = new Frame();
		frame.setLayout(new FlowLayout());
		frame.add(number);
		frame.add(name);
		frame.pack();
		frame.setVisible(true);
		try
		{
			EventQueue.invokeAndWait(() -> {
				assertEquals(0, number.intValue());
				type(number, "4x2");
				type(name, "my var");
			});
			assertEquals("42", number.getText());
			assertEquals(42, number.intValue());
			assertEquals("myvar", name.getText());
			// Text set by the program is taken as it is; no number in it reads as 0.
			number.setValue("4x2");
			assertEquals("4x2", number.getValue());
			assertEquals(0, number.intValue());
		}
		finally
		{
			frame.dispose();
		}
	}
}
