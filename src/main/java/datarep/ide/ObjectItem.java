package datarep.ide;

/**
 * A Composer document whose primary part is a plain object.
 */
public class ObjectItem extends NewItem {

	public ObjectItem(String dir, String name) {
		super(dir,name,"Object.object",COMPOSER);
	}
}
