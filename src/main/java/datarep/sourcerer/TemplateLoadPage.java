/*
 * Wizard page that chooses whether a template comes from an existing File variable or from text.
 * The file option adds the File variable name as an argument and continues to a ReturnValueStore
 * for a TemplateProcessor named templateProcessor. The text option adds no argument and continues
 * to a TemplateSourceChooser.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page for choosing where a template is loaded from.
 */
public class TemplateLoadPage extends WizardPage implements TextListener {

    WrapLabel label = new WrapLabel("Enter the following information");
    InfoLabel loadTitle = new InfoLabel("Load template from...");

    PropertyChoice fileOption = new PropertyChoice("an existing File Object",optionGroup,true);
    NumberField fileName = new NumberField(18,"theFile",20);
    PropertyChoice textOption = new PropertyChoice("text...",optionGroup,false);

    public TemplateLoadPage(Application app) {
        super(app);
        addRow(label);
        addSpacer();
        addRow(loadTitle);
        addPair(fileOption,fileName);
        addRow(textOption);
        fileName.addValueListener(this);
        canProceed = true;
    }
    public void textValueChanged(TextEvent e) {
        // Only the file option needs its name filled in; with text chosen the page can always
        // proceed.
        if (fileOption.isChosen() && fileName.getValue().equals("")) canProceed = false;
        else canProceed = true;
        updateEnabled();
    }
    public boolean isFinalPage() {return false;}
    public void collectResult(SqlStatement chunk) {
        if (fileOption.isChosen()) {
            // Added unquoted, since the value names a variable rather than a literal, e.g.
            // theFile.
            chunk.arguments.addElement(fileName.getValue());
        }
    }
    public WizardPage createNextPage() {
        if (fileOption.isChosen()) {
            return new ReturnValueStore(session,
                "datarep.common.TemplateProcessor","templateProcessor");
        }
        else if (textOption.isChosen()) {
            return new TemplateSourceChooser(session);
        }
        else return super.createNextPage();
    }
}
