package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page declaring a new variable. A primitive or String variable takes its initial value here and
 * the page is final; any other type continues to ConstructorChooserPage, which supplies null or a
 * constructor call.
 */
public class DeclareVariablePage extends WizardPage implements TextListener
{
	NumberField typeField;
	NumberField nameField;
	NumberField valueField;

	static final String simpleTypes[] = {
		"boolean", "byte", "char", "short", "int", "long", "float", "double", "String" };

	public DeclareVariablePage(Application session )
	{
		super( session );
		typeField =  new NumberField( 8, "String", 20 );  // a class name may be qualified
		nameField =  new NumberField( 18, "", 20 );
		valueField =  new NumberField( 8, "", 30 );
		addRow( new InfoLabel( "Enter the type and the name of the variable" ) );
		addPair( new InfoLabel( "type" ), new InfoLabel( "name" ) );
		addPair( typeField, nameField );
		addSpacer();
		addRow( new InfoLabel( "Initial value (primitive types and String only)" ) );
		addRow( valueField );
		typeField.addValueListener( this );
		nameField.addValueListener( this );
		// The name field starts empty.
		canProceed = false;
	}
	/**
	 * True for the primitive types and String, whose values need no constructor.
	 */
	boolean isSimpleType()
	{
		for(int index=0; index<simpleTypes.length; index++)
			if( simpleTypes[index].equals( typeField.getValue() ) )
				return true;
		return false;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when typeField and nameField filled; the value may stay empty

		if( typeField.getValue().equals("") || nameField.getValue().equals("") )
			canProceed = false;
		else
			canProceed = true;

		updateEnabled();
	}
	public boolean isFinalPage()
	{
		return isSimpleType();
	}
	public WizardPage createNextPage()
	{
		return new ConstructorChooserPage( session, typeField.getValue(), "Choose a constructor for the new "+typeField.getValue() );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		String declaration = typeField.getValue()+" "+nameField.getValue();
		// Another type gets its value from the constructor pages, which append to memberName.
		if( !isSimpleType() )
		{
			thisStatement.targetVariable = declaration;
			return;
		}
		// Without a value the variable is declared alone. A String value is quoted text, e.g.
		// hi gives "hi"; other values are written as entered.
		if( valueField.getValue().equals("") )
			thisStatement.memberName = declaration;
		else
		{
			thisStatement.targetVariable = declaration;
			if( typeField.getValue().equals("String") )
				thisStatement.memberName = "\""+valueField.getValue()+"\"";
			else
				thisStatement.memberName = valueField.getValue();
		}
	}
}
