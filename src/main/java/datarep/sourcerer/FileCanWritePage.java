package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page asking whether the named File object can be written.
 */
public class FileCanWritePage extends FileExistsPage
{
	public FileCanWritePage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// The result of canWrite() on the named File object goes into a boolean named canwrite.
		thisStatement.targetVariable = "boolean canwrite";
		thisStatement.methodName = "canWrite";
	}
}
