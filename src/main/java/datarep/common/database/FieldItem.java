/*
 * Marks a binding as a field item whose component text fills template constants.
 */
package datarep.common.database;

class FieldItem extends ControlBinding 
{
}
