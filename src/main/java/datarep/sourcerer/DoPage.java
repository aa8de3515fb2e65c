package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Final page generating an empty do-while loop.
 */
public class DoPage extends IfPage
{
	public DoPage(Application session )
	{
		super( session );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		super.collectResult( thisStatement );
		// The body runs once before the condition is first tested.
		thisStatement.prefix = "do {\n";
		thisStatement.suffix = "} while ( "+conditionField.getValue()+" );\n";
	}
}
