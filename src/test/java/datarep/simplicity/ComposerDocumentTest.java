/*
 * Drives whole Composer documents through the shared ComposerUser IDE. One test builds a form with
 * parts, event code, class code, AWT groups and a database, closes it so that the IDE saves it,
 * reopens the file and compares each part. Others check that a save onto a stream that fails
 * raises IOException, that the Close item disposes the Composer and its windows and unregisters
 * its palette from the IDE, and that the About box opens and closes.
 */
package datarep.simplicity;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import datarep.database.Database;
import datarep.ide.FrameItem;

/**
 * A Composer document as the IDE opens, saves and closes it, and the Composer's About box.
 */
@Timeout(60)
class ComposerDocumentTest extends ComposerUser {
    /**
     * Gives one string per part, in app.parts order: simple class name, part name, position and
     * parent name (empty when it has no parent). Equal lists before saving and after reopening
     * mean the same parts came back in the same places.
     */
    static List<String> parts(Application app) {
        List<String> found = new ArrayList<>();
        for (Object o : app.parts) {
            ComposerPart p = (ComposerPart)o;
            Component parent = ((Component)p).getParent();
            found.add(p.getClass().getSimpleName() + " " + p.getName() + " " + p.getPos() + " " + (parent == null ? "" : parent.getName()));
        }
        return found;
    }

    @Test
    void savedDocumentComesBackWhenReopened() throws Exception {
        Application app = open("Frame");
        edt(() -> {
            ContainerPart flow = flow(app);
            ComposerPart button = put(app, flow, app.palette.basicPalette, "Button");
            setProperty(button, "label", "Go");
            rename(put(app, flow, app.palette.basicPalette, "Label"), "status");
            eventCode(button, "ActionListener: actionPerformed", "status.setText(\"clicked\");");
            classCode(((FramePart)app.parts.elementAt(0)).core.classPanel, "int count;");
            app.awtGroupNames = new String[] {"defaultAWTGroup", "colors"};  // as NewPanelDialog leaves them
            Database db = new Database();
            db.driver = "com.pointbase.net.netJDBCDriver";
            db.url = "jdbc:pointbase://127.0.0.1/sample";
            db.getQuery(0).sql = "SELECT name FROM people";
            app.database = db;
        });
        List<String> before = parts(app);
        // Captured before closing, since the form's generated name is part of the expected list
        // below.
        String form = ((ComposerPart)app.parts.elementAt(0)).getName();
        // the close box: the IDE saves the document as it closes the Composer
        edt(() -> app.dispatchEvent(new WindowEvent(app, WindowEvent.WINDOW_CLOSING)));
        // Closing disposes the Composer window, so the document can only come back from its saved
        // file.
        assertFalse(app.isDisplayable());

        // The reopened document is looked up by the same directory and file name, as a
        // double-click in the file list would do.
        Application again = open(new FrameItem(dir.getPath(), app.fileName));
        FramePart shown = (FramePart)again.parts.elementAt(0);
        assertTrue(shown.isShowing());
        assertEquals(shown.getPreferredSize(), shown.getSize());  // sized to its parts
        assertEquals(before, parts(again));
        // Traced for this build: the form sits at position -2 with no parent, flow1 is in the
        // form's slot 2 (the slot that flow() clicks), button2 is at 0 in flow1 and the renamed
        // label status is at 1.
        assertEquals("[FramePart " + form + " -2 , FlowPart flow1 2 " + form + ", ButtonPart button2 0 flow1, LabelPart status 1 flow1]",
                     before.toString());
        ButtonPart button = (ButtonPart)again.parts.elementAt(2);
        assertEquals("Go", button.getLabel());
        // The Button's first responder holds the ActionListener code as its first line.
        assertEquals("status.setText(\"clicked\");", button.getEvents().responders[0].code[0]);
        assertEquals("int count;", ((FramePart)again.parts.elementAt(0)).core.classPanel.codeArea.getText());
        assertArrayEquals(new String[] {"defaultAWTGroup", "colors"}, again.awtGroupNames);
        Database db = (Database)again.database;
        assertEquals("jdbc:pointbase://127.0.0.1/sample SELECT name FROM people", db.url + " " + db.getQuery(0).sql);
    }

    @Test
    void saveOnFullDiskFails() throws Exception {
        Application app = open("Frame");
        // Takes 100 bytes. Because --room drops below zero on the 101st write, that write throws,
        // as a full disk would.
        OutputStream disk = new OutputStream() {
            int room = 100;
            public void write(int b) throws IOException {
                if (--room < 0) throw new IOException("No space left on device");
            }
        };
        // edt rethrows the IOException raised on the event thread, so this passes only if save
        // lets the write failure propagate.
        assertThrows(IOException.class, () -> edt(() -> app.save(new ObjectOutputStream(disk))));
    }

    @Test
    void closeItemClosesComposerAndItsWindows() throws Exception {
        Application app = open("Panel");
        ObjectPalette palette = app.palette;
        WindowedPart form = (WindowedPart)app.parts.elementAt(0);
        edt(() -> choose(app.menuBar.previewItem));
        // Preview shows the form's own frame alongside the palette window.
        assertTrue(form.frame.isShowing() && palette.paletteWindow.isShowing());
        assertTrue(ide.listeners.contains(palette));

        edt(() -> choose(app.menuBar.closeItem));
        assertFalse(app.isDisplayable());
        assertFalse(form.frame.isDisplayable());
        assertFalse(palette.paletteWindow.isDisplayable());
        // preview throws AssertionError when no code preview window of this Composer is showing,
        // so this proves the preview closed as well.
        assertThrows(AssertionError.class, () -> preview(app));
        assertFalse(ide.listeners.contains(palette));
    }

    @Test
    void aboutBoxShowsFromHelpMenu() throws Exception {
        Application app = open("Frame");
        // chooseAndPress presses the dialog's first button and returns the dialog once the modal
        // call has returned.
        AboutDialog shown = chooseAndPress(app.menuBar.aboutItem, AboutDialog.class);
        assertNotNull(shown);
        assertFalse(shown.isDisplayable());
    }
}
