package datarep.simplicity;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Panel;

/**
 * The palette's "Card": a panel with a CardLayout, one card per slot. A card is named after its
 * part. While the placeholders show, the last card (the empty slot) is shown so that parts can be
 * added; while they are hidden, the first.
 */
public class CardPart extends Panel implements ContainerPart {
    ContainerSupport core;

    public CardPart(Application app, int number) {
        super(new CardLayout());
        core = new ContainerSupport(this, app, number, "card", new String[0], null);
        core.args = "new CardLayout()";
    }

    public ContainerSupport core() { return core; }

    public Object slotConstraint(int slot) {
        ComposerPart child = core.childAt(slot);
        return child == null ? "empty" + slot : child.getName();
    }

    public void placeChild(Component c, int slot) {
        core.place(c, slotConstraint(slot), slot);
        showCard();
    }

    public void hideEmptyPanels() {
        core.hideEmptyPanels();
        showCard();
    }

    void showCard() {
        for (int i = 0; i < getComponentCount(); i++)
            getComponent(i).setVisible(false);
        if (core.hidden) ((CardLayout)getLayout()).first(this);
        else ((CardLayout)getLayout()).last(this);
    }
}
