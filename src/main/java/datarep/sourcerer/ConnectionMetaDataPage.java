/*
 * Lets the user name a JDBC Connection variable and pick one DatabaseMetaData query. The page
 * records that query on a SqlStatement and chooses a follow-up page to store its return value.
 * Typing in the name field drives textValueChanged, which blocks moving on while the field is
 * empty. collectResult sets the receiver to the connection's getMetaData() call, adds SQLException
 * to the caught types and sets the method name from the selected choice; for tables and procedures
 * it also adds pattern arguments. createNextPage maps the same choice to a ReturnValueStore
 * carrying the Java type that method returns. Adding a choice therefore needs a field, a layout
 * row, a collectResult branch and a createNextPage branch.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class ConnectionMetaDataPage extends WizardPage
                                    implements TextListener
{
   WrapLabel connectionNameLabel = new WrapLabel( "Enter the name\n"
                                                + "of the Connection Object" );
   NumberField connectionName = new NumberField( 18, "con", 20 );
   /**
    * Every choice is in optionGroup. collectResult reads the selection through the group while
    * createNextPage asks each choice isChecked, so both must agree on which one is picked.
    */
   PropertyChoice allProceduresCallable = new PropertyChoice
       ( "Are all procedures callable?", optionGroup, false );
   PropertyChoice allTablesSelectable = new PropertyChoice
       ( "Are all tables selectable?", optionGroup, false );
   PropertyChoice dataDefinitionCommits = new PropertyChoice
       ( "Does data definition force a commit?", optionGroup, false );
   PropertyChoice dataDefinitionIgnored = new PropertyChoice
       ( "Are data definitions ignored in transactions?",
         optionGroup, false );
   PropertyChoice driverName = new PropertyChoice
       ( "The Driver name", optionGroup, false );
   PropertyChoice driverVersion = new PropertyChoice
       ( "The Driver version", optionGroup, false );
   PropertyChoice maxRowSize = new PropertyChoice
       ( "The max size of a row", optionGroup, false );
   PropertyChoice maxStatementLength = new PropertyChoice
       ( "The max statement length", optionGroup, false );
   PropertyChoice nonStandardKeywords = new PropertyChoice
       ( "Non-standard keywords", optionGroup, false );
   PropertyChoice stringFunctions = new PropertyChoice
       ( "String functions", optionGroup, false );
   /**
    * Only this choice is built with true as its third argument.
    */
   PropertyChoice catalogNames = new PropertyChoice
       ( "The names of the Catalogs", optionGroup, true );
   PropertyChoice schemaNames = new PropertyChoice
       ( "The names of the Schemas", optionGroup, false );
   PropertyChoice tableNames = new PropertyChoice
       ( "The names of the Tables", optionGroup, false );
   PropertyChoice procedureNames = new PropertyChoice
       ( "The names of the Procedures", optionGroup, false );
   PropertyChoice databaseUrl = new PropertyChoice
       ( "The URL of the database", optionGroup, false );
   PropertyChoice userNameProperty = new PropertyChoice
       ( "Username", optionGroup, false );
   PropertyChoice tableReadonly = new PropertyChoice
       ( "Is table readonly?", optionGroup, false );
   PropertyChoice fullSqlSupported = new PropertyChoice
       ( "Does database support full SQL?", optionGroup, false );
   PropertyChoice intermediateSqlSupported = new PropertyChoice
       ( "Does database support intermediate SQL?", optionGroup, false );
   PropertyChoice storedProceduresSupported = new PropertyChoice
       ( "Does database support stored procedures?", optionGroup, false );

   //--------------------------------------------------------------------------

   public ConnectionMetaDataPage( Application session )
   {
      super( session );

      // The name field comes first. The choices follow in groups split by spacers, and this order
      // is only the screen order; it does not affect matching.
      addPair( connectionNameLabel, connectionName );

      addSpacer();
      addSpacer();

      addWideRow( new InfoLabel( "What kind of MetaData do you wish to get?" ));
      addSpacer();
      addWideRow( catalogNames );
      addWideRow( schemaNames );
      addWideRow( tableNames );
      addWideRow( procedureNames );
      addSpacer();
      addWideRow( databaseUrl );
      addWideRow( userNameProperty );
      addWideRow( tableReadonly );
      addWideRow( fullSqlSupported );
      addWideRow( intermediateSqlSupported );
      addWideRow( storedProceduresSupported );
      addSpacer();
      addRow( allProceduresCallable );
      addRow( allTablesSelectable );
      addWideRow( dataDefinitionCommits );
      addWideRow( dataDefinitionIgnored );
      addWideRow( driverName );
      addWideRow( driverVersion );
      addWideRow( maxRowSize );
      addWideRow( maxStatementLength );
      addWideRow( nonStandardKeywords );
      addWideRow( stringFunctions );
      
      // Registered after layout, so textValueChanged and its canProceed updates run only once the
      // field is edited.
      connectionName.addTextListener( this );
   }

   //--------------------------------------------------------------------------

   public void textValueChanged( TextEvent event )
   {
      // Only the empty string blocks; any other text, including spaces, lets the page proceed.
      if ( connectionName.getText().equals("") )
      {
         canProceed = false;
      }
      else
      {
         canProceed = true;
      }

      // Called after each change so the new canProceed takes effect right away.
      updateEnabled();
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      // The branches below match by reference against the group's selection. At most one applies,
      // and with no match this page leaves methodName unset.
      PropertyChoice actualChoice
         = optionGroup.getSelected();

      // With the name field holding con, the receiver text becomes con.getMetaData(); the name is
      // used exactly as typed.
      result.objectName = connectionName.getText() + ".getMetaData()";
      // DatabaseMetaData methods declare SQLException, so it is listed as a caught type whichever
      // option is picked.
      result.catchTypes.addElement( "SQLException" );

      if ( actualChoice == allProceduresCallable )
      {
         // Method names are emitted as source text, so each must match a DatabaseMetaData method
         // exactly.
         result.methodName = "allProceduresAreCallable";
      }

      if ( actualChoice == allTablesSelectable )
      {
         result.methodName = "allTablesAreSelectable";
      }

      if ( actualChoice == dataDefinitionCommits )
      {
         result.methodName = "dataDefinitionCausesTransactionCommit";
      }

      if ( actualChoice == dataDefinitionIgnored )
      {
         result.methodName = "dataDefinitionIgnoredInTransactions";
      }

      if ( actualChoice == driverName )
      {
         result.methodName = "getDriverName";
      }

      if ( actualChoice == driverVersion )
      {
         result.methodName = "getDriverVersion";
      }

      if ( actualChoice == maxRowSize )
      {
         result.methodName = "getMaxRowSize";
      }

      if ( actualChoice == maxStatementLength )
      {
         result.methodName = "getMaxStatementLength";
      }

      if ( actualChoice == nonStandardKeywords )
      {
         result.methodName = "getSQLKeywords";
      }

      if ( actualChoice == stringFunctions )
      {
         result.methodName = "getStringFunctions";
      }

      if ( actualChoice == catalogNames )
      {
         result.methodName = "getCatalogs";
      }

      if ( actualChoice == schemaNames )
      {
         result.methodName = "getSchemas";
      }

      if ( actualChoice == tableNames )
      {
         result.methodName = "getTables";
         // getTables takes catalog, schema pattern, table pattern and a type array. The first
         // three get the literal "%", and the array gets null, which JDBC treats as all table
         // types. The quotes are part of the stored strings.
         result.arguments.addElement( "\"%\"" );
         result.arguments.addElement( "\"%\"" );
         result.arguments.addElement( "\"%\"" );
         result.arguments.addElement( "null" );
      }

      if ( actualChoice == procedureNames )
      {
         result.methodName = "getProcedures";
         // getProcedures takes catalog, schema pattern and procedure pattern; all three get "%" as
         // quoted source literals.
         result.arguments.addElement( "\"%\"" );
         result.arguments.addElement( "\"%\"" );
         result.arguments.addElement( "\"%\"" );
      }

      if ( actualChoice == databaseUrl )
      {
         result.methodName = "getURL";
      }

      if ( actualChoice == userNameProperty )
      {
         result.methodName = "getUserName";
      }

      if ( actualChoice == tableReadonly )
      {
         result.methodName = "isReadOnly";
      }

      if ( actualChoice == fullSqlSupported )
      {
         result.methodName = "supportsANSI92FullSQL";
      }

      if ( actualChoice == intermediateSqlSupported )
      {
         result.methodName = "supportsANSI92IntermediateSQL";
      }

      if ( actualChoice == storedProceduresSupported )
      {
         result.methodName = "supportsStoredProcedures";
      }
   }

   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      // Returns false, so createNextPage supplies a further page.
      return false;
   }

   //--------------------------------------------------------------------------

   public WizardPage createNextPage()
   {
      // The first checked choice in this sequence decides. The type string matches the Java return
      // type of the method collectResult picks for the same choice, e.g. getMaxRowSize returns int
      // and getDriverName returns String.
      if ( allProceduresCallable.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "callable" );
      }

      if ( allTablesSelectable.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "selectable" );
      }

      if ( dataDefinitionCommits.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "commit" );
      }

      if ( dataDefinitionIgnored.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "ignored" );
      }

      if ( driverName.isChecked())
      {
         return new ReturnValueStore( session, "String", "driverName" );
      }

      if ( driverVersion.isChecked())
      {
         return new ReturnValueStore( session, "String", "driverVersion" );
      }

      if ( maxRowSize.isChecked())
      {
         return new ReturnValueStore( session, "int", "maxRowSize" );
      }

      if ( maxStatementLength.isChecked())
      {
         return new ReturnValueStore( session, "int", "maxStatementLength" );
      }

      if ( nonStandardKeywords.isChecked())
      {
         return new ReturnValueStore( session, "String", "SQLKeywords" );
      }

      if ( stringFunctions.isChecked())
      {
         return new ReturnValueStore( session, "String", "stringFunctions" );
      }

      if ( catalogNames.isChecked())
      {
         // getCatalogs, getSchemas, getTables and getProcedures all return a ResultSet, hence that
         // type here and in the next three branches.
         return new ReturnValueStore( session, "ResultSet", "catalogs" );
      }

      if ( schemaNames.isChecked())
      {
         return new ReturnValueStore( session, "ResultSet", "schemas" );
      }

      if ( tableNames.isChecked())
      {
         return new ReturnValueStore( session, "ResultSet", "tableDescription" );
      }

      if ( procedureNames.isChecked())
      {
         return new ReturnValueStore( session, "ResultSet", "procedures" );
      }

      if ( databaseUrl.isChecked())
      {
         return new ReturnValueStore( session, "String", "url" );
      }

      if ( userNameProperty.isChecked())
      {
         return new ReturnValueStore( session, "String", "userName" );
      }

      if ( tableReadonly.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "readonly" );
      }

      if ( fullSqlSupported.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "fullSQL" );
      }

      if ( intermediateSqlSupported.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "intermSQL" );
      }

      if ( storedProceduresSupported.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "storedProcedures" );
      }

      // Reached only when no choice reports checked; the superclass then decides the next page.
      return super.createNextPage();
   }
}
