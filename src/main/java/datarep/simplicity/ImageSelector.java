package datarep.simplicity;

/**
 * An ImageChooser whose value is an Icon for Swing components rather than an Image.
 */
public class ImageSelector extends ImageChooser {

    public ImageSelector( String label ) {
        super( label );
    }

    /**
     * An expression of type Icon that loads the chosen file.
     */
    public String getValue() {
        return "new javax.swing.ImageIcon(" + getImageName() + ")";
    }
}
