package datarep.ide;

/**
 * An image file; opening it shows the image.
 */
public class ImageItem extends NewItem {

	public ImageItem(String dir, String name) {
		super(dir,name,"Image.gif",IMAGE);
	}
}
