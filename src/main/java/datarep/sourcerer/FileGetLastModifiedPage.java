package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page getting the time a file was last modified.
 */
public class FileGetLastModifiedPage extends FileExistsPage
{
	public FileGetLastModifiedPage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// lastModified() gives milliseconds since 1970, or 0 when the file does not exist.
		thisStatement.targetVariable = "long modified";
		thisStatement.methodName = "lastModified";
	}
}
