package datarep.simplicity;

import javax.swing.JSlider;

/**
 * The palette's "JSlider": a Swing slider on the form; its card edits the orientation (0
 * horizontal, 1 vertical), range and value.
 */
public class JSliderPart extends JSlider implements ComponentPart {
    PartCore core;

    public JSliderPart(Application app, int number) {
        core = new PartCore(this, app, number, "jslider", new String[] {"orientation", "minimum", "maximum", "value"});
    }

    public PartCore core() { return core; }
}
