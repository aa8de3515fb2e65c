package datarep.simplicity;

import datarep.common.TabbedCardPanel;
import datarep.lawt.AfterPackListener;
import datarep.lawt.RenamableLabel;

import java.awt.Component;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A part that is a component on the form. Its class only returns its PartCore; every Part member
 * is answered here by the core. getName and pack are left to java.awt.Component/Window, which win
 * over these defaults: the core keeps the component's name equal to the part name.
 */
public interface ComponentPart extends Part {
    PartCore core();

    default int getPos() { return core().pos; }
    default void setPos(int pos) { core().setPos(pos); }
    default TabbedCardPanel getProperties() { return core().card; }
    default PartVisual getVisual() { return core().visual; }
    default PartEvents getEvents() { return core().events; }
    default void generateCode(JavaSourceWriter sw) { core().generateCode(sw); }
    default void pack() { core().pack(); }
    default Class getClazz() { return core().clazz; }
    default Object getPart() { return core().target; }
    default void resetProperties() { core().resetProperties(); }
    default void writeTo(ObjectOutputStream out) throws Exception { core().writeTo(out); }
    default void readFrom(ObjectInputStream in) throws Exception { core().readFrom(in); }
    default boolean isChild(int partNumber) { return false; }
    default void removePart(Component part) { }
    default void hideEmptyPanels() { }
    default void addAfterPackListener(AfterPackListener listener) { core().packListeners.addElement(listener); }
    default boolean isSwingComponent() { return core().target instanceof javax.swing.JComponent; }
    default RenamableLabel getNameField() { return core().nameField; }
    default Application getMain() { return core().app; }

    /**
     * The code line that sets one principal property; null writes nothing.
     */
    default String propertyCode(String ref, String prop, Object value) { return core().propertyLine(ref, prop, value); }
}
