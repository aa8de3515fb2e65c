/*
 * Row holding a checkbox and a name field that asks whether generated query code should also
 * return column names, and in which array. Registering itself as the checkbox's item listener lets
 * it enable the field only while the box is checked.
 */
package datarep.sourcerer;

import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ColumnNamesChooser extends Container implements ItemListener {
    PropertyChoice columnNamesCheckbox =
	new PropertyChoice("Return the column names in a new String[] named");
    NumberField columnNamesField =
	new NumberField(8, "columnNames", 20);
    public ColumnNamesChooser() {
	setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	add(columnNamesCheckbox);
	add(columnNamesField);
	columnNamesField.setEnabled(false);
	columnNamesCheckbox.addItemListener(this);
    }
    /**
     * Returns the field text whatever the checkbox state, so callers test isChecked first.
     */
    public String getColumnNames() {
	return columnNamesField.getValue();
    }
    public void itemStateChanged(ItemEvent e) {
        if (columnNamesCheckbox.isChecked()) {
            columnNamesField.setEnabled(true);
        } else {
	    columnNamesField.setEnabled(false);
	}
    }
    public boolean isChecked() {
	return columnNamesCheckbox.isChecked();
    }
}
