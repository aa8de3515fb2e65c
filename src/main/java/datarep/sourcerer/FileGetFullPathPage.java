package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page getting the absolute pathname of a File object.
 */
public class FileGetFullPathPage extends FileExistsPage
{
	public FileGetFullPathPage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// A relative path is resolved against the current directory.
		thisStatement.targetVariable = "String fullpath";
		thisStatement.methodName = "getAbsolutePath";
	}
}
