/*
 * Builds a setFont call on the printer whose one argument is a new Font expression made from the
 * chosen family, style and size. The parent's collectResult runs first.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;
import datarep.simplicity.FontChoice;

/**
 * Sets the font of a TextPrinter object: printer.setFont(new Font(family,style,size)).
 */
public class SetFontPage extends PrinterActionPage {
    FontChoice font = new FontChoice("Font");
    public SetFontPage(Application app) {
        super(app);
        font.family.select(0);
        addSpacer();
        addRow(new InfoLabel("Choose the font"));
        addRow(font);
    }
    public void collectResult(SqlStatement chunk) {
        super.collectResult(chunk);
        chunk.methodName = "setFont";
        // Style indexes run plain, bold, italic, bold-italic, as on ComponentPropertyPage2.
        String style = "Font.PLAIN";
        // Index 1 gives bold, 2 italic and 3 both; any other index keeps Font.PLAIN. For example,
        // Serif in bold italic at size 12 gives new Font("Serif",Font.BOLD|Font.ITALIC,12).
        switch (font.style.getSelectedIndex()) {
            case 1: style = "Font.BOLD"; break;
            case 2: style = "Font.ITALIC"; break;
            case 3: style = "Font.BOLD|Font.ITALIC"; break;
        }
        chunk.arguments.addElement("new Font(\"" + font.family.getSelectedName() + "\"," + style
                                   + "," + font.size.intValue() + ")");
    }
}
