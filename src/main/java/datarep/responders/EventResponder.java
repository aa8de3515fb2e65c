package datarep.responders;

import datarep.intelligence.EventManager;
import datarep.intelligence.ScriptSource;
import datarep.intelligence.ClassBinding;
import datarep.javaarea.JavaArea;
import datarep.simplicity.Application;

import java.awt.Component;
import java.awt.Container;
import java.util.EventObject;

/** The EventResponder is the object that handles all generic Java events.
    Any property which allows code blocks to be specified is represented
    as an array of source code strings.  Each string gives the source code
    for a different user interface event.
*/

public class EventResponder
{   public String[] code;
	/**
	 * Per-slot state, same index as code: -2 takes the source from the selected card's JavaArea,
	 * -1 means it still has to be compiled, and any other value is passed to evaluator.run.
	 */
	public int[] icode;
    public Application main;
	/**
	 * Looked up under the name "evt" at each compile, then rebound to the current event object
	 * before each run.
	 */
	EventManager _evt_; //cache the event manager during execution

    public EventResponder(String[] code, int[] icode, Application main)
    {   this.code = code;
        this.icode = icode;
        this.main = main;
    }

    public EventResponder()
    {   // used by the generated responder subclasses
    }

    /** Execute any code associated with the given user interface event. */
    
    public void execute(Object evt, int which) {

        // Events that arrive while the application is busy are dropped, not queued.
        if (main.busyDepth > 0) {
            return;  //Do not respond to events while the application is busy.
        }
		
        if (code[which]==null) return; //Nothing to do
        
        // -2: take the current source from the JavaArea of the selected card
        if (icode[which]==-2) {
            try {
                Object model = ((EventObject)evt).getSource();
                //If no JavaArea is found, the code is left unchanged.
                JavaArea fja =  findJavaArea((Container)(main.findPartByPart(model)).getProperties().getSelectedCard());
                code[which] = fja.getCode();
            }
            catch (Exception  ex) {
                //Leave the code unchanged.
            }
            // The slot moves to -1 even when the lookup failed, so the JavaArea is read only once.
            icode[which] = -1;
        }

        // -1: the code still has to be compiled
        if (icode[which]==-1) {
            // Blank source clears the slot, so later events stop at the null check.
            if (code[which].trim().equals("")) {
                code[which] = null;
                return; //nothing to do
            }
            
            main.symbolTable.beginCompile();
            _evt_ = main.symbolTable.findEventManager("evt");
            icode[which] = main.symbolTable.compile(new ScriptSource(code[which]));
            main.symbolTable.endCompile();
            // A failed compile leaves -1, so the next event tries to compile again.
            if (icode[which] == -1) return; //compile failed
        }
        
        _evt_.setBinding(new ClassBinding(evt.getClass(),evt));

        main.evaluator.run( icode[which]);
    }
    
    
    /**
     *  This method searches the container recursively for a JavaArea.
     */
    private JavaArea findJavaArea(Container panel) {
        
        // Depth-first search in component order; the first match wins. A null result makes the
        // caller's getCode throw, which is caught.
        Component[] cards = panel.getComponents();
        for (int ix = 0; ix< cards.length; ix++) {
            if (cards[ix] instanceof JavaArea) {
                return (JavaArea)cards[ix];
            }
            if (cards[ix] instanceof Container) {
                JavaArea r = findJavaArea((Container)cards[ix]);
                if(r!=null) return r;
            }
        }
        return null;
    }

}
