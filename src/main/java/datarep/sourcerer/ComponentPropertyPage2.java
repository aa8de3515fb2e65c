/*
 * Builds a page where one component property is picked from a group of choices and given a value
 * in the editor beside it, then turns that pick into a single setter call recorded on a
 * SqlStatement. The constructor lays out each choice next to its editor. collectResult reads the
 * group's selected choice and compares it by identity against the fields. It then fills in
 * methodName and the argument source text, asking the colour, cursor, font, size, rectangle, point
 * and boolean editors for their values. The page reports itself as final.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.InfoLabel;
import datarep.simplicity.CursorChoice;
import datarep.simplicity.FontChoice;
import datarep.simplicity.Application;
import datarep.simplicity.ColorChoice;

public class ComponentPropertyPage2 extends WizardPage
{
   InfoLabel propertyLabel = new InfoLabel( "Choose a property to set" );
   InfoLabel emptyLabel = new InfoLabel( "" );

   /**
    * All choices share optionGroup, whose getSelected() is what collectResult matches against;
    * only this first one is built with true as its third argument.
    */
   PropertyChoice backgroundCheck = new PropertyChoice
       ( "Background Color", optionGroup, true );
   ColorChoice backgroundColor = new ColorChoice();

   PropertyChoice foregroundCheck = new PropertyChoice
       ( "Foreground Color", optionGroup, false );
   ColorChoice foregroundColor = new ColorChoice();

   PropertyChoice cursorCheck = new PropertyChoice
       ( "Cursor", optionGroup, false );
   CursorChoice cursor = new CursorChoice();

   PropertyChoice fontCheck = new PropertyChoice
       ( "Font", optionGroup, false );
   FontChoice font = new FontChoice( "Font" );

   PropertyChoice sizeCheck = new PropertyChoice
       ( "Size", optionGroup, false );
   SizeChoice size = new SizeChoice();

   PropertyChoice boundsCheck = new PropertyChoice
       ( "Bounds", optionGroup, false );
   RectanglePanel bounds = new RectanglePanel();

   PropertyChoice locationCheck = new PropertyChoice
       ( "Location", optionGroup, false );
   ScrollPositionOption location = new ScrollPositionOption();

   PropertyChoice enabledCheck = new PropertyChoice
       ( "Enabled?", optionGroup, false );
   BooleanChoice enabled = new BooleanChoice( "Enabled", "Disabled" );

   PropertyChoice visibleCheck = new PropertyChoice
       ( "Visible?", optionGroup, false );
   BooleanChoice visible = new BooleanChoice( "Visible", "Invisible" );

   /**
    * Has no editor: picking it yields an invalidate call plus a follow-up validate of the parent,
    * instead of a setter with an argument.
    */
   PropertyChoice revalidate = new PropertyChoice
       ( "Revalidate this Component", optionGroup, false );

   //--------------------------------------------------------------------------

   public ComponentPropertyPage2( Application session )
   {
      super( session );

      // Starts the colour, cursor and font-family lists on their first entry before they are laid
      // out.
      backgroundColor.select( 0 );
      foregroundColor.select( 0 );
      cursor.select( 0 );
      font.family.select( 0 );
      font.setEnabled( true );

      addIndentedRow( propertyLabel, 5 );
      addIndentedRow( emptyLabel, 5 );
      addIndentedPair( backgroundCheck, 10, backgroundColor, 20 );
      addIndentedPair( foregroundCheck, 10, foregroundColor, 20 );
      addIndentedPair( cursorCheck, 10, cursor, 20 );
      addIndentedPair( fontCheck, 10, font, 20 );
      addIndentedPair( sizeCheck, 10, size, 20 );
      addIndentedPair( boundsCheck, 10, bounds, 20 );
      addIndentedPair( locationCheck, 10, location, 20 );
      addIndentedPair( enabledCheck, 10, enabled, 20 );
      addIndentedPair( visibleCheck, 10, visible, 20 );
      addRow( revalidate );
   }
   
   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      return true;
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      // Each if below compares by reference against distinct fields, so at most one branch runs
      // for a selection; if nothing matches, methodName and arguments are left as they were.
      PropertyChoice actualChoice
         = optionGroup.getSelected();

      if ( actualChoice == backgroundCheck )
      {
         result.methodName = "setBackground";

         String colorName = "";

         // entries after the first thirteen are SystemColor constants
         if ( backgroundColor.getSelectedIndex() > 12 )
         {
            colorName = colorName + "System";
         }

         // For example, an entry named X at index 4 gives Color.X, while at index 15 the prefix
         // makes it SystemColor.X; the string is stored as source text, not evaluated.
         colorName = colorName + "Color."
                   + backgroundColor.getSelectedName();

         result.arguments.addElement( colorName );
      }

      if ( actualChoice == foregroundCheck )
      {
         result.methodName = "setForeground";

         String colorName = "";

         // Same index rule as the background branch.
         if ( foregroundColor.getSelectedIndex() > 12 )
         {
            colorName = colorName + "System";
         }

         colorName = colorName + "Color."
                   + foregroundColor.getSelectedName();

         result.arguments.addElement( colorName );
      }

      if ( actualChoice == cursorCheck )
      {
         result.methodName = "setCursor";
         // The cursor name is pasted after "Cursor." to form a constructor expression, e.g. a name
         // N gives new Cursor(Cursor.N).
         result.arguments.addElement
              ( "new Cursor(Cursor." + cursor.getCursorName() + ")" );
      }

      if ( actualChoice == fontCheck )
      {
         result.methodName = "setFont";
         String family = font.family.getSelectedName();
         String style = "";

         // Style index 0 to 3 maps to plain, bold, italic and bold-italic; any other index falls
         // back to Font.PLAIN.
         switch ( font.style.getSelectedIndex())
         {
            case 0: style = "Font.PLAIN";
                    break;

            case 1: style = "Font.BOLD";
                    break;

            case 2: style = "Font.ITALIC";
                    break;

            case 3: style = "Font.BOLD|Font.ITALIC";
                    break;

            default: style = "Font.PLAIN";
         }

         String pointSize = Integer.toString( font.size.intValue());

         // Family Serif, style index 1 and size 12 give new Font("Serif",Font.BOLD,12); the family
         // is wrapped in quotes to make a string literal.
         result.arguments.addElement( "new Font(\"" + family + "\"," + style
                                    + "," + pointSize + ")" );
      }

      if ( actualChoice == sizeCheck )
      {
         result.methodName = "setSize";
         // The size, bounds, location and boolean editors each render their own argument text, so
         // these branches only pick the method name.
         result.arguments.addElement( size.toSizeCode());
      }

      if ( actualChoice == boundsCheck )
      {
         result.methodName = "setBounds";
         result.arguments.addElement( bounds.toRectangleCode());
      }

      if ( actualChoice == locationCheck )
      {
         result.methodName = "setLocation";
         result.arguments.addElement
              ( location.toPointCode());
      }

      if ( actualChoice == enabledCheck )
      {
         result.methodName = "setEnabled";
         result.arguments.addElement( enabled.toBooleanCode());
      }

      if ( actualChoice == visibleCheck )
      {
         result.methodName = "setVisible";
         result.arguments.addElement( visible.toBooleanCode());
      }

      if ( actualChoice == revalidate )
      {
         result.methodName = "invalidate";
         // With objectName button1 this appends button1.getParent().validate(); after the
         // invalidate call, so the parent lays out again.
         result.afterCode = result.objectName
                          + ".getParent().validate();\n";
      }
   }
}
