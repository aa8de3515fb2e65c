package datarep.lawt;

/**
 * Told when a part's window has been packed, so it can adjust itself to the packed size.
 */
public interface AfterPackListener
{
	public void afterPack();
}
