/*
 * Lets the user name a ResultSet variable and a column number, then pick one ResultSetMetaData
 * query. The page records the call on a SqlStatement and picks a follow-up page to store its
 * result. textValueChanged guards the name and column fields. collectResult sets the receiver to
 * the result set's getMetaData() and adds SQLException; for every choice except the column count
 * it passes the column number as the one argument. createNextPage maps the same choice to a
 * ReturnValueStore with the matching Java type. Adding a choice needs a field, a layout row and
 * branches in both collectResult and createNextPage.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class ResultSetMetaDataPage extends WizardPage
                                   implements TextListener
{
   WrapLabel resultSetLabel = new WrapLabel( "Enter the name\n"
                                           + "of the ResultSet Object" );
   NumberField resultSetName = new NumberField( 18, "rs", 20 );

   /**
    * Used by every choice except the column count; JDBC numbers columns from 1, which is why
    * textValueChanged rejects values below 1.
    */
   NumberField columnIndex = new NumberField( 3, "1", 5 );

   /**
    * Only this choice is built with true as its third argument, and it is the only one that needs
    * no column number.
    */
   PropertyChoice columnCountFlag = new PropertyChoice
       ( "The number of Columns in the ResultSet", optionGroup, true );
   PropertyChoice tableNameFlag = new PropertyChoice
       ( "Its table's name", optionGroup, false );
   PropertyChoice schemaNameFlag = new PropertyChoice
       ( "Its table's schema name", optionGroup, false );
   PropertyChoice catalogNameFlag = new PropertyChoice
       ( "Its table's catalog name", optionGroup, false );
   PropertyChoice columnLabelFlag = new PropertyChoice
       ( "Its name", optionGroup, false );
   PropertyChoice columnTypeFlag = new PropertyChoice
       ( "Its type name", optionGroup, false );
   PropertyChoice displaySizeFlag = new PropertyChoice
       ( "Its normal max width", optionGroup, false );
   PropertyChoice signedFlag = new PropertyChoice
       ( "Is it a signed number?", optionGroup, false );
   PropertyChoice currencyFlag = new PropertyChoice
       ( "Is it a cash value?", optionGroup, false );
   PropertyChoice precisionFlag = new PropertyChoice
       ( "Its precision", optionGroup, false );
   PropertyChoice scaleFlag = new PropertyChoice
       ( "Its number of digits to right of decimal place",
         optionGroup, false );
   PropertyChoice definitelyWritableFlag = new PropertyChoice
       ( "Will a write to the column definitely succeed?",
         optionGroup, false );
   PropertyChoice writableFlag = new PropertyChoice
       ( "Is it possible to write to the column?", optionGroup, false );
   PropertyChoice autoIncrementFlag = new PropertyChoice
       ( "Is it automatically numbered?", optionGroup, false );
   PropertyChoice readOnlyFlag = new PropertyChoice
       ( "Is it read only?", optionGroup, false );
   PropertyChoice searchableFlag = new PropertyChoice
       ( "Is it searchable?", optionGroup, false );
   PropertyChoice caseSensitiveFlag = new PropertyChoice
       ( "Is it case sensitive?", optionGroup, false );
   PropertyChoice nullableFlag = new PropertyChoice
       ( "Can you put an SQL NULL in it?", optionGroup, false );

   //--------------------------------------------------------------------------

   public ResultSetMetaDataPage( Application session )
   {
      super( session );

      addPair( resultSetLabel, resultSetName );

      addSpacer();
      addSpacer();

      addWideRow( new InfoLabel( "What kind of MetaData do you wish to get?" ));
      addSpacer();
      addWideRow( columnCountFlag );
      // The column-number field sits right after the column-count choice, ahead of the per-column
      // choices it applies to.
      addPair( new InfoLabel( "Get information about column number" ), columnIndex );
      addRow( tableNameFlag );
      addWideRow( schemaNameFlag );
      addWideRow( catalogNameFlag );
      addSpacer();
      addWideRow( columnLabelFlag );
      addWideRow( columnTypeFlag );
      addWideRow( displaySizeFlag );
      addSpacer();
      addWideRow( signedFlag );
      addWideRow( currencyFlag );
      addWideRow( precisionFlag );
      addWideRow( scaleFlag );
      addSpacer();
      addWideRow( definitelyWritableFlag );
      addWideRow( writableFlag );
      addWideRow( autoIncrementFlag );
      addWideRow( readOnlyFlag );
      addSpacer();
      addWideRow( searchableFlag );
      addWideRow( caseSensitiveFlag );
      addWideRow( nullableFlag );

      // Both fields report edits here, so changing either re-runs the check in textValueChanged.
      resultSetName.addTextListener( this );
      columnIndex.addTextListener( this );
   }

   //--------------------------------------------------------------------------

   public void textValueChanged( TextEvent event )
   {
      // An empty name blocks; otherwise a column number below 1 blocks unless column count is
      // selected; anything else allows proceeding. With name rs, column 0 and Its name selected,
      // the result is false; the same with column count selected is true. updateEnabled then
      // applies the result at once.
      if ( resultSetName.getText().equals("") )
      {
         canProceed = false;
      }
      else
         if (( columnIndex.intValue() < 1 )
         &&  ( ! columnCountFlag.isChecked() ))
      {
         canProceed = false;
      }
      else
      {
         canProceed = true;
      }

      updateEnabled();
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      PropertyChoice actualChoice
         = optionGroup.getSelected();

      // With rs in the name field, the receiver text becomes rs.getMetaData().
      result.objectName = resultSetName.getText() + ".getMetaData()";
      // ResultSetMetaData methods declare SQLException, so it is listed as a caught type for every
      // choice.
      result.catchTypes.addElement( "SQLException" );

      // The else branch adds the column number for every other selection before the method name is
      // chosen below, so each per-column method gets exactly one argument.
      if ( actualChoice == columnCountFlag )
      {
         result.methodName = "getColumnCount";
      }
      else
      {
         // The field's text is used as typed, e.g. 3 becomes the argument 3; intValue is only used
         // by the check in textValueChanged.
         result.arguments.addElement( columnIndex.getText() );
      }

      // Matching is by reference against the group's selection, so at most one of these branches
      // applies.
      if ( actualChoice == tableNameFlag )
      {
         result.methodName = "getTableName";
      }

      if ( actualChoice == schemaNameFlag )
      {
         result.methodName = "getSchemaName";
      }

      if ( actualChoice == catalogNameFlag )
      {
         result.methodName = "getCatalogName";
      }

      if ( actualChoice == columnLabelFlag )
      {
         result.methodName = "getColumnLabel";
      }

      if ( actualChoice == columnTypeFlag )
      {
         result.methodName = "getColumnTypeName";
      }

      if ( actualChoice == displaySizeFlag )
      {
         result.methodName = "getColumnDisplaySize";
      }

      if ( actualChoice == signedFlag )
      {
         result.methodName = "isSigned";
      }

      if ( actualChoice == currencyFlag )
      {
         result.methodName = "isCurrency";
      }

      if ( actualChoice == precisionFlag )
      {
         result.methodName = "getPrecision";
      }

      if ( actualChoice == scaleFlag )
      {
         result.methodName = "getScale";
      }

      if ( actualChoice == definitelyWritableFlag )
      {
         result.methodName = "isDefinitelyWritable";
      }

      if ( actualChoice == writableFlag )
      {
         result.methodName = "isWritable";
      }

      if ( actualChoice == autoIncrementFlag )
      {
         result.methodName = "isAutoIncrement";
      }

      if ( actualChoice == readOnlyFlag )
      {
         result.methodName = "isReadOnly";
      }

      if ( actualChoice == searchableFlag )
      {
         result.methodName = "isSearchable";
      }

      if ( actualChoice == caseSensitiveFlag )
      {
         result.methodName = "isCaseSensitive";
      }

      if ( actualChoice == nullableFlag )
      {
         result.methodName = "isNullable";
      }
   }

   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      // Returns false, so createNextPage supplies the store page.
      return false;
   }

   //--------------------------------------------------------------------------

   public WizardPage createNextPage()
   {
      // The first checked choice in this order wins. The type string matches the Java return type
      // of the ResultSetMetaData method collectResult picks, e.g. getPrecision returns int.
      if ( columnCountFlag.isChecked())
      {
         return new ReturnValueStore( session, "int", "columnCount" );
      }

      if ( tableNameFlag.isChecked())
      {
         return new ReturnValueStore( session, "String", "tableName" );
      }

      if ( schemaNameFlag.isChecked())
      {
         return new ReturnValueStore( session, "String", "schemaName" );
      }

      if ( catalogNameFlag.isChecked())
      {
         return new ReturnValueStore( session, "String", "catalogName" );
      }

      if ( columnLabelFlag.isChecked())
      {
         return new ReturnValueStore( session, "String", "columnLabel" );
      }

      if ( columnTypeFlag.isChecked())
      {
         return new ReturnValueStore( session, "String", "columnType" );
      }

      if ( displaySizeFlag.isChecked())
      {
         return new ReturnValueStore( session, "int", "displaySize" );
      }

      if ( signedFlag.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "signed" );
      }

      if ( currencyFlag.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "currency" );
      }

      if ( precisionFlag.isChecked())
      {
         return new ReturnValueStore( session, "int", "precision" );
      }

      if ( scaleFlag.isChecked())
      {
         return new ReturnValueStore( session, "int", "scale" );
      }

      if ( definitelyWritableFlag.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "definitelywritable" );
      }

      if ( writableFlag.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "writable" );
      }

      if ( autoIncrementFlag.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "autoIncrement" );
      }

      if ( readOnlyFlag.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "readOnly" );
      }

      if ( searchableFlag.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "searchable" );
      }

      if ( caseSensitiveFlag.isChecked())
      {
         return new ReturnValueStore( session, "boolean", "caseSensitive" );
      }

      if ( nullableFlag.isChecked())
      {
         // JDBC isNullable returns an int code rather than a boolean, hence int here although the
         // other yes/no questions store boolean.
         return new ReturnValueStore( session, "int", "nullable" );
      }

      // Reached only when no choice reports checked; the superclass supplies the page.
      return super.createNextPage();
   }
}
