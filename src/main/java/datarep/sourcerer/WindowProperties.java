/*
 * Builds a wizard page of getters for a Window: the Container getters, then showing, warning
 * string and focus owner. collectResult copies the selected choice into a SqlStatement as a
 * variable declaration and a method name called on the object itself, plus the typed index for the
 * Nth component. Every index edit, and every isFinalPage call, rechecks that index against count
 * and updates a red warning label. isFinalPage answers false only for Common properties, and
 * createNextPage always returns a new ComponentPropertyPage.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.Color;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class WindowProperties extends WizardPage implements TextListener {

	InfoLabel promptLabel = new InfoLabel("Choose a property to get");
	InfoLabel blankLabel = new InfoLabel("");
	PropertyChoice componentCount = new PropertyChoice("Total number of Components in this layout", optionGroup, true);

	PropertyChoice componentAt = new PropertyChoice("The Nth component in layout", optionGroup, false);
	
	PropertyChoice components = new PropertyChoice("Array of all components in layout", optionGroup, false);
	
	PropertyChoice layoutManager = new PropertyChoice("The layout manager", optionGroup, false);
                                                       
	PropertyChoice insets = new PropertyChoice("The insets", optionGroup, false);
	PropertyChoice showing = new PropertyChoice("is the window currently showing?", optionGroup, false);

	PropertyChoice warning = new PropertyChoice("The warning string that is displayed for an applet", optionGroup, false);
	PropertyChoice focusOwner = new PropertyChoice("The component in this window which has the focus", optionGroup, false);
                                                       
	PropertyChoice commonProperties = new PropertyChoice("Common properties...", optionGroup, false);

	public NumberField indexField = new NumberField(3,"0",5);
	InfoLabel warningLabel = new InfoLabel();

    /**
     * Upper bound for the index check. Valid indices are 0 to count - 1.
     */
    int count;


	public WindowProperties(Application session, int count){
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

		addRow(showing);
		addRow(warning);
		addRow(focusOwner);

        addSpacer();

        addCenteredRow(warningLabel);

		addWideRow(commonProperties);
		indexField.addValueListener(this);

	}

    /**
     * The event argument is unused, so null is fine. With count 3, indices 0 to 2 clear the label,
     * while 3 gives "Warning! 3 is out of bounds!" and -2 warns too. Any other selection clears
     * the label.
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

        // The new text changes the label's size, so its container is validated to lay it out
        // again.
        warningLabel.invalidate();
		warningLabel.getParent().validate();
    }

	/**
	 * Recomputes the warning for the present selection before answering. The answer is false only
	 * for Common properties.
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

		PropertyChoice selected = optionGroup.getSelected();

		if(selected == componentCount){
			result.targetVariable = "int ncomponents";
			result.methodName = "getComponentCount";
		}
		if(selected == componentAt){
			result.targetVariable = "Component component";
			result.methodName = "getComponent";
			// The typed index text is appended as getComponent's only argument.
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
		// These three Window getters take no arguments and leave objectName as it is.
		if(selected == showing){
			result.targetVariable = "boolean showing";
			result.methodName = "isShowing";
		}
		if(selected == warning){
			result.targetVariable = "String warning";
			result.methodName = "getWarningString";
		}

		if(selected == focusOwner){
			result.targetVariable = "Component focusOwner";
			result.methodName = "getFocusOwner";
		}

	}
}
