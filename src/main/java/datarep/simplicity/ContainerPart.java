package datarep.simplicity;

import java.awt.Component;

/**
 * A part with slots for child parts. Its core is a ContainerSupport; the slot hooks below may be
 * overridden by a layout that places or writes its children differently.
 */
public interface ContainerPart extends ComponentPart {
    ContainerSupport core();

    default void clickedEmptyPanel(EmptyPanel panel) { core().clickedEmptyPanel(panel); }
    default boolean isChild(int partNumber) { return core().isChild(partNumber); }
    default void removePart(Component part) { core().removePart(part); }
    default void hideEmptyPanels() { core().hideEmptyPanels(); }

    /**
     * The layout constraint of a slot: the place name of a fixed slot, else null.
     */
    default Object slotConstraint(int slot) { return core().places == null ? null : core().places[slot]; }

    /**
     * Puts a child (or the slot's EmptyPanel) into the slot, replacing what was there.
     */
    default void placeChild(Component c, int slot) { core().place(c, slotConstraint(slot), slot); }

    /**
     * The code line adding a child; parent is "name." or "" for the form.
     */
    default String childCode(String parent, String child, int slot) {
        Object place = slotConstraint(slot);
        return parent + "add(" + child + (place instanceof String ? ", \"" + place + "\"" : "") + ");";
    }
}
