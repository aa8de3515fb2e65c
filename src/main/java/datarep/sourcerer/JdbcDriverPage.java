/*
 * Wizard page that collects a JDBC driver class name, connection URL, user and password and turns
 * them into generated source. That source is a driver-loading line in receiver, a java.sql import
 * in prefix, three quoted string arguments and three checked exception types to catch. The page
 * may proceed only while both the driver and URL fields are non-empty; user and password may stay
 * blank. The next page is a ReturnValueStore for a Connection with the default name "con".
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page asking for the JDBC driver, its URL and the login.
 * DriverManagerPage overrides this page.
 */
public class JdbcDriverPage extends WizardPage implements TextListener {

    WrapLabel driverLabel = new WrapLabel("Specify the name of the Driver");
    NumberField driverField = new NumberField(8,
        "com.pointbase.net.netJDBCDriver",40);
    WrapLabel urlLabel = new WrapLabel("Specify the URL of the Driver");
    WrapLabel classpathNote = new WrapLabel(
        "To use the DriverManager, the JDBC driver must\n"
        +"be found on the system classpath.  It cannot be\n"
        +"loaded dynamically.");
    InfoLabel userLabel = new InfoLabel("User Name (if needed):");
    InfoLabel passwordLabel = new InfoLabel("Password  (if needed):");
    NumberField urlField = new NumberField(8,
        "jdbc:pointbase://127.0.0.1/sample",40);
    NumberField userField = new NumberField(8,
        "",10);
    NumberField passwordField = new NumberField(8,
        "",10);

    public JdbcDriverPage(Application app) {
        super(app);
        // Overridable hook called during construction, so the note comes before the other rows;
        // DriverManagerPage overrides it to show nothing.
        showClasspathNote();
        addSpacer();
        addPair(driverLabel,driverField);
        addSpacer();
        addPair(urlLabel,urlField);
        addSpacer();
        addPair(userLabel,userField);
        addPair(passwordLabel,passwordField);
        driverField.addValueListener(this);
        urlField.addValueListener(this);
        // True at start because both listened fields have non-empty defaults. Only the driver and
        // URL fields are listened to, so edits to user or password never change canProceed.
        canProceed = true;
    }
    public void showClasspathNote() {
        addWideRow(classpathNote);
    }

    public void textValueChanged(TextEvent e) {
        if (urlField.getValue().equals("")) canProceed = false;
        else if (driverField.getValue().equals("")) canProceed = false;
        else canProceed = true;
        updateEnabled();
    }
    public boolean isFinalPage() {return false;}
    public WizardPage createNextPage() {
        return new ReturnValueStore(session,"Connection",
            "con");
    }
    public void collectResult(SqlStatement chunk) {
        // receiver and prefix are set to empty strings when still null, so the appends below do
        // not start from null.
        if (chunk.receiver == null) chunk.receiver = "";
        chunk.receiver += "Class.forName(\""+driverField.getValue()+"\").newInstance();\n";
        if (chunk.prefix == null) chunk.prefix = "";
        chunk.prefix += "import java.sql.*;\n";
        // Each value is wrapped in double quotes to form a Java string literal, e.g. an empty user
        // gives the argument "".
        chunk.arguments.addElement("\""+urlField.getValue()+"\"");            
        chunk.arguments.addElement("\""+userField.getValue()+"\"");            
        chunk.arguments.addElement("\""+passwordField.getValue()+"\"");
        chunk.catchTypes.addElement("ClassNotFoundException");
        chunk.catchTypes.addElement("InstantiationException");
        chunk.catchTypes.addElement("IllegalAccessException");
    }
}
