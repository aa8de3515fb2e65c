package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page converting a String to a number or a boolean.
 */
public class StringConvertPage extends WizardPage implements TextListener
{
	NumberField sourceField;
	PartList typeList;
	NumberField variableField;

	/**
	 * The conversions match typeNames by index.
	 */
	static final String typeNames[] = { "int", "long", "float", "double", "boolean" };
	static final String conversions[] = {
		"Integer.parseInt(", "Long.parseLong(", "Float.valueOf(", "Double.valueOf(", "Boolean.valueOf(" };
	static final String endings[] = { ")", ")", ").floatValue()", ").doubleValue()", ").booleanValue()" };

	public StringConvertPage(Application session )
	{
		super( session );
		sourceField =  new NumberField( 8, "text", 30 );
		typeList = new PartList( typeNames );
		variableField =  new NumberField( 18, "value", 20 );
		addRow( new InfoLabel( "Enter the String expression to convert" ) );
		addRow( sourceField );
		addSpacer();
		addPair( new InfoLabel( "Convert it to" ), typeList );
		addPair( new InfoLabel( "Store it in the variable" ), variableField );
		sourceField.addValueListener( this );
		variableField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when sourceField and variableField filled

		if( sourceField.getValue().equals("") || variableField.getValue().equals("") )
			canProceed = false;
		else
			canProceed = true;

		updateEnabled();
	}
	public boolean isFinalPage()
	{
		return true;
	}
	public void collectResult( SqlStatement thisStatement )
	{
		int index = typeList.getSelectedIndex();
		String variable = variableField.getValue();
		// The variable is declared before the try block so that it can be used after it; it keeps
		// its initial value when the text is not a number. For example text and int give
		// value = Integer.parseInt(text).
		thisStatement.prefix = typeNames[index]+" "+variable+" = "+(index == 4 ? "false" : "0")+";\n";
		thisStatement.memberName = variable+" = "+conversions[index]+sourceField.getValue()+endings[index];
		thisStatement.catchTypes.addElement("NumberFormatException");
	}
}
