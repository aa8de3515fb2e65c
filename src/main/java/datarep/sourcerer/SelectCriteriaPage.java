package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * The criteria page of a search: the name SelectColumnsPage uses for SearchCriteriaPage.
 */
public class SelectCriteriaPage extends SearchCriteriaPage
{
   public SelectCriteriaPage( Application session,
                              SchemaInfo tableSource,
                              ColumnNames metadata )
   {
      super( session, tableSource, metadata );
   }
}
