package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Page naming the File object that a String is written to; the ValuePage that follows supplies
 * the String.
 */
public class FileWriteTextPage extends ObjectNamePage
{
	public FileWriteTextPage(Application session )
	{
		super( session, "theFile", "Specify the name of the File object to write to" );
	}
	public boolean isFinalPage()
	{
		return false;
	}
	public WizardPage createNextPage()
	{
		return new ValuePage( session, "What text should be written to the file?" );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The writer replaces the file's contents; the ValuePage adds the text as the argument of
		// write, and the writer is closed after it.
		thisStatement.receiver = "java.io.FileWriter _writer = new java.io.FileWriter("+nameField.getValue()+");\n";
		thisStatement.objectName = "_writer";
		thisStatement.methodName = "write";
		thisStatement.afterCode = "_writer.close();\n";
		thisStatement.catchTypes.addElement("IOException");
	}
}
