package datarep.simplicity;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import datarep.ide.IdeApp;
import datarep.ide.IdeFrame;
import datarep.ide.NewItem;

/**
 * Drives Composer windows as their user does. The IDE is started as its main starts it; documents
 * are made from their templates and opened as the IDE's New buttons and file list do. Palette
 * items are pressed, empty slots clicked, card fields typed into, menu items chosen, and modal
 * dialogs answered from another thread. Each test class that extends it starts one IDE.
 */
class ComposerUser {
    interface Step { void run() throws Exception; }

    static IdeFrame ide;
    static File dir;
    static int count;

    @BeforeAll
    static void startIde() throws Exception {
        dir = Files.createTempDirectory("composer").toFile();
        System.setProperty("simplicity.home", dir.getPath());
        IdeApp.main(new String[0]);
        ide = IdeApp.instance.getIDE();
    }

    /** Lets the test's JVM exit. */
    @AfterAll
    static void stopIde() {
        ide.exitManager.enabled = false;
    }

    /** A new document of a kind of the IDE's New buttons ("Frame", "Servlet"...), opened in a Composer. */
    static Application open(String kind) throws Exception {
        String name = "Doc" + (++count) + "." + kind.toLowerCase();
        NewItem item = (NewItem)Class.forName("datarep.ide." + kind + "Item")
            .getConstructor(String.class, String.class).newInstance(dir.getPath(), name);
        edt(() -> ide.createFromTemplate(item));
        return open(item);
    }

    /** Opens the item's file as a double-click in the file list does. */
    static Application open(NewItem item) throws Exception {
        edt(() -> ide.runNewItem(item));
        sync();
        for (Frame f : Frame.getFrames())
            if (f instanceof Application && f.isDisplayable() && ((Application)f).sourceFile.equals(item.getTargetFile()))
                return (Application)f;
        throw new AssertionError(item.getTargetFile() + " did not open");
    }

    static void edt(Step step) throws Exception {
        Throwable[] failure = {null};
        EventQueue.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        if (failure[0] instanceof Exception) throw (Exception)failure[0];
        if (failure[0] != null) throw (Error)failure[0];
    }

    /** Waits until the events posted so far are handled. */
    static void sync() throws Exception {
        edt(() -> {});
    }

    static void press(Component c, int button) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, InputEvent.getMaskForButton(button), 5, 5, 1, false, button));
    }

    static void press(Component c) {
        press(c, MouseEvent.BUTTON1);
    }

    static void click(Component c) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
    }

    /** Clicks the middle of the component with the mouse, then waits until the click is handled. */
    static void mouseClick(Component c) throws Exception {
        Point[] at = {null};
        edt(() -> at[0] = c.getLocationOnScreen());
        Robot robot = new Robot();
        robot.mouseMove(at[0].x + c.getWidth() / 2, at[0].y + c.getHeight() / 2);
        robot.waitForIdle();
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        sync();
    }

    /** Presses the palette item with that key on a tab of the palette. */
    static void pick(PalettePanel tab, String key) {
        for (Component c : tab.getComponents())
            if (c instanceof PaletteItem && ((PaletteItem)c).getKey().equals(key)) {
                press(c);
                return;
            }
        throw new AssertionError("no palette item " + key);
    }

    static EmptyPanel emptySlot(Container c, int slot) {
        EmptyPanel found = null;
        for (Component k : c.getComponents())
            if (k instanceof EmptyPanel && (slot < 0 || ((EmptyPanel)k).slot == slot)) found = (EmptyPanel)k;
        if (found == null) throw new AssertionError("no empty slot in " + c.getName());
        return found;
    }

    /** Picks the item and clicks the container's last empty slot; the new part. */
    static ComposerPart put(Application app, ContainerPart c, PalettePanel tab, String key) {
        pick(tab, key);
        click(emptySlot((Container)c, -1));
        return (ComposerPart)app.parts.lastElement();
    }

    /** A Flow part in the form's center slot, to place parts in. */
    static ContainerPart flow(Application app) {
        pick(app.palette.layoutPalette, "Flow");
        click(emptySlot((Container)app.parts.elementAt(0), 2));
        return (ContainerPart)app.parts.lastElement();
    }

    /** Types a text into a field: the field reports the change as it does for keys typed. */
    static void type(TextComponent f, String text) {
        f.setText(text);
        f.dispatchEvent(new TextEvent(f, TextEvent.TEXT_VALUE_CHANGED));
    }

    /** Types a value into the editor of a property on the part's card. */
    static void setProperty(ComposerPart p, String prop, String value) {
        PartCore core = ((ComponentPart)p).core();
        type((TextComponent)core.editors[core.indexOf(prop)], value);
    }

    static void rename(ComposerPart p, String name) {
        type(((ComponentPart)p).core().nameField, name);
    }

    /** Writes event code for a listener method on the part's Events card, then leaves the editor. */
    static void eventCode(ComposerPart p, String event, String code) {
        PartEvents ev = p.getEvents();
        ev.eventChoice.select(event);
        ev.itemStateChanged(new ItemEvent(ev.eventChoice, ItemEvent.ITEM_STATE_CHANGED, event, ItemEvent.SELECTED));
        ev.area.setText(code);
        ev.focusLost(new FocusEvent(ev.area.getEditor(), FocusEvent.FOCUS_LOST));
    }

    /** Writes the class code of a form on its Class Methods card, then leaves the editor. */
    static void classCode(ClassMethodsPanel panel, String code) {
        panel.codeArea.setText(code);
        panel.focusLost(new FocusEvent(panel.codeArea.getEditor(), FocusEvent.FOCUS_LOST));
    }

    static void choose(MenuItem item) {
        item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel()));
    }

    /** When a window of that kind shows, acts on it (on the event thread), as the user would. */
    static <T extends Window> void answer(Class<T> kind, Consumer<T> action) {
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(50);
                    for (Window w : Window.getWindows())
                        if (kind.isInstance(w) && w.isShowing()) {
                            EventQueue.invokeLater(() -> action.accept(kind.cast(w)));
                            return;
                        }
                }
            } catch (InterruptedException e) {
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /**
     * Chooses the menu item and, in the modal window of that kind which it shows, presses the first
     * button. Returns that window once it is closed, or null when none showed.
     */
    static <T extends Window> T chooseAndPress(MenuItem item, Class<T> kind) throws Exception {
        Window[] shown = {null};
        answer(kind, w -> {
            shown[0] = w;
            Button b = find(w, Button.class);
            b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
        });
        edt(() -> choose(item));  // returns once the modal window is closed
        return kind.cast(shown[0]);
    }

    static <T extends Component> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) return type.cast(k);
            if (k instanceof Container && find((Container)k, type) != null) return find((Container)k, type);
        }
        return null;
    }

    /** The text of the composer's showing code preview window. */
    static String preview(Application app) {
        for (Window w : Window.getWindows())
            if (w instanceof CodeFileWriter && w.isShowing() && ((CodeFileWriter)w).app == app) return ((CodeFileWriter)w).sourceArea.getText();
        throw new AssertionError("no code preview shown");
    }
}
