package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page reading an object, as written by FileWriteObjectPage, back from a file.
 */
public class FileReadObjectPage extends WizardPage implements TextListener
{
	NumberField nameField;
	NumberField typeField;
	NumberField variableField;

	public FileReadObjectPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "theFile", 40 );
		typeField =  new NumberField( 8, "Object", 20 );  // a class name may be qualified
		variableField =  new NumberField( 18, "object", 20 );
		addRow( new InfoLabel( "Specify the name of the File object to read from" ) );
		addRow( nameField );
		addSpacer();
		addRow( new InfoLabel( "Store the object in" ) );
		addPair( new InfoLabel( "type" ), new InfoLabel( "name" ) );
		addPair( typeField, variableField );
		nameField.addValueListener( this );
		typeField.addValueListener( this );
		variableField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when all three fields are filled

		if( nameField.getValue().equals("") || typeField.getValue().equals("") || variableField.getValue().equals("") )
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
		String type = typeField.getValue();
		String name = variableField.getValue();
		// Declared before the try block so that it can be used after it; it stays null when the
		// read fails. readObject returns an Object, so it is cast to the chosen type.
		thisStatement.prefix = type+" "+name+" = null;\n";
		thisStatement.receiver = "ObjectInputStream _in = new ObjectInputStream(new FileInputStream("+nameField.getValue()+"));\n";
		thisStatement.receiver += name+" = ("+type+")";
		thisStatement.objectName = "_in";
		thisStatement.methodName = "readObject";
		thisStatement.afterCode = "_in.close();\n";
		thisStatement.catchTypes.addElement("IOException");
		thisStatement.catchTypes.addElement("ClassNotFoundException");
	}
}
