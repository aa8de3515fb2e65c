/*
 * Asks for four page margins in points and generates a setMargins call on the printer with four
 * integer arguments. The parent's collectResult fills the rest of the statement first.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

import java.awt.Container;
import java.awt.GridLayout;

/**
 * Sets the page margins of a TextPrinter object: printer.setMargins(left,top,right,bottom).
 */
public class SetMarginsPage extends PrinterActionPage {
    /**
     * Each margin starts at 72 points, one inch.
     */
    NumberField left = new NumberField(3,"72",5);
    NumberField top = new NumberField(3,"72",5);
    NumberField right = new NumberField(3,"72",5);
    NumberField bottom = new NumberField(3,"72",5);
    public SetMarginsPage(Application app) {
        super(app);
        // Labels over their fields, filled row by row as in RectanglePanel.
        Container margins = new Container();
        // The grid fills row by row, so the four labels take the top row and each field lands
        // under its own label. The add order of labels and fields must match.
        margins.setLayout(new GridLayout(2, 4, 0, 0));
        margins.add(new InfoLabel("Left"));
        margins.add(new InfoLabel("Top"));
        margins.add(new InfoLabel("Right"));
        margins.add(new InfoLabel("Bottom"));
        margins.add(left);
        margins.add(top);
        margins.add(right);
        margins.add(bottom);
        addSpacer();
        addRow(new InfoLabel("Margins in points (72 to the inch)"));
        addRow(margins);
    }
    public void collectResult(SqlStatement chunk) {
        super.collectResult(chunk);
        chunk.methodName = "setMargins";
        // Arguments go in as left, top, right and bottom, so the defaults give
        // setMargins(72,72,72,72).
        chunk.arguments.addElement(String.valueOf(left.intValue()));
        chunk.arguments.addElement(String.valueOf(top.intValue()));
        chunk.arguments.addElement(String.valueOf(right.intValue()));
        chunk.arguments.addElement(String.valueOf(bottom.intValue()));
    }
}
