/*
 * Binding type whose component's action events post its command for the owning query.
 */
package datarep.common.database;

class ActionBinding extends ControlBinding {
}
