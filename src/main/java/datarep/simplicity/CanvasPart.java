/*
 * A Canvas document's form, which paints by running a user-edited paint script. The constructor
 * pairs a FormCore with a one-method MethodsPanel and registers with the palette. itemStateChanged
 * appends the line of code for a picked graphics item to the script and marks it uncompiled. paint
 * then compiles the script once, with g bound as a Graphics, and runs it on each repaint. Saving
 * and loading handle the core first and the script panel second.
 */
package datarep.simplicity;

import datarep.intelligence.ClassBinding;
import datarep.intelligence.ScriptSource;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The form of a Canvas document: a canvas that draws itself with the script of its paint method.
 * The palette shows its graphics tabs; picking an item there adds the matching drawing call to the
 * paint script. While the composer is active the canvas runs the script to paint.
 */
public class CanvasPart extends WindowedPart implements ItemListener {
    /**
     * Holds one method: sources[0] is the paint script text and ids[0] its compiled id, with -1
     * meaning it has not been compiled yet.
     */
    public MethodsPanel paintPanel;
    /**
     * Created each time the script is compiled; paint stores the current Graphics in it before
     * every run.
     */
    ClassBinding graphicsArg;

    /**
     * Each row pairs a palette item's label with the line of code it adds; itemStateChanged finds
     * the row by exact label text.
     */
    static final String[][] drawings = {
        {"Rectangle", "g.drawRect(10, 10, 80, 60);"}, {"Filled Rectangle", "g.fillRect(10, 10, 80, 60);"},
        {"Rounded Rectangle", "g.drawRoundRect(10, 10, 80, 60, 12, 12);"},
        {"Filled Rounded Rectangle", "g.fillRoundRect(10, 10, 80, 60, 12, 12);"},
        {"Oval", "g.drawOval(10, 10, 80, 60);"}, {"Filled Oval", "g.fillOval(10, 10, 80, 60);"},
        {"Arc", "g.drawArc(10, 10, 80, 60, 0, 90);"}, {"Filled Arc", "g.fillArc(10, 10, 80, 60, 0, 90);"},
        {"Line", "g.drawLine(10, 10, 90, 70);"}, {"Text", "g.drawString(\"Text\", 10, 20);"},
        {"Image", "g.drawImage(getToolkit().getImage(\"image.gif\"), 10, 10, this);"},
        {"Set clipping", "g.setClip(0, 0, 100, 100);"}, {"Translate", "g.translate(10, 10);"},
        {"Choose Font", "g.setFont(new Font(\"Serif\", Font.PLAIN, 12));"},
        {"Choose a color", "g.setColor(new Color(128, 128, 128));"},
        {"Black", "g.setColor(Color.black);"}, {"Blue", "g.setColor(Color.blue);"},
        {"Cyan", "g.setColor(Color.cyan);"}, {"Dark Gray", "g.setColor(Color.darkGray);"},
        {"Gray", "g.setColor(Color.gray);"}, {"Green", "g.setColor(Color.green);"},
        {"Light Gray", "g.setColor(Color.lightGray);"}, {"Magenta", "g.setColor(Color.magenta);"},
        {"Orange", "g.setColor(Color.orange);"}, {"Pink", "g.setColor(Color.pink);"},
        {"Red", "g.setColor(Color.red);"}, {"White", "g.setColor(Color.white);"},
        {"Yellow", "g.setColor(Color.yellow);"}
    };

    public CanvasPart(Application app, int number) {
        core = new FormCore(this, Canvas.class, Canvas.class, app, number, "canvas", new String[0], new String[0]);
        paintPanel = new MethodsPanel(app, "Canvas Methods", new String[] {"paint"},
                                      new String[] {"public void paint(Graphics g)"});
        core.card.add("Paint", paintPanel);
        if (app.palette != null) {
            app.palette.showGraphicsTabs();
            app.palette.addItemListener(this);
        }
    }

    public Dimension getPreferredSize() {
        return new Dimension(200, 150);
    }

    /**
     * Runs the paint script with g bound to the canvas's Graphics; compiled on first use.
     */
    public void paint(Graphics g) {
        Application app = core.app;
        String source = paintPanel.sources[0];
        // Nothing runs while the application's busyDepth is above zero, or when the script is null
        // or blank.
        if (app.busyDepth > 0 || source == null || source.trim().equals("")) return;
        if (paintPanel.ids[0] == -1) {
            // g is bound only inside this scope, which exists just for the compile.
            app.symbolTable.enterScope();
            app.symbolTable.getVariable("g").bind(graphicsArg = new ClassBinding(Graphics.class));
            paintPanel.ids[0] = app.symbolTable.compile(new ScriptSource(source));
            app.symbolTable.exitScope();
            // A failed compile leaves -1, so the next paint tries to compile again.
            if (paintPanel.ids[0] == -1) return;
        }
        // The Graphics differs from call to call, so it is rebound before every run.
        graphicsArg.setValue(g);
        app.evaluator.execute(paintPanel.ids[0]);
    }

    /**
     * A graphics item picked in the palette adds its drawing call to the paint script.
     */
    public void itemStateChanged(ItemEvent ie) {
        if (ie.getStateChange() != ItemEvent.SELECTED) return;
        for (int i = 0; i < drawings.length; i++) {
            if (drawings[i][0].equals(ie.getItem())) {
                paintPanel.focusLost(null);
                String old = paintPanel.sources[0] == null ? "" : paintPanel.sources[0];
                // Keeps one call per line: an old script "g.drawLine(10, 10, 90, 70);" gains "\n"
                // before "g.fillOval(10, 10, 80, 60);\n" is appended, while an empty script takes
                // the new line as it is.
                if (old.length() > 0 && !old.endsWith("\n")) old += "\n";
                paintPanel.sources[0] = old + drawings[i][1] + "\n";
                // The script text has changed, so this forces paint to recompile it; the repaint
                // below then shows the new drawing.
                paintPanel.ids[0] = -1;
                paintPanel.codeArea.setText(paintPanel.sources[0]);
                repaint();
            }
        }
    }

    public void resetProperties() {
        super.resetProperties();
        paintPanel.refresh();
        repaint();
    }

    public void writeTo(ObjectOutputStream out) throws Exception {
        // readFrom reads in this same order, core first and then the paint panel, so the two must
        // stay in step.
        core.writeTo(out);
        paintPanel.writeTo(out);
    }

    public void readFrom(ObjectInputStream in) throws Exception {
        core.readFrom(in);
        paintPanel.readFrom(in);
    }

    public void generateCode(JavaSourceWriter sw) {
        core.generateCode(sw);
        paintPanel.generateCode(sw);
    }
}
