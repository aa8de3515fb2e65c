package datarep.simplicity;

/**
 * Modal dialog for the names of the composer's AWT radio button groups (Application.awtGroupNames).
 */
public class NewPanelDialog extends GroupNameDialog {

    public NewPanelDialog( Application app ) {
        super( app, "Radio Button Groups" );
    }

    String[] getNames() {
        return app.awtGroupNames;
    }

    void setNames( String[] names ) {
        app.awtGroupNames = names;
    }
}
