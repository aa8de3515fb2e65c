package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page generating an empty while loop.
 */
public class WhilePage extends IfPage
{
	public WhilePage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// The condition is tested before each run of the body.
		thisStatement.prefix = "while ( "+conditionField.getValue()+" ) {\n";
	}
}
