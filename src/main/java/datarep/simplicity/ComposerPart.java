package datarep.simplicity;

import datarep.common.TabbedCardPanel;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * What the composer asks of every part of a document: its name and slot position, its property
 * card, saving and loading, pushing the stored properties onto the live object, and writing its code.
 * getPos is the slot inside the parent container: -1 unattached (new or recycled), -2 a form or
 * servlet that is never placed. getVisual and getEvents may return null.
 */
public interface ComposerPart {
    int getPos();
    void setPos(int pos);
    String getName();
    TabbedCardPanel getProperties();
    PartVisual getVisual();
    PartEvents getEvents();
    void generateCode(JavaSourceWriter sw);
    void pack();
    Class getClazz();
    Object getPart();
    void resetProperties();
    void writeTo(ObjectOutputStream out) throws Exception;
    void readFrom(ObjectInputStream in) throws Exception;
}
