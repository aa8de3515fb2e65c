package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page asking whether the named File object can be read.
 */
public class FileCanReadPage extends FileExistsPage
{
	public FileCanReadPage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// The result of canRead() on the named File object goes into a boolean named canread.
		thisStatement.targetVariable = "boolean canread";
		thisStatement.methodName = "canRead";
	}
}
