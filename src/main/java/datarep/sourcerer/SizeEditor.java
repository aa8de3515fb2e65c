package datarep.sourcerer;

/**
 * The size chooser under the name the Swing property page uses.
 */
public class SizeEditor extends SizeChoice
{
   public String getValue()
   {
      return toSizeCode();
   }
}
