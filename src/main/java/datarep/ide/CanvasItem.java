package datarep.ide;

/**
 * A Composer document whose primary part is a canvas.
 */
public class CanvasItem extends NewItem {

	public CanvasItem(String dir, String name) {
		super(dir,name,"Canvas.canvas",COMPOSER);
	}
}
