package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page getting the size in bytes of the file a File object names.
 */
public class FileGetSizePage extends FileExistsPage
{
	public FileGetSizePage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// length() gives 0 when the file does not exist.
		thisStatement.targetVariable = "long size";
		thisStatement.methodName = "length";
	}
}
