/*
 * Builds a left-aligned row of a numeric millisecond field, defaulting to "1000", and a label.
 * SystemMenu reads the field as text through getMilliseconds. setEnabled acts on the field alone.
 */
package datarep.sourcerer;

import datarep.common.Spacer;
import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;

import java.awt.Container;
import java.awt.FlowLayout;

public class DelayPanel extends Container {

	public NumberField milliseconds = new NumberField(3, "1000", 5);

	public DelayPanel() {
		super();
		setLayout(new FlowLayout(FlowLayout.LEFT, 0,0));
		add(milliseconds);
		add(new Spacer(5,5));
		add(new InfoLabel("Milliseconds"));
	}//new


	public String getMilliseconds() {
		return milliseconds.getValue();
	}//getMilliseconds


	public void setEnabled(boolean enable) {
		milliseconds.setEnabled(enable);
	}//setEnabled

}//DelayPanel
