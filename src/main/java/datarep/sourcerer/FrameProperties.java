/*
 * Builds a wizard page of getters for a Frame: Container getters, then showing, warning string,
 * focus owner, icon image, menu bar, title and resizable. The constructor adds them in that order,
 * with spacers between the groups. collectResult turns the selected choice into the SqlStatement's
 * target variable and method name, and adds the typed index as an argument only for the Nth
 * component. The index is checked against count whenever it is edited and whenever isFinalPage is
 * called. isFinalPage answers false only for Common properties, and createNextPage always returns
 * a ComponentPropertyPage.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.Color;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class FrameProperties extends WizardPage implements TextListener {

	InfoLabel promptLabel = new InfoLabel("Choose a property to get");
	InfoLabel blankLabel = new InfoLabel("");
	PropertyChoice componentCount = new PropertyChoice("Total number of Components in this layout", optionGroup, true);

	PropertyChoice componentAt = new PropertyChoice("The Nth component in layout", optionGroup, false);
	
	PropertyChoice components = new PropertyChoice("Array of all components in layout", optionGroup, false);
	
	PropertyChoice layoutManager = new PropertyChoice("The layout manager", optionGroup, false);
                                                       
	PropertyChoice insets = new PropertyChoice("The insets", optionGroup, false);
	PropertyChoice showing = new PropertyChoice("is the frame currently showing?", optionGroup, false);

	PropertyChoice warning = new PropertyChoice("The warning string that is displayed for an applet", optionGroup, false);
	PropertyChoice focusOwner = new PropertyChoice("The component in this frame which has the focus", optionGroup, false);
                                                       
	PropertyChoice iconImage = new PropertyChoice("The icon image", optionGroup, false);

	PropertyChoice menuBar = new PropertyChoice("The menu bar", optionGroup, false);
	PropertyChoice title = new PropertyChoice("The title bar text", optionGroup, false);

	PropertyChoice resizable = new PropertyChoice("is the frame resizable?", optionGroup, false);
	PropertyChoice commonProperties = new PropertyChoice("Common properties...", optionGroup, false);

	public NumberField indexField = new NumberField(3,"0",5);
	InfoLabel warningLabel = new InfoLabel();

    /**
     * Exclusive upper bound for the index check. Valid indices are 0 to count - 1.
     */
    int count;


	public FrameProperties(Application session, int count){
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
		addRow(iconImage);
		addRow(menuBar);
		addRow(title);
		addRow(resizable);

		addSpacer();

        addCenteredRow(warningLabel);

		addWideRow(commonProperties);
		indexField.addValueListener(this);

	}

    /**
     * The event is never read, so isFinalPage calls this with null. With count 1, only index 0
     * clears the message, and 1 shows "Warning! 1 is out of bounds!". The check applies only while
     * the Nth component choice is selected; otherwise the label is cleared.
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

        // The label's width changes with its text, so it is invalidated and its container
        // validated to reflow the row.
        warningLabel.invalidate();
		warningLabel.getParent().validate();
    }

	/**
	 * Refreshes the warning for the current selection before answering. The answer is false only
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
			// The raw text of the index field is appended as the single argument.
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
		// The remaining choices all call on the object itself with no arguments, so objectName is
		// never rewritten in this class.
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

		// The declared types here are Image and MenuBar, the types the getters return.
		if(selected == iconImage){
			result.targetVariable = "Image icon";
			result.methodName = "getIconImage";
		}
		if(selected == menuBar){
			result.targetVariable = "MenuBar mbar";
			result.methodName = "getMenuBar";
		}
		if(selected == title){
			result.targetVariable = "String title";
			result.methodName = "getTitle";
		}
		if(selected == resizable){
			result.targetVariable = "boolean resizable";
			result.methodName = "isResizable";
		}

	}
}
