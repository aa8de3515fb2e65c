package datarep.lawt;

/**
 * SplitPane that may lay its children out top to bottom; its proportions are called weights.
 */
public class SplitPanel extends SplitPane
{
	public SplitPanel()
	{
	}

	public SplitPanel(boolean horizontal)
	{
		this.horizontal = horizontal;
	}

	public void setWeights(float[] weights)
	{
		setProportions(weights);
	}
}
