package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.StringChoice;
import datarep.simplicity.Application;

/**
 * Final page reading one system property into a String.
 */
public class SystemPropertyPage extends WizardPage
{
    InfoLabel prompt = new InfoLabel("Choose or enter the name of the system property");
    /**
     * The list only seeds an editable field, so any other property name may be typed.
     */
    StringChoice propertyChoice = new StringChoice(new String[] {"java.version", "java.vendor", "java.home", "java.class.path", "os.name", "os.version", "os.arch", "user.name", "user.home", "user.dir", "file.separator", "path.separator", "line.separator"}, 20);

    public SystemPropertyPage(Application a)
    {
	super(a);
	addRow(prompt);
	addSpacer();
	propertyChoice.setValue("java.version");
	propertyChoice.setEditable(true);
	addRow(propertyChoice);
    }

    public void collectResult(SqlStatement s)
    {
	// getProperty gives null for a name that is not set.
	s.targetVariable = "String property";
	s.objectName = "System";
	s.methodName = "getProperty";
	s.arguments.addElement(new StringBuffer("\"").append(propertyChoice.getValue()).append("\"").toString());
    }

    public boolean isFinalPage()
    {
	return true;
    }
}
