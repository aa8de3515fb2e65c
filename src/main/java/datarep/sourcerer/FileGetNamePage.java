package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page getting the filename, without its directory, from a File object.
 */
public class FileGetNamePage extends FileExistsPage
{
	public FileGetNamePage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// The last part of the path, e.g. /tmp/a.txt gives a.txt, goes into a String named name.
		thisStatement.targetVariable = "String name";
		thisStatement.methodName = "getName";
	}
}
