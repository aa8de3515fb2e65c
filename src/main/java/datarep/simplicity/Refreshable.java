package datarep.simplicity;

/**
 * A part that rejoins its button group when Application.rebuildSwingGroups has made new groups.
 */
public interface Refreshable {
    void refresh();
}
