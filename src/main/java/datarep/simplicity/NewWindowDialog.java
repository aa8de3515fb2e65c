package datarep.simplicity;

/**
 * Modal dialog for the names of the composer's Swing button groups (Application.swingGroupNames).
 */
public class NewWindowDialog extends GroupNameDialog {

    public NewWindowDialog( Application app ) {
        super( app, "Swing Button Groups" );
    }

    String[] getNames() {
        return app.swingGroupNames;
    }

    void setNames( String[] names ) {
        app.swingGroupNames = names;
    }
}
