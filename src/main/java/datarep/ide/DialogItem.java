package datarep.ide;

/**
 * A Composer document whose primary part is a dialog.
 */
public class DialogItem extends NewItem {

	public DialogItem(String dir, String name) {
		super(dir,name,"Dialog.dialog",COMPOSER);
	}
}
