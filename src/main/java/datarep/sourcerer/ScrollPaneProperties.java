/*
 * Builds a wizard page of getters for a ScrollPane: component count, Nth component, component
 * array and insets, then scrollbar policy, scroll position, viewport size, scrollbar sizes and the
 * two Adjustable objects. There is no layout manager choice on this page. collectResult writes the
 * chosen getter into the SqlStatement's target variable and method name, adding the typed index
 * only for the Nth component. The index is checked against count on every edit and in isFinalPage,
 * which answers false only for Common properties. createNextPage always returns a
 * ComponentPropertyPage.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.Color;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class ScrollPaneProperties extends WizardPage implements TextListener {

	InfoLabel promptLabel = new InfoLabel("Choose a property to get");
	InfoLabel blankLabel = new InfoLabel("");
	PropertyChoice componentCount = new PropertyChoice("Total number of Components in this layout", optionGroup, true);

	PropertyChoice componentAt = new PropertyChoice("The Nth component in layout", optionGroup, false);
	
	PropertyChoice components = new PropertyChoice("Array of all components in layout", optionGroup, false);
	
	PropertyChoice insets = new PropertyChoice("The insets", optionGroup, false);
	PropertyChoice scrollbarPolicy = new PropertyChoice("The display policy for the scrollbars", optionGroup, false);
                                                       
	PropertyChoice scrollPosition = new PropertyChoice("The current position of the scrollbars", optionGroup, false);
	
	PropertyChoice viewportSize = new PropertyChoice("The size of the viewport", optionGroup, false);
	PropertyChoice hScrollbarHeight = new PropertyChoice("The horizontal scrollbar height", optionGroup, false);

	PropertyChoice vScrollbarWidth = new PropertyChoice("The vertical scrollbar width", optionGroup, false);

	PropertyChoice hAdjustable = new PropertyChoice("The horizontal scrollbar Adjustable object", optionGroup, false);

	PropertyChoice vAdjustable = new PropertyChoice("The vertical scrollbar Adjustable object", optionGroup, false);
	PropertyChoice commonProperties = new PropertyChoice("Common properties...", optionGroup, false);

	public NumberField indexField = new NumberField(3,"0",5);

    /**
     * Exclusive upper bound for the Nth component index. Valid indices are 0 to count - 1.
     */
    int count;
	InfoLabel warningLabel = new InfoLabel();

	public ScrollPaneProperties(Application session, int count){
		super(session);
        this.count = count;
        warningLabel.setForeground(Color.red);

		addIndentedRow(promptLabel, 5);

        addSpacer();

		addRow(componentCount);
		addPair(componentAt,indexField);

		addRow(components);

		addRow(insets);

		addSpacer();

		// The ScrollPane-specific getters, which collectResult maps one for one, are grouped after
		// the spacer.
		addRow(scrollbarPolicy);

		addRow(scrollPosition);

		addRow(viewportSize);

		addRow(hScrollbarHeight);

		addRow(vScrollbarWidth);

		addRow(hAdjustable);

		addRow(vAdjustable);

        addSpacer();

        addCenteredRow(warningLabel);

		

		addWideRow(commonProperties);

		indexField.addValueListener(this);

	}

    /**
     * The event is not read, so null is accepted. With count 1, index 0 clears the message, while
     * 1 and -1 each give a warning such as "Warning! 1 is out of bounds!". Selecting another
     * choice clears the label.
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

        // Invalidating the label and validating its parent lays out the changed message again.
        warningLabel.invalidate();
		warningLabel.getParent().validate();
    }

	/**
	 * Updates the warning before answering. The answer is false only when Common properties is
	 * selected.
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
			// The field's text as typed is the only argument to getComponent.
			result.arguments.addElement(indexField.getValueText());
		}
		if(selected == components){
			result.targetVariable = "Component[] components";
			result.methodName = "getComponents";
		}
		if(selected == insets){
			result.targetVariable = "Insets insets";
			result.methodName = "getInsets";
		}
		// The policy comes back as an int, so the declaration is "int policy".
		if(selected == scrollbarPolicy){
			result.targetVariable = "int policy";
			result.methodName = "getScrollbarDisplayPolicy";
		}

		if(selected == scrollPosition){
			result.targetVariable = "Point position";
			result.methodName = "getScrollPosition";
		}
		if(selected == viewportSize){
			result.targetVariable = "Dimension size";
			result.methodName = "getViewportSize";
		}

		if(selected == hScrollbarHeight){
			result.targetVariable = "int barHeight";
			result.methodName = "getHScrollbarHeight";
		}

		if(selected == vScrollbarWidth){
			result.targetVariable = "int barWidth";
			result.methodName = "getVScrollbarWidth";
		}
		// Each scrollbar yields an Adjustable, declared under a separate name so the two choices
		// do not share a variable name.
		if(selected == hAdjustable){
			result.targetVariable = "Adjustable Hadjustable";
			result.methodName = "getHAdjustable";
		}

		if(selected == vAdjustable){
			result.targetVariable = "Adjustable Vadjustable";
			result.methodName = "getVAdjustable";
		}

	}
}
