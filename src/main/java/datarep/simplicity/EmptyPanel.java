package datarep.simplicity;

/**
 * The placeholder of an empty slot; a click lets the container create a part in the slot.
 */
public class EmptyPanel extends ChildPanel {

    public EmptyPanel(ContainerPart owner, int slot) {
        super(owner, slot);
    }

    void clicked() {
        owner.clickedEmptyPanel(this);
    }
}
