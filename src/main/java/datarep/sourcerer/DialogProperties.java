/*
 * Builds a wizard page of getters for a Dialog: the Container ones first, then showing, warning
 * string, focus owner, title, modal and resizable. collectResult maps the selected choice to a
 * variable declaration and a method name on the SqlStatement, all called on the object itself. The
 * Nth component index is bounded by count, and a red warning is refreshed on every edit and
 * whenever isFinalPage runs. Common properties is the one choice for which isFinalPage answers
 * false, and createNextPage always builds a ComponentPropertyPage.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.Color;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class DialogProperties extends WizardPage implements TextListener {
	InfoLabel promptLabel = new InfoLabel("Choose a property to get");
	InfoLabel blankLabel = new InfoLabel("");
	PropertyChoice componentCount = new PropertyChoice("Total number of Components in this layout", optionGroup, true);

	PropertyChoice componentAt = new PropertyChoice("The Nth component in layout", optionGroup, false);
	
	PropertyChoice components = new PropertyChoice("Array of all components in layout", optionGroup, false);
	
	PropertyChoice layoutManager = new PropertyChoice("The layout manager", optionGroup, false);
                                                       
	PropertyChoice insets = new PropertyChoice("The insets", optionGroup, false);
	/**
	 * The choices from here on map to Dialog and Window getters, placed after the spacer in the
	 * constructor.
	 */
	PropertyChoice showing = new PropertyChoice("is the dialog currently showing?", optionGroup, false);

	PropertyChoice warning = new PropertyChoice("The warning string that is displayed for an applet", optionGroup, false);
	PropertyChoice focusOwner = new PropertyChoice("The component in this dialog which has the focus", optionGroup, false);
                                                       
	PropertyChoice title = new PropertyChoice("The title bar text", optionGroup, false);

	PropertyChoice modal = new PropertyChoice("is the dialog modal?", optionGroup, false);

	PropertyChoice resizable = new PropertyChoice("is the dialog resizable?", optionGroup, false);
	PropertyChoice commonProperties = new PropertyChoice("Common properties...", optionGroup, false);

	public NumberField indexField = new NumberField(3,"0",5);
	InfoLabel warningLabel = new InfoLabel();

    /**
     * Exclusive upper bound for the component index. Valid indices are 0 to count - 1.
     */
    int count;


	public DialogProperties(Application session, int count){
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
		addRow(title);
		addRow(modal);
		addRow(resizable);

		addSpacer();

        addCenteredRow(warningLabel);

		addWideRow(commonProperties);
		indexField.addValueListener(this);

	}

    /**
     * The event argument is not used, so null is accepted. With count 5, indices 0 to 4 clear the
     * message, while 5 gives "Warning! 5 is out of bounds!" and -1 warns as well. Other selections
     * clear it.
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

        // The label is invalidated and its container validated so the changed text is laid out
        // again.
        warningLabel.invalidate();
		warningLabel.getParent().validate();
    }

	/**
	 * Runs the bounds check before answering, so a warning left over from an earlier selection is
	 * cleared. The answer is false only for Common properties.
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
			// The index text as typed becomes the only argument to getComponent.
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
		// Each branch pairs a declaration for the generated variable with a no-argument getter.
		// For example, showing yields "boolean showing" and isShowing.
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

		// The boolean properties use is-prefixed getters, while title and warning are String
		// getters.
		if(selected == title){
			result.targetVariable = "String title";
			result.methodName = "getTitle";
		}

		if(selected == modal){
			result.targetVariable = "boolean modal";
			result.methodName = "isModal";
		}
		if(selected == resizable){
			result.targetVariable = "boolean resizable";
			result.methodName = "isResizable";
		}

	}

}
