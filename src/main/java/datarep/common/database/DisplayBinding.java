/*
 * Binding that shows one result column, chosen by index, in its component.
 */
package datarep.common.database;

class DisplayBinding extends ControlBinding {
    int column;
}
