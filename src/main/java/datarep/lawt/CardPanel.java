package datarep.lawt;

import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * Plain panel holding a card, page or tool row; the layout is the caller's.
 */
public class CardPanel extends Panel
{
	public CardPanel()
	{
	}

	public CardPanel(LayoutManager layout)
	{
		super(layout);
	}
}
