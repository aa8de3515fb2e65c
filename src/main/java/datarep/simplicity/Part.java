package datarep.simplicity;

import datarep.lawt.AfterPackListener;
import datarep.lawt.RenamableLabel;

import java.awt.Component;

/**
 * A part the user edits: besides the ComposerPart members it answers for its children (isChild,
 * removePart, hideEmptyPanels), gives its name field and its composer.
 */
public interface Part extends ComposerPart {
    boolean isChild(int partNumber);
    void removePart(Component part);
    void hideEmptyPanels();
    void addAfterPackListener(AfterPackListener listener);
    boolean isSwingComponent();
    RenamableLabel getNameField();
    Application getMain();
}
