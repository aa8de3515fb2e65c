package datarep.lawt;

import java.awt.Checkbox;

/**
 * Check box for an option; given a ChoiceGroup it is one of a set of radio buttons.
 */
public class PropertyChoice extends Checkbox
{
	public PropertyChoice(String label)
	{
		super(label);
	}

	public PropertyChoice(String label, boolean selected)
	{
		super(label, selected);
	}

	public PropertyChoice(String label, ChoiceGroup group, boolean selected)
	{
		super(label, group, selected);
	}

	public boolean isSelected()
	{
		return getState();
	}

	public boolean isChecked()
	{
		return isSelected();
	}

	public boolean isChosen()
	{
		return isSelected();
	}

	public void setSelected(boolean selected)
	{
		setState(selected);
	}

	public void setChecked(boolean checked)
	{
		setSelected(checked);
	}
}
