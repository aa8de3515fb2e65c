/*
 * Wizard page for printing operations, in two parts. One part is one-shot printing. The other is a
 * sequence on a TextPrinter object, which the note tells the user to create, use and then send to
 * the printer. Every one of the twelve choices has a follow-up page, so isFinalPage returns false
 * whenever any of them is selected. collectResult presets the method name for print, form feed,
 * new line and send-to-printer.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class PrintMenu extends WizardPage {

	InfoLabel prompt = new InfoLabel("Choose an operation");

	InfoLabel printPrompt = new InfoLabel("Simple printing options");

	/**
	 * The constructor places this note just before newPrinterItem, so it describes the create, use
	 * and send order that the later choices assume.
	 */
	WrapLabel printNote = new WrapLabel(
	"To use the following options, first create\n" +
	"a new TextPrinter object. You may then do\n" +
	"any number of printing operations. Finally,\n" +
	"send the TextPrinter object to the printer\n" +
	"when finished.");

	
	PropertyChoice printTextItem = new PropertyChoice("Print some text...",
		optionGroup,true);

	PropertyChoice printPartItem = new PropertyChoice(
		"Print the contents of a part...",optionGroup,false);

	PropertyChoice newPrinterItem = new PropertyChoice(
		"Create a new TextPrinter object...",optionGroup,false);
	
	PropertyChoice setFontItem = new PropertyChoice("Set font...",
		optionGroup,false);
		
	PropertyChoice setColorItem = new PropertyChoice("Set color...",
		optionGroup,false);
		
	PropertyChoice setWrapItem = new PropertyChoice("Set word wrap...",
		optionGroup,false);
		
	PropertyChoice setTabStopsItem = new PropertyChoice("Set tab stops...",
		optionGroup,false);

	PropertyChoice setMarginsItem = new PropertyChoice("Set margins...",
		optionGroup,false);

	PropertyChoice formFeedItem = new PropertyChoice("Print form feed...",
		optionGroup,false);

	PropertyChoice newLineItem = new PropertyChoice("Print new line...",
		optionGroup,false);

	PropertyChoice printStringItem = new PropertyChoice("Print text...",
		optionGroup,false);

	PropertyChoice sendPrinterItem = new PropertyChoice(
		"Send TextPrinter object to the printer...",optionGroup,false);

		
	public PrintMenu(Application parent) {
		super(parent);
		addRow(prompt);
		addRow(printPrompt);
		addRow(printTextItem);
		addRow(printPartItem);
		addSpacer();
		addRow(printNote);
		addRow(newPrinterItem);
		addSpacer();
		addRow(setFontItem);
		addRow(setColorItem);
		addRow(setWrapItem);
		addRow(setTabStopsItem);
		addRow(setMarginsItem);
		addSpacer();
		addRow(formFeedItem);
		addRow(newLineItem);
		addRow(printStringItem);
		addSpacer();
		addRow(sendPrinterItem);
	}//new

	
	/**
	 * Returns true only if none of the twelve choices is selected.
	 */
	public boolean isFinalPage() {
		if (printTextItem.isSelected()) return false;
		if (printPartItem.isSelected()) return false;
		if (newPrinterItem.isSelected()) return false;
		if (setFontItem.isSelected()) return false;
		if (setColorItem.isSelected()) return false;
		if (setWrapItem.isSelected()) return false;
		if (setTabStopsItem.isSelected()) return false;
		if (setMarginsItem.isSelected()) return false;
		if (formFeedItem.isSelected()) return false;
		if (newLineItem.isSelected()) return false;
		if (printStringItem.isSelected()) return false;
		if (sendPrinterItem.isSelected()) return false;
		return true;
	}//isFinalPage

	
	public WizardPage createNextPage() {
		if (printTextItem.isSelected())
			return new ValuePage(session);
		if (printPartItem.isSelected())
			return new PrintPartPage(session);
		if (newPrinterItem.isSelected())
			return new NewPrinterPage(session);
		if (setFontItem.isSelected())
			return new SetFontPage(session);
		if (setColorItem.isSelected())
			return new SetColorPage(session);
		if (setWrapItem.isSelected())
			return new SetWrapPage(session);
		if (setTabStopsItem.isSelected())
			return new SetTabStopsPage(session);
		if (setMarginsItem.isSelected())
			return new SetMarginsPage(session);
		// formFeedItem, newLineItem and sendPrinterItem all open the same PrinterActionPage. The
		// methodName set in collectResult (formFeed, newLine or dispose) is what tells them apart.
		if (formFeedItem.isSelected())
			return new PrinterActionPage(session);
		if (newLineItem.isSelected())
			return new PrinterActionPage(session);
		if (printStringItem.isSelected())
			return new PrintStringPage(session);
		if (sendPrinterItem.isSelected())
			return new PrinterActionPage(session);
		return super.createNextPage();
	}//createNextPage
	

	/**
	 * printTextItem names the TextPrinter class as the call target together with print. Choices
	 * with no branch here leave stmt untouched on this page.
	 */
	public void collectResult(SqlStatement stmt) {
		PropertyChoice choice = optionGroup.getSelected();
		if (choice == printTextItem) {
			stmt.objectName = "datarep.common.TextPrinter";
			stmt.methodName = "print";
		}
		if (choice == formFeedItem) {
			stmt.methodName = "formFeed";
		}
		if (choice == newLineItem) {
			stmt.methodName = "newLine";
		}
		if (choice == sendPrinterItem) {
			stmt.methodName = "dispose";
		}
	}//collectResult

}//PrintMenu
