package datarep.simplicity;

import javax.swing.JProgressBar;

/**
 * The palette's "JProgressBar": a Swing progress bar on the form; its card edits the range, the
 * value and whether the percentage is shown.
 */
public class JProgressBarPart extends JProgressBar implements ComponentPart {
    PartCore core;

    public JProgressBarPart(Application app, int number) {
        core = new PartCore(this, app, number, "jprogressbar", new String[] {"minimum", "maximum", "value", "stringPainted"});
    }

    public PartCore core() { return core; }
}
