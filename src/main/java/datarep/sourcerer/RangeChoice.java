package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;

import java.awt.Container;
import java.awt.GridLayout;

/**
 * Start and End labels above their fields, for selecting a range of text.
 */
public class RangeChoice extends Container
{
   public NumberField start = new NumberField( 3, "0", 5 );
   public NumberField end = new NumberField( 3, "0", 5 );

   //--------------------------------------------------------------------------

   public RangeChoice()
   {
      setLayout( new GridLayout( 2, 2, 0, 0 ));

      add( new InfoLabel( "Start" ));
      add( new InfoLabel( "End" ));

      add( start );
      add( end );
   }

   //--------------------------------------------------------------------------

   public String value()
   {
      // Both bounds in one argument: fields holding 2 and 7 give "2,7".
      return start.intValue() + "," + end.intValue();
   }

   //--------------------------------------------------------------------------

   public void setEnabled( boolean enabledFlag )
   {
      start.setEnabled( enabledFlag );
      end.setEnabled( enabledFlag );
   }
}
