/*
 * Builds the one-field property sheet of an ObjectPart and reports each edit of the name field to
 * the application, so the part can be renamed.
 */
package datarep.simplicity;

import datarep.common.BottomLayout;
import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.lawt.CardPanel;

import java.awt.Container;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * The panel showing the properties of a ObjectPart.
 */

class ObjectPropertiesPanel extends GroupBoxPanel implements TextListener {
    private ObjectPart owner;

    public NumberField   nameField;
    public InfoLabel   nameLabel;

    public ObjectPropertiesPanel(ObjectPart owner){
        super("Object Properties");
        
        this.owner = owner;

        nameField = new NumberField(18, "", 25);
        nameLabel = new InfoLabel("Object name");

        Container cp = new CardPanel();
        cp.setLayout(new LeftSideLayout());
        cp.add(nameLabel);
        cp.add(nameField);

        setLayout(new BottomLayout());
        add(cp);
        // Registered once the field is laid out, so every change of the name value reaches
        // textValueChanged below.
        nameField.addValueListener(this);
    }

    public void textValueChanged(TextEvent te) {
        // The source check limits renaming to the name field. renamePart receives the field itself
        // rather than its text.
        if(te.getSource() == nameField) {
            owner.main.renamePart(nameField);
        }
    }   

}
