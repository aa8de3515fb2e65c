/*
 * Variant of the JDBC driver page whose generated code loads the driver class, keeps a Driver
 * instance, and passes the URL plus a Properties object holding user and password as the call
 * arguments. Fields, layout, validation and the next page all come from JdbcDriverPage; only the
 * classpath note is dropped.
 */
package datarep.sourcerer;

import datarep.simplicity.Application;

/**
 * Overrides JdbcDriverPage to create a Driver instance and pass
 * the login as Properties.
 */
public class DriverManagerPage extends JdbcDriverPage {

    public DriverManagerPage(Application app) {
        super(app);
    }
    /**
     * The JdbcDriverPage constructor calls this hook, and this empty body keeps the note off this
     * page.
     */
    public void showClasspathNote() {
        // Suppress this.
    }

    public void collectResult(SqlStatement chunk) {
        if (chunk.receiver == null) chunk.receiver = "";
        chunk.receiver += "Driver driver = (Driver)Class.forName(\""+driverField.getValue()+"\").newInstance();\n";
        if (chunk.prefix == null) chunk.prefix = "";
        chunk.prefix += "import java.sql.*;\n";
        chunk.arguments.addElement("\""+urlField.getValue()+"\"");
        // This argument is the name of the Properties variable, and its declaration is appended to
        // receiver just below.
        chunk.arguments.addElement("_properties");
        chunk.receiver += "java.util.Properties _properties = new java.util.Properties();\n";
        chunk.receiver += "_properties.put(\"user\",\""+userField.getValue()+"\");\n";
        chunk.receiver += "_properties.put(\"password\",\""+passwordField.getValue()+"\");\n";
        chunk.catchTypes.addElement("ClassNotFoundException");
        chunk.catchTypes.addElement("InstantiationException");
        chunk.catchTypes.addElement("IllegalAccessException");
    }
}
