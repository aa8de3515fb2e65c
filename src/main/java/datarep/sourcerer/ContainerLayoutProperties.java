/*
 * Builds a wizard page of plain Container getters: component count, Nth component, component
 * array, layout manager and insets. It copies the chosen one into a SqlStatement as a variable
 * declaration and a method name, and adds the index as the argument for the Nth component. Each
 * index edit, and each isFinalPage call, checks the index against count and shows or clears a red
 * warning. Only Common properties makes isFinalPage answer false, and createNextPage always
 * returns a ComponentPropertyPage.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.Color;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class ContainerLayoutProperties extends WizardPage implements TextListener {

	InfoLabel promptLabel = new InfoLabel("Choose a property to get");
	InfoLabel blankLabel = new InfoLabel("");
	PropertyChoice componentCount = new PropertyChoice("Total number of Components in this layout", optionGroup, true);

	PropertyChoice componentAt = new PropertyChoice("The Nth component in layout", optionGroup, false);
	
	PropertyChoice components = new PropertyChoice("Array of all components in layout", optionGroup, false);
	
	PropertyChoice layoutManager = new PropertyChoice("The layout manager", optionGroup, false);
                                                       
	PropertyChoice insets = new PropertyChoice("The insets", optionGroup, false);
	
	PropertyChoice commonProperties = new PropertyChoice("Common properties...", optionGroup, false);

	public NumberField indexField = new NumberField(3,"0",5);
	InfoLabel warningLabel = new InfoLabel();

    /**
     * Count of components used to bound the index. Valid indices are 0 to count - 1.
     */
    int count;


	public ContainerLayoutProperties(Application session, int count){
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

        addCenteredRow(warningLabel);

        addWideRow(commonProperties);
		indexField.addValueListener(this);

	}

    /**
     * The event is never read, which lets isFinalPage pass null. With count 2, index 2 shows
     * "Warning! 2 is out of bounds!", while 0 and 1 clear it. Selecting any other choice also
     * clears it.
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
        else warningLabel.setMessage("");

        // The text change alters the label's size, so the container is validated to lay it out
        // again.
        warningLabel.invalidate();
		warningLabel.getParent().validate();
    }

	/**
	 * Refreshes the warning against the current selection before answering. The answer is false
	 * only for Common properties.
	 */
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

		// If Common properties is selected, no branch below matches and result is left unchanged.
		PropertyChoice selected = optionGroup.getSelected();

		if(selected == componentCount){
			result.targetVariable = "int ncomponents";
			result.methodName = "getComponentCount";
		}
		if(selected == componentAt){
			result.targetVariable = "Component component";
			result.methodName = "getComponent";
			// The field's text is passed unchanged as getComponent's single argument.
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
	}
}
