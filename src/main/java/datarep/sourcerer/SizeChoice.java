/*
 * Lays out Width and Height labels over number fields and turns the fields' integer values into
 * the source text of a new Dimension expression. Both fields are enabled or disabled together.
 */
package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;

import java.awt.Container;
import java.awt.GridLayout;

/**
 * Width and Height labels above their fields, giving a Dimension argument.
 */
public class SizeChoice extends Container
{
   public NumberField width = new NumberField( 3, "0", 5 );
   public NumberField height = new NumberField( 3, "0", 5 );

   //--------------------------------------------------------------------------

   public SizeChoice()
   {
      // The grid fills row by row, so the labels take the top row and each field sits under its
      // label.
      setLayout( new GridLayout( 2, 2, 0, 0 ));

      add( new InfoLabel( "Width" ));
      add( new InfoLabel( "Height" ));

      add( width );
      add( height );
   }

   //--------------------------------------------------------------------------

   public String toSizeCode()
   {
      // Fields holding 100 and 50 give "new Dimension(100,50)".
      return "new Dimension(" + width.intValue() + "," + height.intValue() + ")";
   }

   //--------------------------------------------------------------------------

   public void setEnabled( boolean enabledFlag )
   {
      // Only the two fields are switched; the labels and the container itself keep their state.
      width.setEnabled( enabledFlag );
      height.setEnabled( enabledFlag );
   }
}
