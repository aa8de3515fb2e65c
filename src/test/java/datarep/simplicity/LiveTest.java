/*
 * Exercises a Composer form while it runs. Event code and class code written on the cards run when
 * a posted ActionEvent reaches the button, and stop running once Active is turned off. The command
 * window evaluates statements against parts by name. Hide Empty Panels toggles the empty slots.
 * The AWT and Swing group dialogs are answered from a helper thread, because choosing their menu
 * items blocks until the modal dialog closes; the groups they add are then joined by radio parts
 * through their groupName property.
 */
package datarep.simplicity;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import datarep.debug.CommandWindow;

/**
 * The form at work in the Composer: event code in live mode, the command window, hiding the empty
 * slots, and the button groups that parts join.
 */
@Timeout(60)
class LiveTest extends ComposerUser {
    /**
     * Dispatches synchronously, so the dialog's hint has been updated by the time this returns.
     */
    static void pressButton(Button b) {
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    /** Adds each name in the group dialog, then closes it; the hint shown after each. */
    static String[] addGroups(GroupNameDialog d, String... names) {
        // One hint per name, read right after that name's Add, so hints[i] reports on names[i]
        // alone.
        String[] hints = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            d.nameField.setText(names[i]);
            pressButton(d.addButton);
            hints[i] = d.hint.getText();
        }
        // Closing the modal dialog is what lets the blocked menu call return.
        pressButton(d.closeButton);
        return hints;
    }

    @Test
    void eventCodeRunsWhileActive() throws Exception {
        Application app = open("Frame");
        Component[] parts = new Component[2];
        edt(() -> {
            ContainerPart flow = flow(app);
            ComposerPart button = put(app, flow, app.palette.basicPalette, "Button");
            ComposerPart label = put(app, flow, app.palette.basicPalette, "Label");
            rename(label, "status");
            classCode(((FramePart)app.parts.elementAt(0)).core.classPanel, "String greet(String s) {\nreturn \"hi \" + s;\n}");
            eventCode(button, "ActionListener: actionPerformed", "status.setText(greet(evt.getActionCommand()));");
            parts[0] = (Component)button;
            parts[1] = (Component)label;
        });
        // a click on the button, as the AWT reports it
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new ActionEvent(parts[0], ActionEvent.ACTION_PERFORMED, "there"));
        // The posted event goes to the back of the queue; sync returns only once it, and so the
        // event code, has run.
        sync();
        // greet("there") returns "hi " + "there", and the event code puts that on the label.
        assertEquals("hi there", ((Label)parts[1]).getText());

        edt(() -> {
            // setState alone fires no listeners, so the deselection is also dispatched as an
            // ItemEvent for the Composer to see.
            app.menuBar.activeItem.setState(false);
            app.menuBar.activeItem.dispatchEvent(new ItemEvent(app.menuBar.activeItem, ItemEvent.ITEM_STATE_CHANGED, "Active", ItemEvent.DESELECTED));
        });
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new ActionEvent(parts[0], ActionEvent.ACTION_PERFORMED, "again"));
        sync();
        // The second click changes nothing: with Active off, the event code does not run, so the
        // label keeps the first text.
        assertEquals("hi there", ((Label)parts[1]).getText());
    }

    @Test
    void commandWindowActsOnParts() throws Exception {
        Application app = open("Frame");
        Label[] label = {null};
        edt(() -> {
            label[0] = (Label)put(app, flow(app), app.palette.basicPalette, "Label");
            // Opens the command window. It is looked up below among the showing windows because
            // the menu action does not return it.
            choose(app.menuBar.commandWindowItem);
        });
        CommandWindow window = null;
        // If several CommandWindows are showing, the last one listed is taken.
        for (Window w : Window.getWindows()) if (w instanceof CommandWindow && w.isShowing()) window = (CommandWindow)w;
        TextField input = find(window, TextField.class);
        edt(() -> {
            // Two statements are sent: the first sets the label, the second is an expression whose
            // value is printed. "typed".length() is 5, so the output ends in "\n5\n".
            input.setText("label2.setText(\"typed\"); label2.getText().length()");
            input.dispatchEvent(new ActionEvent(input, ActionEvent.ACTION_PERFORMED, input.getText()));
        });
        assertEquals("typed", label[0].getText());
        assertTrue(find(window, TextArea.class).getText().endsWith("\n5\n"));
        // Disposed here, since closing the Composer is not relied on to close this window.
        window.dispose();
    }

    @Test
    void hideEmptyPanelsHidesAndShowsSlots() throws Exception {
        Application app = open("Frame");
        edt(() -> {
            ContainerPart flow = flow(app);
            // The first choice hides every empty slot, including the form's slot 0; the second
            // choice shows them again.
            choose(app.menuBar.hideEmptyPanelsItem);
            assertFalse(emptySlot((Container)flow, -1).isVisible());
            assertFalse(emptySlot((Container)app.parts.elementAt(0), 0).isVisible());
            choose(app.menuBar.hideEmptyPanelsItem);
            assertTrue(emptySlot((Container)flow, -1).isVisible());
        });
    }

    @Test
    void radioGroupDialogAddsGroupThatRadiosJoin() throws Exception {
        Application app = open("Frame");
        String[][] hints = {null};
        // Registered before the menu is chosen, because choose blocks on the modal dialog until
        // addGroups closes it.
        answer(NewPanelDialog.class, d -> hints[0] = addGroups(d, "flow1", "colors"));
        Checkbox[] radios = new Checkbox[2];
        edt(() -> {
            ContainerPart flow = flow(app);
            for (int i = 0; i < 2; i++) radios[i] = (Checkbox)put(app, flow, app.palette.basicPalette, "Radio");
            choose(app.menuBar.awtGroupsItem);  // returns once the modal dialog is closed
            // Each radio joins the group by its name, typed on its card as the user would type it.
            for (Checkbox r : radios) setProperty((ComposerPart)r, "groupName", "colors");
        });
        // flow1 is refused because a part already has that name; colors is accepted, which leaves
        // the hint empty.
        assertEquals("The name flow1 is already in use.", hints[0][0]);
        assertEquals("", hints[0][1]);
        // The default group stays first, so the added group is at index 1 in both awtGroupNames
        // and awtGroups.
        assertArrayEquals(new String[] {"defaultAWTGroup", "colors"}, app.awtGroupNames);
        assertSame(app.awtGroups[1], radios[0].getCheckboxGroup());
        assertSame(app.awtGroups[1], radios[1].getCheckboxGroup());
        // The group's name is also bound in the form's symbol table, so code can refer to it by
        // that name.
        assertSame(app.awtGroups[1], app.symbols.lookup("colors").getBinding().getObject());
    }

    @Test
    void buttonGroupDialogAddsGroupThatSwingButtonsJoin() throws Exception {
        Application app = open("Frame");
        // Same flow as the AWT test, with the Swing groups dialog and JRadioButtons.
        answer(NewWindowDialog.class, d -> addGroups(d, "sizes"));
        JRadioButton[] buttons = new JRadioButton[2];
        edt(() -> {
            ContainerPart flow = flow(app);
            for (int i = 0; i < 2; i++) buttons[i] = (JRadioButton)put(app, flow, app.palette.swingPalette, "JRadioButton");
            choose(app.menuBar.swingGroupsItem);
            for (JRadioButton b : buttons) setProperty((ComposerPart)b, "groupName", "sizes");
            // Both buttons share one ButtonGroup, so selecting the second clears the first, which
            // the last assertion checks.
            buttons[0].setSelected(true);
            buttons[1].setSelected(true);
        });
        assertArrayEquals(new String[] {"defaultSwingGroup", "sizes"}, app.swingGroupNames);
        // Both JRadioButtons are in the added group at index 1.
        assertEquals(2, app.swingGroups[1].getButtonCount());
        assertFalse(buttons[0].isSelected());
    }
}
