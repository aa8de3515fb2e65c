package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;
import datarep.simplicity.ColorChoice;

/**
 * Sets the text color of a TextPrinter object: printer.setColor(Color.name).
 */
public class SetColorPage extends PrinterActionPage {
    ColorChoice color = new ColorChoice();
    public SetColorPage(Application app) {
        super(app);
        color.select(0);
        addSpacer();
        addRow(new InfoLabel("Choose the color"));
        addRow(color);
    }
    public void collectResult(SqlStatement chunk) {
        super.collectResult(chunk);
        chunk.methodName = "setColor";
        String prefix = "";
        // entries after the first thirteen are SystemColor constants
        if (color.getSelectedIndex() > 12) prefix = "System";
        chunk.arguments.addElement(prefix + "Color." + color.getSelectedName());
    }
}
