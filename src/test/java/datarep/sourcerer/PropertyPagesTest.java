/*
 * Builds a Frame whose Flow container holds a label, a text field, a tool bar, a bottom-layout
 * panel, a card panel and a password field. It checks the code that the change and ask property
 * pages write for several of these parts, then compiles the generated class. Each part's page
 * offers options that depend on its kind, such as the alignment of a bottom layout or the gap of a
 * card layout.
 */
package datarep.sourcerer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import datarep.simplicity.Application;

import org.junit.jupiter.api.Test;

/**
 * "Change a property" and "Ask a part about a property" on a Frame whose parts were placed from
 * the palette: each part's kind leads to its own property page.
 */
class PropertyPagesTest {

	@Test
	void changeAndAskProperties() throws Exception {
		Application app = Wizard.composer("Frame.frame");
		Wizard.place(app, "Flow", app.parts.elementAt(0));
		// Each part is placed into part 1, the Flow container, filling its empty slots in order;
		// the parts are named by kind and order, label2 through jpasswordfield7.
		for (String part : new String[] {"Label", "JTextField", "JToolBar", "Bottom", "Card", "JPasswordField"})
			Wizard.place(app, part, app.parts.elementAt(1));
		// The first pick chooses the part, and two Next presses lead to the text field where the
		// new label text is typed.
		Wizard w = Wizard.open(app).next().pick(0, "label2").next().next().type(0, "Hi");
		assertEquals("label2.setText(\"Hi\");\n", w.done());
		w.back().back().pick(0, "bottom5").next().choose("Set the alignment");
		assertEquals("((datarep.common.BottomLayout)bottom5.getLayout()).setAlignment(datarep.common.BottomLayout.LEFT);\n", w.done());
		w.back().pick(0, "jtoolbar4").next().choose("Common properties").next();
		assertEquals("jtoolbar4.setBackground(Color.black);\n", w.done());
		w.back().back().pick(0, "jtextfield3").next().choose("Common Swing").next().choose("Auto Scrolls");
		assertEquals("jtextfield3.setAutoscrolls(true);\n", w.done());
		w.back().choose("Editable?");
		assertEquals("jtextfield3.setEditable(true);\n", w.done());
		w.choose("Selected text color");
		assertEquals("jtextfield3.setSelectedTextColor(Color.black);\n", w.done());
		w.back().pick(0, "jpasswordfield7").next().choose("Editable?");
		assertEquals("jpasswordfield7.setEditable(true);\n", w.done());
		w.choose("Selected text color");
		assertEquals("jpasswordfield7.setSelectedTextColor(Color.black);\n", w.done());
		// Ask leads to the list of parts, and a card part's page reads the gap through its
		// CardLayout.
		w.back().back().choose("Ask").next().pick(0, "card6").next().choose("The horizontal gap");
		assertEquals("int hgap = ((CardLayout)card6.getLayout()).getHgap();\n", w.done());
		// The form itself is listed as frame0, but the code refers to it as this.
		w.back().pick(0, "frame0").next().choose("Common properties").next().choose("Size");
		assertEquals("Dimension size = this.getSize();\n", w.done());
		w.cancel();
		assertEquals("", Wizard.compile(app));
	}
}
