/*
 * Places parts from the Composer palette and then works on them. put picks a palette item and
 * clicks an empty slot, after which the new part is appended to app.parts, selected in the part
 * list and shown on its card; assertPlaced checks all three. The tests cover the palette window,
 * every palette tab, menus built with real mouse clicks, beans found in the project's Beans
 * folder, selecting, renaming, the popup menu, and removal into the recycled bin and back out of
 * it.
 */
package datarep.simplicity;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import datarep.common.GroupBoxPanel;
import datarep.common.MessageBox;
import datarep.ide.IdeFrame;
import datarep.lawt.RenamableLabel;

/**
 * Making parts from the palette and working on them: selecting, renaming, the popup menu, the
 * recycling bin.
 */
@Timeout(60)
class PartsTest extends ComposerUser {
    /** The part is in the container, chosen in the part list, and its card is shown. */
    static void assertPlaced(Application app, ComposerPart p, ContainerPart in) {
        // The part's name is the failure message, so a failing item in a loop can be identified.
        assertSame(in, ((Component)p).getParent(), p.getName());
        // Being chosen in the part list means its name is the one selected there.
        assertEquals(p.getName(), app.partList.getSelectedPartName());
        // The part's card is visible and attached to a container.
        assertTrue(p.getProperties().isVisible() && p.getProperties().getParent() != null, p.getName());
    }

    @Test
    void paletteDocksAndDetaches() throws Exception {
        Application app = open("Frame");
        ObjectPalette palette = app.palette;
        assertTrue(palette.paletteWindow.isShowing());  // shown when a form opens
        // Closing the palette window docks the palette back into the Composer rather than losing
        // it.
        edt(() -> palette.paletteWindow.dispatchEvent(new WindowEvent(palette.paletteWindow, WindowEvent.WINDOW_CLOSING)));
        assertTrue(palette.isShowing() && palette.tabs.isShowing() && !palette.paletteWindow.isShowing());
        // Detach moves the tabs back out into the palette window, and the docked palette is
        // hidden.
        edt(() -> palette.detachButton.dispatchEvent(new ActionEvent(palette.detachButton, ActionEvent.ACTION_PERFORMED, "Detach")));
        assertTrue(palette.paletteWindow.isShowing() && palette.tabs.isShowing() && !palette.isShowing());
    }

    @Test
    void everyPaletteItemPlacesItsPart() throws Exception {
        Application app = open("Frame");
        ObjectPalette pal = app.palette;
        // Every tab that the test covers, in the order that gives the parts their numbers.
        PalettePanel[] tabs = {pal.layoutPalette, pal.basicPalette, pal.extendedPalette, pal.swingPalette, pal.swingTwoPalette, pal.menuPalette};
        edt(() -> {
            ContainerPart flow = flow(app);
            int placed = 0;
            for (PalettePanel tab : tabs)
                for (Component c : tab.getComponents()) {
                    // Tabs hold other components besides items; only PaletteItems are placed.
                    if (!(c instanceof PaletteItem)) continue;
                    ComposerPart p = put(app, flow, tab, ((PaletteItem)c).getKey());
                    // Each new part is appended at the end of app.parts.
                    assertEquals(app.parts.size() - 1, app.parts.indexOf(p), ((PaletteItem)c).getKey());
                    assertPlaced(app, p, flow);
                    placed++;
                }
            // The total count of items across these six tabs. Adding or removing a palette item
            // changes this number, and it also renumbers the part names used below.
            assertEquals(56, placed);
            // edits on the cards reach the parts in the form
            ComposerPart list = (ComposerPart)app.findPartByName("listbox18"), box = (ComposerPart)app.findPartByName("groupbox27");
            // The items editor takes one item per line, so "one\ntwo" gives a list of two.
            setProperty(list, "items", "one\ntwo");
            setProperty(box, "text", "Options");
            assertArrayEquals(new String[] {"one", "two"}, ((java.awt.List)list).getItems());
            assertEquals("Options", ((GroupBoxPanel)box).getText());
        });
    }

    @Test
    void menuTakesItemAfterItemClickedIntoItsSlot() throws Exception {
        Application app = open("Frame");
        FramePart form = (FramePart)app.parts.elementAt(0);
        MenuPart[] menu = {null};
        edt(() -> {
            pick(app.palette.menuPalette, "MenuBar");
            // Slot 0 of the form takes the menu bar, and the Menu is then put into that bar, the
            // last part made.
            click(emptySlot(form, 0));
            menu[0] = (MenuPart)put(app, (ContainerPart)app.parts.lastElement(), app.palette.menuPalette, "Menu");
            // Moving the form also keeps the Robot's clicks on the menu and not on another window.
            form.setLocation(800, 100);  // clear of the composer's own windows
            form.toFront();
        });
        String[] kinds = {"MenuItem", "CheckBoxMenuItem", "RadioButtonMenuItem"};
        ComposerPart[] items = new ComposerPart[kinds.length];
        // The popup menu needs real mouse clicks, so each item is placed with Robot clicks: open
        // the menu, then click its last empty slot.
        for (int i = 0; i < kinds.length; i++) {
            String kind = kinds[i];
            edt(() -> pick(app.palette.menuPalette, kind));
            if (menu[0].isPopupMenuVisible()) mouseClick(menu[0]);  // closes it
            mouseClick(menu[0]);  // opens it again
            // The menu is reopened after each pick so that its popup shows a fresh empty slot to
            // click.
            mouseClick(emptySlot(menu[0].getPopupMenu(), -1));
            items[i] = (ComposerPart)app.parts.lastElement();
            assertSame(menu[0].getPopupMenu(), ((Component)items[i]).getParent(), kind);
            assertEquals(items[i].getName(), app.partList.getSelectedPartName());
        }
        edt(() -> choose(app.menuBar.previewItem));
        // The generated code must add each item to the menu as menuName.add(itemName);
        String source = preview(app);
        for (ComposerPart item : items)
            assertTrue(source.contains(menu[0].getName() + ".add(" + item.getName() + ");"), source);
    }

    @Test
    void beanFromBeansTabIsPlaced() throws Exception {
        Application app = open("Frame");
        // a project whose Beans folder names a component class
        File beans = new File(dir, "Beans");
        beans.mkdirs();
        new FileOutputStream(new File(beans, "datarep.lawt.RenamableLabel.bean")).close();
        edt(() -> {
            // scanComponentClasses reads the project folder from settings, so the folder is set
            // first. The bean's palette key is "bean" followed by the class name.
            IdeFrame.settings.dir = dir.getPath();
            ide.scanComponentClasses();
            ComposerPart bean = put(app, flow(app), app.palette.beanPalette, "beandatarep.lawt.RenamableLabel");
            assertTrue(bean instanceof BeanPart && bean.getPart() instanceof RenamableLabel);
            // elementAt(1) is the flow made in this step, right after the form.
            assertPlaced(app, bean, (ContainerPart)app.parts.elementAt(1));
            // The bean's value property is edited on its card like any other property.
            setProperty(bean, "value", "typed on the card");
            assertEquals("typed on the card", ((RenamableLabel)bean.getPart()).getValue());
        });
    }

    @Test
    void recycledPartIsReused() throws Exception {
        Application app = open("Frame");
        edt(() -> {
            ContainerPart flow = flow(app);
            ComposerPart button = put(app, flow, app.palette.basicPalette, "Button");
            // Removes the selected part, which is the button just placed, into the recycled
            // palette.
            choose(app.menuBar.removeItem);
            int count = app.parts.size();
            // Placing the recycled item does not grow app.parts, so the removed button itself
            // comes back and no new part is made.
            put(app, flow, app.palette.recycledPalette, "recycled2");
            assertEquals(count, app.parts.size());
            assertPlaced(app, button, flow);
            assertEquals(1, app.palette.recycledPalette.getComponentCount());  // the "none" cell
        });
    }

    @Test
    void partIsSelectedInFormOrList() throws Exception {
        Application app = open("Frame");
        edt(() -> {
            ContainerPart flow = flow(app);
            ComposerPart button = put(app, flow, app.palette.basicPalette, "Button");
            ComposerPart label = put(app, flow, app.palette.basicPalette, "Label");
            // Pressing the part in the form selects it.
            press((Component)button);
            assertPlaced(app, button, flow);
            app.partList.select(label.getName());
            // Selecting in the list fires no listener, so the ItemEvent is dispatched as a user's
            // click would send it.
            app.partList.dispatchEvent(new ItemEvent(app.partList, ItemEvent.ITEM_STATE_CHANGED, label.getName(), ItemEvent.SELECTED));
            assertPlaced(app, label, flow);
            // Showing the label's card hides the button's card.
            assertFalse(button.getProperties().isVisible());
        });
    }

    @Test
    void renameRefusesClashesAndReservedWords() throws Exception {
        Application app = open("Frame");
        edt(() -> {
            ContainerPart flow = flow(app);
            ComposerPart button = put(app, flow, app.palette.basicPalette, "Button");
            RenamableLabel field = ((ComponentPart)button).core().nameField;
            // flow1 clashes with an existing part, while class and import are reserved words. Each
            // is refused: the field turns red and the name is kept.
            for (String refused : new String[] {"flow1", "class", "import"}) {
                rename(button, refused);
                assertEquals(Color.red, field.getForeground());
                assertEquals("button2", button.getName());
                assertEquals("button2", app.partList.getSelectedPartName());
            }
            rename(button, "okButton");
            assertNotEquals(Color.red, field.getForeground());
            assertEquals("okButton", button.getName());
            assertEquals("okButton", app.partList.getSelectedPartName());
            // A successful rename rebinds the part in the symbol table under the new name and
            // drops the old one.
            assertSame(button, app.symbols.lookup("okButton").getBinding().getObject());
            assertNull(app.symbols.lookup("button2"));
        });
    }

    @Test
    void popupMenuActsOnClickedPart() throws Exception {
        Application app = open("Frame");
        edt(() -> {
            ContainerPart flow = flow(app);
            ComposerPart button = put(app, flow, app.palette.basicPalette, "Button");
            put(app, flow, app.palette.basicPalette, "Label");
            // A right-button press opens the popup menu on that part and makes it the popup's
            // target.
            press((Component)button, MouseEvent.BUTTON3);
            assertSame(button, app.popupHandler.target);
            assertSame(button, app.popupHandler.popup.getParent());
            choose(app.popupHandler.removeItem);
            // Remove in the popup takes the part out of the form, leaving it at position -1 with
            // no parent.
            assertEquals(-1, button.getPos());
            assertNull(((Component)button).getParent());
        });
    }

    @Test
    void removedPartGoesToBinAndEmptyingDeletesIt() throws Exception {
        Application app = open("Frame");
        ComposerPart[] button = {null};
        edt(() -> {
            button[0] = put(app, flow(app), app.palette.basicPalette, "Button");
            // The toolbar's Remove button is routed through the Composer's own actionPerformed.
            app.actionPerformed(new ActionEvent(app.toolBar.removeButton, ActionEvent.ACTION_PERFORMED, "Remove"));
            assertNull(((Component)button[0]).getParent());
            // Component 0 of the recycled palette is the "none" cell, so the removed button is
            // listed at index 1.
            assertEquals("button2", ((PaletteItem)app.palette.recycledPalette.getComponent(1)).getLabel());
        });
        chooseAndPress(app.menuBar.emptyBinItem, MessageBox.class);  // Yes comes first
        // Emptying the bin replaces the part's entry with a NullPart, so app.parts keeps its size
        // and other indices do not move.
        assertTrue(app.parts.elementAt(2) instanceof NullPart);
        assertEquals(1, app.palette.recycledPalette.getComponentCount());
        assertNull(app.symbols.lookup("button2"));
        // The deleted name is gone from both the symbol table and the part list.
        for (int i = 0; i < app.partList.getItemCount(); i++) assertNotEquals("button2", app.partList.getItem(i));
    }
}
