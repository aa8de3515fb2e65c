package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page generating an empty if-else statement.
 */
public class IfElsePage extends IfPage
{
	public IfElsePage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// Only the braces are written; both bodies are left for the user to fill in.
		thisStatement.suffix = "}\nelse {\n}\n";
	}
}
