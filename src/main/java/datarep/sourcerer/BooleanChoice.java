package datarep.sourcerer;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.GridLayout;

/**
 * Two radio buttons for a yes/no property; the first label stands for true and starts selected.
 * The value is the Java literal "true" or "false", ready to be written as a call argument.
 */
public class BooleanChoice extends Container
{
   CheckboxGroup group = new CheckboxGroup();
   Checkbox trueBox;
   Checkbox falseBox;

   //--------------------------------------------------------------------------

   public BooleanChoice( String trueLabel, String falseLabel )
   {
      setLayout( new GridLayout( 1, 2, 0, 0 ));

      trueBox = new Checkbox( trueLabel, group, true );
      falseBox = new Checkbox( falseLabel, group, false );

      add( trueBox );
      add( falseBox );
   }

   //--------------------------------------------------------------------------

   public String toBooleanCode()
   {
      // The labels are only shown; "Checked" and "Unchecked" give "true" and "false".
      if ( trueBox.getState())
      {
         return "true";
      }
      return "false";
   }

   public String getValue()
   {
      return toBooleanCode();
   }

   public String getSelectedValue()
   {
      return toBooleanCode();
   }

   public String selectedValue()
   {
      return toBooleanCode();
   }

   public String getSelectedText()
   {
      return toBooleanCode();
   }

   //--------------------------------------------------------------------------

   public void setEnabled( boolean enabledFlag )
   {
      // Passes the flag to the two buttons, as RectanglePanel does for its fields.
      trueBox.setEnabled( enabledFlag );
      falseBox.setEnabled( enabledFlag );
   }
}
