/*
 * Wizard page for choosing a control-flow statement to insert: two conditional forms and three
 * loop forms, each group under its own header. Every choice leads to its own page through
 * createNextPage. collectResult is empty, so this page writes nothing into the statement.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class StatementMenu extends WizardPage {

	InfoLabel prompt = new InfoLabel("Choose a type of statement to add");

	InfoLabel conditionalHeader = new InfoLabel("Conditional statements");

	PropertyChoice ifItem = new PropertyChoice(
		"if...",
		optionGroup, true);

	PropertyChoice ifElseItem = new PropertyChoice(
		"if else...",
		optionGroup, false);

	InfoLabel loopHeader = new InfoLabel("Loop statements");

	PropertyChoice doItem = new PropertyChoice(
		"do...",
		optionGroup, false);

	PropertyChoice whileItem = new PropertyChoice(
		"while...",
		optionGroup, false);

	PropertyChoice counterItem = new PropertyChoice(
		"counter...",
		optionGroup, false);

		
	public StatementMenu(Application parent) {
		super(parent);
		addRow(prompt);
		addSpacer();
		addRow(conditionalHeader);
		addRow(ifItem);
		addRow(ifElseItem);
		addSpacer();
		addRow(loopHeader);
		addRow(doItem);
		addRow(whileItem);
		addRow(counterItem);
	}//new


	/**
	 * True only when none of the five choices is selected.
	 */
	public boolean isFinalPage() {
		if (ifItem.isSelected()) return false;
		if (ifElseItem.isSelected()) return false;
		if (doItem.isSelected()) return false;
		if (whileItem.isSelected()) return false;
		if (counterItem.isSelected()) return false;
		return true;
	}//isFinalPage


	public WizardPage createNextPage() {
		if (ifItem.isSelected())
			return new IfPage(session);
		if (ifElseItem.isSelected())
			return new IfElsePage(session);
		if (doItem.isSelected())
			return new DoPage(session);
		if (whileItem.isSelected())
			return new WhilePage(session);
		if (counterItem.isSelected())
			return new CounterPage(session);
		return super.createNextPage();
	}//createNextPage


	/**
	 * Empty override, so choosing a statement type sets no field of stmt on this page.
	 */
	public void collectResult(SqlStatement stmt) {}

}//StatementMenu
