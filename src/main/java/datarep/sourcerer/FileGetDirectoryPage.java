package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page getting the directory of a File object.
 */
public class FileGetDirectoryPage extends FileExistsPage
{
	public FileGetDirectoryPage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// getParent() gives the path without its last part, or null when the path has none.
		thisStatement.targetVariable = "String directory";
		thisStatement.methodName = "getParent";
	}
}
