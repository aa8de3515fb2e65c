/*
 * Builds a wizard page listing Container getters plus the horizontal and vertical gap of a
 * CardLayout. It turns the selected getter into the target variable, method name and argument of a
 * SqlStatement. The index field is paired with the Nth component choice, and each edit to it runs
 * textValueChanged, which checks the index against count. isFinalPage refreshes that warning
 * before it answers, and it answers false only for Common properties. createNextPage always
 * returns a new ComponentPropertyPage on the same session.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.Color;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class CardLayoutProperties extends WizardPage implements TextListener {

	InfoLabel promptLabel = new InfoLabel("Choose a property to get");
	InfoLabel blankLabel = new InfoLabel("");
	PropertyChoice componentCount = new PropertyChoice("Total number of Components in this layout", optionGroup, true);

	PropertyChoice componentAt = new PropertyChoice("The Nth component in layout", optionGroup, false);
	
	PropertyChoice components = new PropertyChoice("Array of all components in layout", optionGroup, false);
	
	PropertyChoice layoutManager = new PropertyChoice("The layout manager", optionGroup, false);
                                                       
	PropertyChoice insets = new PropertyChoice("The insets", optionGroup, false);
	
	PropertyChoice hgap = new PropertyChoice("The horizontal gap", optionGroup, false);

	PropertyChoice vgap = new PropertyChoice("The vertical gap", optionGroup, false);

	PropertyChoice commonProperties = new PropertyChoice("Common properties...", optionGroup, false);

	public NumberField indexField = new NumberField(3,"0",5);
	InfoLabel warningLabel = new InfoLabel();

    /**
     * Upper bound for the index warning, passed in by the caller. Valid indices run from 0 to
     * count - 1.
     */
    int count;


	public CardLayoutProperties(Application session, int count){
		super(session);
        this.count = count;

        warningLabel.setForeground(Color.red);

		addIndentedRow(promptLabel, 5);

        addSpacer();

		addRow(componentCount);
		addPair(componentAt,indexField);

		addRow(components);
		addRow(layoutManager);
		addRow(insets);
		
		addSpacer();

		addRow(hgap);
		addRow(vgap);

		addSpacer();

        addCenteredRow(warningLabel);

		addWideRow(commonProperties);
		indexField.addValueListener(this);

	}

    /**
     * The event is never read, so isFinalPage can pass null. With count 3, an index of 3 shows
     * "Warning! 3 is out of bounds!" and so does -1, while 0 to 2 clear the message. The check
     * runs only while the Nth component choice is selected.
     */
    public void textValueChanged(TextEvent e){
        if(optionGroup.getSelected()==componentAt) {
			if(indexField.getIntValue() >= count
               || indexField.getIntValue() < 0)
				warningLabel.setMessage("Warning! " +
							 indexField.getIntValue() +
							 " is out of bounds!");
            else warningLabel.setMessage("");
        }
        // The new text changes the label's preferred size, so the label is invalidated and its
        // container validated to lay the row out again.
        warningLabel.invalidate();
		warningLabel.getParent().validate();
    }

	public boolean isFinalPage(){
		PropertyChoice selected = optionGroup.getSelected();

		//update the warning label
		textValueChanged(null);
		if(selected == commonProperties){
			return false;
		} else{
			return true;
		}
	}

	public WizardPage createNextPage(){
		return new ComponentPropertyPage(session);
	}
	
	public void collectResult(SqlStatement result){

		PropertyChoice selected = optionGroup.getSelected();

		if(selected == componentCount){
			result.targetVariable = "int ncomponents";
			result.methodName = "getComponentCount";
		}
		if(selected == componentAt){
			result.targetVariable = "Component component";
			result.methodName = "getComponent";
			// The field's text becomes the single argument, so getComponent receives the index as
			// typed.
			result.arguments.addElement(indexField.getValueText());
		}
		if(selected == components){
			result.targetVariable = "Component[] components";
			result.methodName = "getComponents";
		}
		if(selected == layoutManager){
			result.targetVariable = "LayoutManager layout";
			result.methodName = "getLayout";
		}
		if(selected == insets){
			result.targetVariable = "Insets insets";
			result.methodName = "getInsets";
		}
		if(selected == hgap){
            // The gap getters belong to the layout, so the object becomes a cast of its
            // getLayout() result. For example, "c" becomes "((CardLayout)c.getLayout())". All
            // other choices call on the object unchanged.
            result.objectName = "((CardLayout)"
                +result.objectName
                +".getLayout())";
			result.targetVariable = "int hgap";
			result.methodName = "getHgap";
		}

		if(selected == vgap){
			result.objectName = "((CardLayout)"
                +result.objectName
                +".getLayout())";
			result.targetVariable = "int vgap";
			result.methodName = "getVgap";
		}

	}
}
