package datarep.simplicity;

import datarep.common.ImageButton;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

/**
 * The palette's "ImageButton": a datarep.common.ImageButton on the form; its card edits the name
 * of the image file, which goes into the constructor's argument. ImageButton takes its image only
 * when made, so the part is made with a blank one and draws the chosen image itself.
 */
public class ImageButtonPart extends ImageButton implements ComponentPart {
    PartCore core;
    String imageName = "";
    Image image;

    public ImageButtonPart(Application app, int number) {
        super(Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(24, 24, new int[24 * 24], 0, 24)));
        core = new PartCore(this, app, number, "imagebutton", new String[] {"imageName"});
        setImageName("");
    }

    public PartCore core() { return core; }

    public String getImageName() { return imageName; }

    public void setImageName(String name) {
        imageName = name;
        image = name.equals("") ? null : getToolkit().getImage(name);
        core.args = "Toolkit.getDefaultToolkit().getImage(" + PartCore.literal(name) + ")";
        invalidate();
        repaint();
    }

    public String propertyCode(String ref, String prop, Object value) { return null; }

    public Dimension getPreferredSize() {
        if (image == null || image.getWidth(this) < 0) return super.getPreferredSize();
        return new Dimension(image.getWidth(this) + 6, image.getHeight(this) + 6);
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (image != null) g.drawImage(image, 3, 3, this);
    }
}
