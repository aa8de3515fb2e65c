package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.lang.reflect.Constructor;

/**
 * Final page calling the constructor chosen on ConstructorChooserPage, with one field per
 * parameter. It appends the new expression to memberName.
 */
public class ConstructorCallPage extends WizardPage
{
	Constructor constructor;
	NumberField argumentFields[];

	public ConstructorCallPage(Application session, Constructor constructor )
	{
		super( session );
		this.constructor = constructor;
		Class parameters[] = constructor.getParameterTypes();
		argumentFields = new NumberField[ parameters.length ];
		addRow( new InfoLabel( "new "+typeName( constructor.getDeclaringClass() )+"(...)" ) );
		addSpacer();
		if( parameters.length > 0 )
			addRow( new InfoLabel( "Enter the arguments" ) );
		// Each field starts with a placeholder of its parameter's type: false, ' ', 0, "" or null.
		for(int index=0; index<parameters.length; index++)
		{
			argumentFields[index] = new NumberField( 8, initialValue( parameters[index] ), 30 );
			addPair( new InfoLabel( typeName( parameters[index] ) ), argumentFields[index] );
		}
	}
	/**
	 * The name as written in source: arrays get brackets, nested classes a dot.
	 */
	String typeName( Class type )
	{
		if( type.isArray() )
			return typeName( type.getComponentType() )+"[]";
		return type.getName().replace( '$', '.' );
	}
	String initialValue( Class type )
	{
		if( type == boolean.class )
			return "false";
		if( type == char.class )
			return "' '";
		if( type.isPrimitive() )
			return "0";
		if( type == String.class )
			return "\"\"";
		return "null";
	}
	public void collectResult( SqlStatement thisStatement )
	{
		if( thisStatement.memberName == null )
			thisStatement.memberName = "";
		String call = "new "+typeName( constructor.getDeclaringClass() )+"(";
		for(int index=0; index<argumentFields.length; index++)
		{
			if( index > 0 )
				call += ",";
			call += argumentFields[index].getValue();
		}
		thisStatement.memberName += call+")";
	}
	public boolean isFinalPage()
	{
		return true;
	}
}
