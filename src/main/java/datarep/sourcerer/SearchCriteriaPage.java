/*
 * Does the same setup as the modify-criteria page but with a search heading. It stores the table
 * source and column metadata and builds a SearchConditionPanel from them, with this page as the
 * third argument. It lays the panel out below the heading and listens to the create and delete
 * buttons itself.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.ActionListener;

public class SearchCriteriaPage extends ValueListPanel
                                implements ActionListener
{
   InfoLabel criteriaLabel = new InfoLabel
       ( "Search only for rows which have the following criteria" );

   //--------------------------------------------------------------------------

   public SearchCriteriaPage( Application session,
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
