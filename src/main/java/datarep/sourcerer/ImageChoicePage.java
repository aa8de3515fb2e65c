/*
 * Shows an image chooser and, as the final page, adds the chosen image's name to the SqlStatement
 * as one more call argument. It sets no method name or receiver itself.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.simplicity.ImageChooser;
import datarep.simplicity.Application;

public class ImageChoicePage extends WizardPage
{
   public ImageChooser image = new ImageChooser( "Image" );

   //--------------------------------------------------------------------------

   public ImageChoicePage( Application session )
   {
      super( session );

      addRow( new InfoLabel( "Choose the image:" ));
      addSpacer();
      addSpacer();
      addRow( image );
      addSpacer();
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      // Appends rather than replaces, so any arguments already on the statement stay ahead of it.
      result.arguments.addElement( image.getImageName() );
   }

   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      return true;
   }
}
