package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Actions on a panel form: the same page as ContainerNode (validate, or the common properties).
 */
public class PanelNode extends ContainerNode
{
    public PanelNode(Application a)
    {
	super(a);
    }
}
