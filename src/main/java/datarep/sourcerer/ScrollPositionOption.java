package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;

import java.awt.Container;
import java.awt.GridLayout;

/**
 * X and Y labels above their fields, giving a Point argument for a location or scroll position.
 */
public class ScrollPositionOption extends Container
{
   public NumberField x = new NumberField( 3, "0", 5 );
   public NumberField y = new NumberField( 3, "0", 5 );

   //--------------------------------------------------------------------------

   public ScrollPositionOption()
   {
      setLayout( new GridLayout( 2, 2, 0, 0 ));

      add( new InfoLabel( "X" ));
      add( new InfoLabel( "Y" ));

      add( x );
      add( y );
   }

   //--------------------------------------------------------------------------

   public String toPointCode()
   {
      // Fields holding 10 and 20 give "new Point(10,20)".
      return "new Point(" + x.intValue() + "," + y.intValue() + ")";
   }

   public String getValue()
   {
      return toPointCode();
   }

   //--------------------------------------------------------------------------

   public void setEnabled( boolean enabledFlag )
   {
      x.setEnabled( enabledFlag );
      y.setEnabled( enabledFlag );
   }
}
