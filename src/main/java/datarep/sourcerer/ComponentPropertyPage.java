/*
 * Offers ten component properties as choices sharing the page's optionGroup, and writes a getter
 * call for the chosen one. collectResult finds the selected choice's index in choices and copies
 * the row at that index of getters into the statement's target variable and method name. The
 * choices and getters arrays are parallel, so a new property needs an entry at the same index in
 * both.
 */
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

   /**
    * Background is the only choice constructed with true; the other nine pass false.
    */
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

   /**
    * getters is indexed with each position of this array, so it must be at least as long and in
    * the same order; a choice added here alone would fail at getters[i].
    */
   PropertyChoice[] choices = { backgroundCheck, foregroundCheck, cursorCheck, fontCheck,
      sizeCheck, boundsCheck, locationCheck, enabledCheck, visibleCheck, validCheck };

   // The variable and getter of each choice, in the order of choices.
   String[][] getters = {
      { "Color background", "getBackground" },
      { "Color foreground", "getForeground" },
      { "Cursor cursor", "getCursor" },
      { "Font font", "getFont" },
      { "Dimension size", "getSize" },
      { "Rectangle bounds", "getBounds" },
      { "Point location", "getLocation" },
      { "boolean enabled", "isEnabled" },
      { "boolean visible", "isVisible" },
      { "boolean valid", "isValid" } };

   //--------------------------------------------------------------------------

   public ComponentPropertyPage( Application session )
   {
      super( session );

      addIndentedRow( propertyLabel, 5 );
      // The empty label leaves a blank row between the heading and the choices.
      addIndentedRow( emptyLabel, 5 );
      // Choices are indented further than the heading and appear in the order of choices.
      for ( int i = 0; i < choices.length; i++ )
         addIndentedRow( choices[i], 10 );
   }
   
   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      // The page is always final, so the statement ends with this getter call.
      return true;
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      PropertyChoice actualChoice
         = optionGroup.getSelected();

      // Each getter reads the object named by the earlier pages, e.g. Color background =
      // button1.getBackground().
      for ( int i = 0; i < choices.length; i++ )
      {
         // Choices are compared by reference; if none matches, result is left unchanged.
         if ( actualChoice == choices[i] )
         {
            // For example, sizeCheck is at index 4, giving targetVariable "Dimension size" and
            // methodName "getSize".
            result.targetVariable = getters[i][0];
            result.methodName = getters[i][1];
         }
      }
   }
}
