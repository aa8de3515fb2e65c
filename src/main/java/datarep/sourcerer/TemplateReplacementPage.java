/*
 * Final wizard page that collects a name/value pair and the name of a TemplateProcessor variable.
 * The processor name becomes objectName, and the pair is appended as two quoted string arguments.
 * The page may proceed only while the name and processor fields are both non-empty; the value may
 * be blank.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page for a name/value replacement in a template.
 */
public class TemplateReplacementPage extends WizardPage implements TextListener {

    WrapLabel intro = new WrapLabel(
        "Enter a name/value pair. Every time\n"
        +"the name occurs it will be replaced\n"
        +"with the value.");
    WrapLabel processorLabel = new WrapLabel("Enter the name of the\nTemplateProcessor object");
    NumberField nameField = new NumberField(8,"$name",15);
    NumberField valueField = new NumberField(8,"value",15);
    NumberField processorField = new NumberField(18,"templateProcessor",20);

    public TemplateReplacementPage(Application app) {
        super(app);
        addWideRow(intro);
        addSpacer();
        addPair(new InfoLabel("Name:"),nameField);
        addPair(new InfoLabel("Value:"),valueField);
        addSpacer();
        addPair(processorLabel,processorField);
        nameField.addValueListener(this);
        // valueField has no listener, so editing it never changes canProceed, and an empty value
        // is accepted.
        processorField.addValueListener(this);
        canProceed = true;
    }
    public void textValueChanged(TextEvent e) {
        if (nameField.getValue().equals("")) canProceed = false;
        else if (processorField.getValue().equals("")) canProceed = false;
        else canProceed = true;
        updateEnabled();
    }
    public boolean isFinalPage() {return true;}
    public void collectResult(SqlStatement chunk) {
        chunk.objectName = processorField.getValue();
        // The name goes before the value; with the defaults the arguments are "$name" then
        // "value".
        chunk.arguments.addElement("\""+nameField.getValue()+"\"");
        chunk.arguments.addElement("\""+valueField.getValue()+"\"");            
    }
}
