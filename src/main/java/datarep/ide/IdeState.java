package datarep.ide;

/**
 * State of the IDE beyond its settings; nothing is kept in it yet.
 */
public class IdeState {
}
