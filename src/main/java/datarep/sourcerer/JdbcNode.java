/*
 * Offers the JDBC actions: connecting, searching, creating and running statements, processing
 * results and metadata, and closing. collectResult writes what this page can already decide into
 * the SqlStatement, and every JDBC option adds SQLException to the catch types. Every option
 * except closing a named statement needs more input. isFinalPage returns false for them, and
 * createNextPage picks the page that continues each one.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

// This choice is on the path that leads to the various JDBC options.
public class JdbcNode extends WizardPage
{
    InfoLabel prompt = new InfoLabel("What would you like to do?");
    PropertyChoice directConnectOption = new PropertyChoice("Connect to a database directly...", super.optionGroup, true);
    PropertyChoice driverManagerOption = new PropertyChoice("Connect to a database using the DriverManager...", super.optionGroup, false);
    WrapLabel driverManagerNote = new WrapLabel("To use the DriverManager, the JDBC driver must\nbe found on the system classpath.  It cannot be\nloaded dynamically.");
    PropertyChoice performSearchOption = new PropertyChoice("Perform a Search...", super.optionGroup, false);
    WrapLabel customizationNote = new WrapLabel("The following choices allow\ncustomization of JDBC operations.");
    PropertyChoice createStatementOption = new PropertyChoice("Create a statement object...", super.optionGroup, false);
    PropertyChoice executeUpdateOption = new PropertyChoice("Execute an SQL statement which changes the database...", super.optionGroup, false);
    PropertyChoice executeQueryOption = new PropertyChoice("Execute an SQL statement which queries the database...", super.optionGroup, false);
    PropertyChoice processResultSetOption = new PropertyChoice("Process a result set returned from a query...", super.optionGroup, false);
    PropertyChoice closeStatementOption = new PropertyChoice("Close a statement object named", super.optionGroup, false);
    PropertyChoice closeConnectionOption = new PropertyChoice("Close a connection to a database...", super.optionGroup, false);
    PropertyChoice connectionMetadataOption = new PropertyChoice("Process Metadata from a database connection...", super.optionGroup, false);
    PropertyChoice resultSetMetadataOption = new PropertyChoice("Process Metadata from a result set...", super.optionGroup, false);
    /**
     * Its text, which starts as statement, becomes the object that close is called on when the
     * close statement option is chosen.
     */
    NumberField statementNameInput = new NumberField(18, "statement", 15);
    
    
    /**
     * Rows are added in a different order from the field declarations. For example, closing a
     * connection is shown third, and closing a statement, with its name field, is shown last.
     */
    public JdbcNode(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	addRow(directConnectOption);
	addRow(driverManagerOption);
	addRow(closeConnectionOption);
	addSpacer();
	addRow(performSearchOption);
	addSpacer();
	addWideRow(customizationNote);
	addRow(createStatementOption);
	addRow(executeUpdateOption);
	addRow(executeQueryOption);
	addRow(processResultSetOption);
	addRow(resultSetMetadataOption);
	
	addRow(connectionMetadataOption);
	addPair(closeStatementOption, statementNameInput);
    }
    
    public void collectResult(SqlStatement s)
    {
	PropertyChoice chosen = super.optionGroup.getSelected();

	if (chosen == directConnectOption)
	{
	    // Both connection options fix the target object here: a driver object for a direct
	    // connection, and the DriverManager class for the other.
	    s.objectName = "driver";
	    s.methodName = "connect";
	    s.catchTypes.addElement("SQLException");
	}
	if (chosen == driverManagerOption)
	{
	    s.objectName = "DriverManager";
	    s.methodName = "getConnection";
	    s.catchTypes.addElement("SQLException");
	}
	if (chosen == createStatementOption)
	{
	    s.methodName = "createStatement";
	    s.catchTypes.addElement("SQLException");
	}
	if (chosen == executeUpdateOption)
	{
	    s.methodName = "executeUpdate";
	    s.catchTypes.addElement("SQLException");
	}
	if (chosen == executeQueryOption)
	{
	    s.methodName = "executeQuery";
	    s.catchTypes.addElement("SQLException");
	}
	// Only the catch type is set here. The object and method are left for ResultSetPage, which
	// createNextPage returns for this option.
	if (chosen == processResultSetOption)
	{
	    s.catchTypes.addElement("SQLException");
	}
	// The target object is left unset here, since it is not yet known. ConnectionNameEndPage
	// follows this option.
	if (chosen == closeConnectionOption)
	{
	    s.methodName = "close";
	    s.catchTypes.addElement("SQLException");
	}
	if (chosen == closeStatementOption)
	{
	    // The statement to close is named on this page itself. That is why this option can finish
	    // the wizard with no further page.
	    s.objectName = statementNameInput.getText();
	    s.methodName = "close";
	    s.catchTypes.addElement("SQLException");
	}
    }

    public boolean isFinalPage()
    {
	// Every option tested here has a matching branch in createNextPage. The one option missing
	// from this list is closeStatementOption, so it is the only final choice.
	if (directConnectOption.isSelected())
	    return false;
	if (driverManagerOption.isSelected())
	    return false;
	if (createStatementOption.isSelected())
	    return false;
	if (executeUpdateOption.isSelected())
	    return false;
	if (executeQueryOption.isSelected())
	    return false;
	if (processResultSetOption.isSelected())
	    return false;
	if (closeConnectionOption.isSelected())
	    return false;
	if (connectionMetadataOption.isSelected())
	    return false;
	if (resultSetMetadataOption.isSelected())
	    return false;
        if (performSearchOption.isSelected())
	    return false;

	return true;
    }

    public WizardPage createNextPage()
    {
	if (driverManagerOption.isSelected())
	    return new JdbcDriverPage(super.session);
	if (directConnectOption.isSelected())
	    return new DriverManagerPage(super.session);
	if (createStatementOption.isSelected())
	    return new ConnectionNamePage(super.session);
	// The flag tells StatementNamePage which kind of execution follows: false for executeUpdate
	// and true for executeQuery.
	if (executeUpdateOption.isSelected())
	    return new StatementNamePage(super.session, false);
	if (executeQueryOption.isSelected())
	    return new StatementNamePage(super.session, true);
	if (processResultSetOption.isSelected())
	    return new ResultSetPage(super.session);
	if (closeConnectionOption.isSelected())
	    return new ConnectionNameEndPage(super.session);
	if (connectionMetadataOption.isSelected())
	    return new ConnectionMetaDataPage(super.session);
	if (resultSetMetadataOption.isSelected())
	    return new ResultSetMetaDataPage(super.session);
	if (performSearchOption.isSelected())
	    return new QuerySourcePage(super.session);
	// This is reached only when closeStatementOption is selected, which is the final case.
	return super.createNextPage();
    }
}
