/*
 * Binding whose component's selection changes post its command with the selected row.
 */
package datarep.common.database;

class SelectionBinding extends ControlBinding {
}
