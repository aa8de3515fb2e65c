/*
 * Builds the wizard page for a container whose layout class is only learned at run time. It turns
 * the chosen getter into a SqlStatement's target variable, method name and argument. The Nth
 * component index is checked against count on every edit and again when isFinalPage runs, and the
 * warning is cleared whenever another choice is selected. Selecting Common properties makes
 * isFinalPage answer false, and createNextPage always returns a ComponentPropertyPage on the same
 * session.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Wizard page of getters for a container with a general layout. hgap and vgap are called on its
 * layout, cast to the class of the part's own layout.
 */
public class ComponentLayoutProperties extends WizardPage implements TextListener {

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
	InfoLabel warningLabel = new InfoLabel("");
    /**
     * Number of components used as the exclusive upper bound when checking the index. Valid
     * indices are 0 to count - 1.
     */
    int count;

	public ComponentLayoutProperties(Application session, int count){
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

		addIndentedRow(commonProperties, 10);

		indexField.addValueListener(this);

	}

    /**
     * The event argument is never read. With count 0 every index warns; for example, 0 gives
     * "Warning! 0 is out of bounds!". With count 4, index 3 clears the message and 4 warns. The
     * outer else clears any old warning once another choice is selected.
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

        // The message width changes, so the label is invalidated and its container validated to
        // reflow the centered row.
        warningLabel.invalidate();
		warningLabel.getParent().validate();
    }

	/**
	 * Rechecks the index first, so the warning matches the current selection even if the field was
	 * not edited after the choice changed. The answer is false only for Common properties.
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
			// The index is rebuilt from getIntValue, so the argument is a plain decimal number
			// rather than the raw field text.
			result.arguments.addElement(String.valueOf(indexField.getIntValue()));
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
		// The gap getters belong to the layout manager, so "p" becomes
		// "((java.awt.FlowLayout)p.getLayout())". The first part is named this.
		if(selected == hgap || selected == vgap){
			// When the statement targets "this", the first entry of session.parts supplies the
			// name for the lookup. The expression itself keeps "this", giving for example
			// "((java.awt.BorderLayout)this.getLayout())".
			String name = result.objectName.equals("this") ? ((ComposerPart)session.parts.elementAt(0)).getName() : result.objectName;
			// Relies on the named part being a Container whose layout is set. getName() yields the
			// fully qualified class name, so the cast in the generated code needs no import.
			result.objectName = "((" + ((Container)session.findPartByName(name)).getLayout().getClass().getName()
				+ ")" + result.objectName + ".getLayout())";
		}
		if(selected == hgap){
			result.targetVariable = "int hgap";
			result.methodName = "getHgap";
		}

		if(selected == vgap){
			result.targetVariable = "int vgap";
			result.methodName = "getVgap";
		}

	}
}
