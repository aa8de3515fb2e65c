package datarep.lawt;

import java.awt.CheckboxGroup;

/**
 * Group of PropertyChoices of which at most one is selected.
 */
public class ChoiceGroup extends CheckboxGroup
{
	/**
	 * The selected choice, or null when none is.
	 */
	public PropertyChoice getSelected()
	{
		return (PropertyChoice)getSelectedCheckbox();
	}

	public PropertyChoice selected()
	{
		return getSelected();
	}

	public PropertyChoice getChosen()
	{
		return getSelected();
	}

	public PropertyChoice getSelectedChoice()
	{
		return getSelected();
	}

	public PropertyChoice getCheckedChoice()
	{
		return getSelected();
	}
}
