package datarep.ide;

/**
 * A Composer document whose primary part is a panel.
 */
public class PanelItem extends NewItem {

	public PanelItem(String dir, String name) {
		super(dir,name,"Panel.panel",COMPOSER);
	}
}
