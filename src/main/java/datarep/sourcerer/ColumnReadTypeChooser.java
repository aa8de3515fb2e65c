/*
 * Wizard page asking which getter suffix, such as String or Int, to read a column with.
 * collectResult turns the choice into the method name, for example getInt. createNextPage opens a
 * ReturnValueStore pre-filled with the matching Java type and the name rowAs plus the suffix.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;

public class ColumnReadTypeChooser extends WizardPage {
    public ColumnReadTypeChooser(Application session) {
	super(session);
	addWideRow(promptLabel);
	addPair(columnLabel, typeChoices);
	addSpacer();
	addSpacer();
    }
    WrapLabel promptLabel = new WrapLabel("Complete the following information");
    InfoLabel columnLabel =
	new InfoLabel("Read the data from the column as a");
    /**
     * Order matters: javaTypeName switches on the index into this array.
     */
    static final String[] typeNames = {
	"String", "Int", "Double", "Object", "Float", "Long", "Short",
	"Boolean", "Date", "Time", "Timestamp", "BigDecimal", "Byte",
	"Bytes", "AsciiStream", "UnicodeStream", "BinaryStream" };
    PartList typeChoices = new PartList(typeNames);

    public boolean isFinalPage() { return false; }
    public WizardPage createNextPage() {
	return new ReturnValueStore(session, javaTypeName(), "rowAs"+typeChoices.getSelectedPart());
    }
    // Maps the selected getter suffix (index into typeNames) to its Java type
    String javaTypeName() {
	String s;
	// For example, index 13, Bytes, gives byte[]. Index 0, String, and other unlisted entries such
	// as Date fall to the default and use the suffix itself as the type name.
	switch (typeChoices.getSelectedPartIndex()) {
	case 1: s = "int"; break;
	case 2: s = "double"; break;
	case 4: s = "float"; break;
	case 5: s = "long"; break;
	case 6: s = "short"; break;
	case 7: s = "boolean"; break;
	case 12: s = "byte"; break;
	case 13: s = "byte[]"; break;
	case 14:
	case 15:
	case 16:
	    s = "InputStream"; break;
	default: s = typeChoices.getSelectedPart(); break;
	}
	return s;
    }
    public void collectResult(SqlStatement stmt) {
	stmt.methodName = "get"+typeChoices.getSelectedPart();
    }
}
