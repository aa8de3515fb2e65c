/*
 * Offers vertical and horizontal text positions and, as the final page, turns them into two Swing
 * alignment calls on the target object. The horizontal call is a full statement in
 * result.receiver, and the vertical one is the main method call with one argument.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;

public class TextAlignmentPage extends WizardPage
{
   public PartList verticalAlignment = new PartList();
   public PartList horizontalAlignment = new PartList();

   public InfoLabel verticalLabel = new InfoLabel( "Vertical position" );
   public InfoLabel horizontalLabel = new InfoLabel( "Horizontal position" );

   //--------------------------------------------------------------------------

   public TextAlignmentPage( Application session )
   {
      super( session );
      // Item texts are chosen so that upper-casing them gives SwingConstants names such as CENTER,
      // TOP or LEADING; renaming an item changes the generated constant.
      verticalAlignment.addItem( "Center" );
      verticalAlignment.addItem( "Top" );
      verticalAlignment.addItem( "Bottom" );

      horizontalAlignment.addItem( "Center" );
      horizontalAlignment.addItem( "Right" );
      horizontalAlignment.addItem( "Left" );
      horizontalAlignment.addItem( "Leading" );
      horizontalAlignment.addItem( "Trailing" );

      addRow( new WrapLabel( "Choose the position of the text\nand the icon." ));
      addPair( verticalLabel, verticalAlignment );
      addSpacer();
      addPair( horizontalLabel, horizontalAlignment );
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      // the horizontal alignment is emitted as its own statement
      result.receiver = result.objectName
                + ".setHorizontalAlignment(SwingConstants."
                + horizontalAlignment.getSelected().toUpperCase()
                + ");\n";

      // With objectName label1, Left and Top, the receiver holds
      // label1.setHorizontalAlignment(SwingConstants.LEFT); and the main call becomes
      // setVerticalAlignment(SwingConstants.TOP).
      result.methodName = "setVerticalAlignment";
      result.arguments.addElement( "SwingConstants."
         + verticalAlignment.getSelected().toUpperCase());
   }

   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      return true;
   }
}
