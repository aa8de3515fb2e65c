/*
 * Builds statements for runtime memory, garbage collection, clock, sleep, exit, process and
 * console operations. Most choices finish here: collectResult sets either a full expression in
 * memberName or a method with a typed target variable. Sleep and exit take their argument from
 * fields shown beside the choice through addPair. Only the system-property, exec and two print
 * choices go on to another page. Sleep and exec also add the checked exception to catch.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.NumberField;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

/** The System Menu is a Wizard page with common system menu items. */

public class SystemMenu extends WizardPage {

	InfoLabel prompt = new InfoLabel("Choose an operation");

	PropertyChoice totalMemoryItem = new PropertyChoice("Query the total amount of system memory",
		optionGroup, true);
	PropertyChoice freeMemoryItem = new PropertyChoice(
		"Query the amount of free memory",
		optionGroup, false);
	PropertyChoice runGcItem = new PropertyChoice(
		"Run the garbage colector",
		optionGroup, false);
	PropertyChoice runFinalizationItem = new PropertyChoice(
		"Execute any pending finalization methods",
		optionGroup, false);
	PropertyChoice dateTimeItem = new PropertyChoice(
		"Get a string with the current date and time",
		optionGroup, false);
	PropertyChoice systemPropertyItem = new PropertyChoice(
		"Query the value of a system property...",
		optionGroup, false);
	PropertyChoice sleepItem = new PropertyChoice(
		"Suspend the current thread for",
		optionGroup, false);
	PropertyChoice exitItem = new PropertyChoice(
		"Exit the program with termination code",
		optionGroup, false);

	PropertyChoice execItem = new PropertyChoice(
		"Execute an external command...",
		optionGroup, false);
	PropertyChoice printOutItem = new PropertyChoice(
		"Write text to the standard output...",
		optionGroup, false);
	PropertyChoice printErrItem = new PropertyChoice(
		"Write text to the standard error...",
		optionGroup, false);
	PropertyChoice readInItem = new PropertyChoice(
		"Read text from the standard input",
		optionGroup, false);


	/**
	 * Paired with sleepItem. Its text is copied as it stands into the Thread.sleep call.
	 */
	DelayPanel delayPanel = new DelayPanel();
	/**
	 * Paired with exitItem. The default "0" means an untouched field yields System.exit(0).
	 */
	public NumberField exitCodeField = new NumberField(3, "0", 5);


	public SystemMenu(Application parent) {
		super(parent);
		addRow(prompt);
		addSpacer();
		addRow(totalMemoryItem);
		addRow(freeMemoryItem);
		addRow(runGcItem);
		addRow(runFinalizationItem);
		addRow(dateTimeItem);
		addRow(systemPropertyItem);
		addPair(sleepItem, delayPanel);
		addPair(exitItem, exitCodeField);
		addRow(execItem);
		addRow(printOutItem);
		addRow(printErrItem);
		addRow(readInItem);
	}//new


	public void collectResult(SqlStatement stmt) {
		PropertyChoice choice = optionGroup.getSelected();
		if (choice == totalMemoryItem) {
			stmt.objectName = "Runtime";
			stmt.methodName = "getRuntime().totalMemory";
			stmt.targetVariable = "long available";
		}
		if (choice == freeMemoryItem) {
			stmt.objectName = "Runtime";
			stmt.methodName = "getRuntime().freeMemory";
			stmt.targetVariable = "long free";
		}
		if (choice == runGcItem) {
			stmt.memberName = "System.gc()";
		}
		if (choice == runFinalizationItem) {
			stmt.memberName = "System.runFinalization()";
		}
		if (choice == dateTimeItem) {
			stmt.memberName = "new java.util.Date().toString()";
			stmt.targetVariable = "String timestamp";
		}
		if (choice == sleepItem) {
			// With the default delay "1000" this gives memberName "Thread.sleep(1000)". The value
			// is inserted as text, with no conversion.
			stmt.memberName = new StringBuffer("Thread.sleep(")
				.append(delayPanel.getMilliseconds())
				.append(")")
				.toString();
			// Thread.sleep throws the checked InterruptedException, so it is listed for the
			// generated catch.
			stmt.catchTypes.addElement("InterruptedException");
		}
		if (choice == exitItem) {
			stmt.memberName = new StringBuffer("System.exit(")
				.append(exitCodeField.getValue())
				.append(")")
				.toString();
		}
		// No argument is added here; createNextPage opens a ValuePage for this choice.
		if (choice == execItem) {
			stmt.methodName = "Runtime.getRuntime().exec";
			stmt.catchTypes.addElement("IOException");
		}
		if (choice == printOutItem) {
			stmt.methodName = "System.out.println";
		}
		if (choice == printErrItem) {
			stmt.methodName = "System.err.println";
		}
		if (choice == readInItem) {
			stmt.targetVariable = "String readin";
			stmt.methodName = "_readln";
		}
	}//collectResult


	/**
	 * Must match createNextPage: these four choices are the only ones with a follow-up page.
	 */
	public boolean isFinalPage() {
		if (systemPropertyItem.isSelected()) return false;
		if (execItem.isSelected()) return false;
		if (printOutItem.isSelected()) return false;
		if (printErrItem.isSelected()) return false;
		return true;
	}//isFinalPage


	public WizardPage createNextPage() {
		if (systemPropertyItem.isSelected())
			return new SystemPropertyPage(session);
		if (execItem.isSelected()) return new ValuePage(session);
		if (printOutItem.isSelected()) return new ValuePage(session);
		if (printErrItem.isSelected()) return new ValuePage(session);
		return super.createNextPage();
	}//createNextPage

}//SystemMenu
