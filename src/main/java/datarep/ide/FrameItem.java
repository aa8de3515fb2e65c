package datarep.ide;

/**
 * A Composer document whose primary part is a frame.
 */
public class FrameItem extends NewItem {

	public FrameItem(String dir, String name) {
		super(dir,name,"Frame.frame",COMPOSER);
	}
}
