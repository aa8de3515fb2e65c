package datarep.simplicity;

import java.io.Serializable;

/**
 * Options of one composer window (Application.options). No option is defined yet; the layout
 * mode and the two option words are kept by Application itself and saved with the document.
 */
public class ComposerOptions implements Serializable {
}
