package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Actions on a canvas form: repaint it, or go on to the common properties. The page of
 * ContainerNode with its first option relabelled.
 */
public class CanvasNode extends ContainerNode
{
    public CanvasNode(Application a)
    {
	super(a);
	validateOption.setLabel("Repaint this canvas");
    }
    
    /**
     * Only repaint produces a call. propertiesOption leaves s unchanged and continues to the
     * property page.
     */
    public void collectResult(SqlStatement s)
    {
	if (super.optionGroup.getSelected() == validateOption)
	    s.methodName = "repaint";
    }
}
