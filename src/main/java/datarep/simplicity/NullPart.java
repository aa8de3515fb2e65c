/*
 * Placeholder part that meets ComposerPart and Serializable but holds no data. Serialization
 * writes one int and reads one int back, and most other members print a warning to standard output
 * and return -1, null or nothing, marking them as not meant to be called.
 */
package datarep.simplicity;

import datarep.common.TabbedCardPanel;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NullPart implements ComposerPart, Serializable {

    public int getPos() { System.out.println("LaNullPart.getPos() : this should not be called!"); return -1; }
    /**
     * The single int written here must match the readInt in readFrom so a stream holding this part
     * stays aligned for whatever follows it.
     */
    public void writeTo(ObjectOutputStream out) throws Exception { out.writeInt(1); }
    public void readFrom(ObjectInputStream in) throws Exception { in.readInt(); }
    public void resetProperties() {}
    public void setPos(int pos) { System.out.println("LaNullPart.setPos() : this should not be called!"); }
    public String getName() { return "LaNullPart"; }
    public TabbedCardPanel getProperties() { System.out.println("LaNullPart.getProperties() : this should not be called!"); return null; }
    public PartVisual getVisual() { System.out.println("LaNullPart.getVisual() : this should not be called!"); return null; }
    public PartEvents getEvents() { System.out.println("LaNullPart.getEvents() : this should not be called!"); return null; }
    public void generateCode(JavaSourceWriter jsw) { System.out.println("LaNullPart.generateCode() : this should not be called!"); }
    public void pack() { System.out.println("LaNullPart.pack() : this should not be called!"); }
    public Class getClazz() {
	// Reports the runtime class, unlike the warning-printing members.
	return this.getClass(); }
    public Object getPart() { return this; }
}
