/*
 * Four integer fields under the headings X, Y, Width and Height, which render themselves as a
 * java.awt.Rectangle constructor expression and can be switched on or off together.
 */
package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;

import java.awt.Container;
import java.awt.GridLayout;

public class RectanglePanel extends Container
{
   public NumberField x = new NumberField( 3, "0", 5 );
   public NumberField y = new NumberField( 3, "0", 5 );
   public NumberField width = new NumberField( 3, "0", 5 );
   public NumberField height = new NumberField( 3, "0", 5 );

   //--------------------------------------------------------------------------

   public RectanglePanel()
   {
      // Two rows of four: the labels fill the first row and the fields the second in the same
      // order, so each field sits under its heading.
      setLayout( new GridLayout( 2, 4, 0, 0 ));

      add( new InfoLabel( "X" ));
      add( new InfoLabel( "Y" ));
      add( new InfoLabel( "Width" ));
      add( new InfoLabel( "Height" ));

      add( x );
      add( y );
      add( width );
      add( height );
   }

   //--------------------------------------------------------------------------

   public String toRectangleCode()
   {
      // Fields holding 10, 20, 100 and 50 give new Rectangle(10,20,100,50).
      return "new Rectangle(" + x.intValue() + "," + y.intValue() + ","
           + width.intValue() + "," + height.intValue() + ")";
   }
   
   //--------------------------------------------------------------------------

   public void setEnabled( boolean enabledFlag )
   {
      // Only the four fields change state; the labels keep theirs.
      x.setEnabled( enabledFlag );
      y.setEnabled( enabledFlag );
      width.setEnabled( enabledFlag );
      height.setEnabled( enabledFlag );
   }
}
