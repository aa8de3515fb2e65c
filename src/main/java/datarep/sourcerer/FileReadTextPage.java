package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Final page reading the whole of a text file into a String variable.
 */
public class FileReadTextPage extends WizardPage implements TextListener
{
	NumberField nameField;
	NumberField textField;

	public FileReadTextPage(Application session )
	{
		super( session );
		nameField =  new NumberField( 18, "theFile", 40 );
		textField =  new NumberField( 18, "text", 40 );
		addRow( new InfoLabel( "Specify the name of the File object to read from" ) );
		addRow( nameField );
		addSpacer();
		addRow( new InfoLabel( "Choose a name for the String variable" ) );
		addRow( textField );
		nameField.addValueListener( this );
		textField.addValueListener( this );
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed when nameField and textField filled

		if( nameField.getValue().equals("") || textField.getValue().equals("") )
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
		// The variable is declared before the try block so that it can be used after it; it stays
		// null when the file cannot be read. Each line read gets a newline back.
		thisStatement.prefix = "String "+textField.getValue()+" = null;\n";
		thisStatement.receiver = "BufferedReader _reader = new BufferedReader(new FileReader("+nameField.getValue()+"));\n";
		thisStatement.receiver += "StringBuffer _buffer = new StringBuffer();\n";
		thisStatement.receiver += "String _line;\n";
		thisStatement.receiver += "while ( (_line = _reader.readLine()) != null )\n";
		thisStatement.receiver += "\t_buffer.append(_line).append('\\n');\n";
		thisStatement.receiver += "_reader.close();\n";
		thisStatement.memberName = textField.getValue()+" = _buffer.toString()";
		thisStatement.catchTypes.addElement("IOException");
	}
}
