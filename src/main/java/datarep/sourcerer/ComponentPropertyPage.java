package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

/**
 * Final page that turns the single selected property into a getter call on the component, its
 * value stored in a new variable. The getter twin of ComponentPropertyPage2.
 */
public class ComponentPropertyPage extends WizardPage
{
   InfoLabel propertyLabel = new InfoLabel( "Choose a property to get" );
   InfoLabel emptyLabel = new InfoLabel( "" );

   PropertyChoice backgroundCheck = new PropertyChoice
       ( "Background Color", optionGroup, true );

   PropertyChoice foregroundCheck = new PropertyChoice
       ( "Foreground Color", optionGroup, false );

   PropertyChoice cursorCheck = new PropertyChoice
       ( "Cursor", optionGroup, false );

   PropertyChoice fontCheck = new PropertyChoice
       ( "Font", optionGroup, false );

   PropertyChoice sizeCheck = new PropertyChoice
       ( "Size", optionGroup, false );

   PropertyChoice boundsCheck = new PropertyChoice
       ( "Bounds", optionGroup, false );

   PropertyChoice locationCheck = new PropertyChoice
       ( "Location", optionGroup, false );

   PropertyChoice enabledCheck = new PropertyChoice
       ( "Enabled?", optionGroup, false );

   PropertyChoice visibleCheck = new PropertyChoice
       ( "Visible?", optionGroup, false );

   PropertyChoice validCheck = new PropertyChoice
       ( "Valid?", optionGroup, false );

   //--------------------------------------------------------------------------

   public ComponentPropertyPage( Application session )
   {
      super( session );

      addIndexedRow( propertyLabel, 5 );
      addIndexedRow( emptyLabel, 5 );
      addIndexedRow( backgroundCheck, 10 );
      addIndexedRow( foregroundCheck, 10 );
      addIndexedRow( cursorCheck, 10 );
      addIndexedRow( fontCheck, 10 );
      addIndexedRow( sizeCheck, 10 );
      addIndexedRow( boundsCheck, 10 );
      addIndexedRow( locationCheck, 10 );
      addIndexedRow( enabledCheck, 10 );
      addIndexedRow( visibleCheck, 10 );
      addIndexedRow( validCheck, 10 );
   }
   
   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      return true;
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      PropertyChoice actualChoice
         = optionGroup.getSelected();

      // Each getter reads the object named by the earlier pages, e.g. Color background =
      // button1.getBackground().
      if ( actualChoice == backgroundCheck )
      {
         result.targetVariable = "Color background";
         result.methodName = "getBackground";
      }

      if ( actualChoice == foregroundCheck )
      {
         result.targetVariable = "Color foreground";
         result.methodName = "getForeground";
      }

      if ( actualChoice == cursorCheck )
      {
         result.targetVariable = "Cursor cursor";
         result.methodName = "getCursor";
      }

      if ( actualChoice == fontCheck )
      {
         result.targetVariable = "Font font";
         result.methodName = "getFont";
      }

      if ( actualChoice == sizeCheck )
      {
         result.targetVariable = "Dimension size";
         result.methodName = "getSize";
      }

      if ( actualChoice == boundsCheck )
      {
         result.targetVariable = "Rectangle bounds";
         result.methodName = "getBounds";
      }

      if ( actualChoice == locationCheck )
      {
         result.targetVariable = "Point location";
         result.methodName = "getLocation";
      }

      if ( actualChoice == enabledCheck )
      {
         result.targetVariable = "boolean enabled";
         result.methodName = "isEnabled";
      }

      if ( actualChoice == visibleCheck )
      {
         result.targetVariable = "boolean visible";
         result.methodName = "isVisible";
      }

      if ( actualChoice == validCheck )
      {
         result.targetVariable = "boolean valid";
         result.methodName = "isValid";
      }
   }
}
