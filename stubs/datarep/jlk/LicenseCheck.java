/*
 * Stand-in for the licence service, which cannot be had. It always refuses: status() never returns VALID.
 * It makes no key and reads no setting.
 */
package datarep.jlk;

public class LicenseCheck
{
	public static final int VALID = 0;
	public static final int REFUSED = -1;

	public static int status(int product)
	{
		return REFUSED;
	}
}
