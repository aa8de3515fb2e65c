/*
 * Builds a wizard page offering the horizontal and vertical scaling flags of an AbsoluteLayout,
 * plus a Common properties entry. The constructor lays out the prompt and the choices. isFinalPage
 * and collectResult both read optionGroup's current selection, and collectResult rewrites the
 * SqlStatement so that the getter runs on the container's layout rather than on the container.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

public class AbsoluteLayoutProperties extends WizardPage{

	InfoLabel promptLabel = new InfoLabel("Choose a property to get");
	InfoLabel blankLabel = new InfoLabel("");
	/**
	 * This is the only choice built with true. All three choices share optionGroup, so the methods
	 * below tell them apart by comparing object identity.
	 */
	PropertyChoice horizontalScaling = new PropertyChoice("The horizontal scaling", optionGroup, true);

    PropertyChoice verticalScaling = new PropertyChoice("The vertical scaling", optionGroup, false);

	PropertyChoice commonProperties = new PropertyChoice("Common properties...", optionGroup, false);

	public NumberField indexField = new NumberField(3,"0",5);

	public AbsoluteLayoutProperties(Application session){
		super(session);

		addIndentedRow(promptLabel, 5);

        addSpacer();
        
        addRow(horizontalScaling);
		addRow(verticalScaling);


		addSpacer();


		addWideRow(commonProperties);

	}

	public boolean isFinalPage(){
		PropertyChoice selected = optionGroup.getSelected();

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

		if(selected == horizontalScaling){
            // Wraps the object in a cast of its layout. For example, "panel1" becomes
            // "((AbsoluteLayout)panel1.getLayout())", and the method name set below is called on
            // that expression.
            result.objectName = "((AbsoluteLayout)"
                +result.objectName
                +".getLayout())";
			result.targetVariable = "boolean horizontalScaling";
			result.methodName = "isHorizontalScaling";
		}
		if(selected == verticalScaling){
            result.objectName = "((AbsoluteLayout)"
                +result.objectName
                +".getLayout())";
			result.targetVariable = "boolean verticalScaling";
			result.methodName = "isVerticalScaling";
		}

	}
}
