/*
 * Asks for a one-letter keyboard mnemonic and, as the final page, appends it to the SqlStatement's
 * arguments as a char literal.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.simplicity.Application;

public class MnemonicPage extends WizardPage
{
   public NumberField mnemonic = new NumberField( 5, 1 );

   //--------------------------------------------------------------------------

   public MnemonicPage( Application session )
   {
      super( session );
      addRow( new WrapLabel( "Enter the one-letter keyboard Mnemonic." ));
      addRow( mnemonic );
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      // Single quotes make a Java char literal, so a typed S becomes 'S' in the generated call.
      result.arguments.addElement( "'" + mnemonic.getLetter() + "'" );
   }

   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      return true;
   }
}
