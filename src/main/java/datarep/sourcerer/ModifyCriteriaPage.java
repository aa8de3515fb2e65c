/*
 * A ValueListPanel for choosing which rows to modify. It stores the table source and column
 * metadata and builds a SearchConditionPanel from them, with itself as the third argument. It
 * places that panel at the bottom and the heading at the top, and listens to the create and delete
 * buttons.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

public class ModifyCriteriaPage extends ValueListPanel
{
   InfoLabel criteriaLabel = new InfoLabel
       ( "Modify rows which meet the following criteria" );

   //--------------------------------------------------------------------------

   public ModifyCriteriaPage( Application session,
                              SchemaInfo tableSource,
                              ColumnNames metadata )
   {
      super( session );

      this.tableSource = tableSource;
      this.metadata    = metadata;

      searchPanel = new SearchConditionPanel( tableSource, metadata, this );

      controlPanel.add( searchPanel );

      add( "South", controlPanel );
      add( "North", criteriaLabel );

      createButton.addActionListener( this );
      deleteButton.addActionListener( this );
   }
}
