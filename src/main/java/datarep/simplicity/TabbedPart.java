package datarep.simplicity;

import datarep.common.TabbedCardPanel;

import java.awt.Component;

/**
 * The palette's "Tabbed": a datarep.common.TabbedCardPanel, one tab per slot, titled with its
 * part's name; the empty slot's tab is "New".
 */
public class TabbedPart extends TabbedCardPanel implements ContainerPart {
    ContainerSupport core;

    public TabbedPart(Application app, int number) {
        core = new ContainerSupport(this, app, number, "tabbed", new String[0], null);
    }

    public ContainerSupport core() { return core; }

    public Object slotConstraint(int slot) {
        ComposerPart child = core.childAt(slot);
        return child == null ? "New" : child.getName();
    }

    /**
     * Showing the placeholders again must not uncover them over the selected card.
     */
    public void hideEmptyPanels() {
        core.hideEmptyPanels();
        Component shown = getSelectedCard();
        for (int i = 0; i < getComponentCount(); i++)
            getComponent(i).setVisible(getComponent(i) == shown);
    }
}
