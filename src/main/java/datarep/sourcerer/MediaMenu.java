/*
 * Wizard page for toolkit, image, clipboard, mail and conversion operations. Choices that need
 * more input make isFinalPage false and get a follow-up page from createNextPage: image from file
 * or URL, copy to clipboard, mail, and the two conversions. The other choices finish here through
 * collectResult. It writes either a whole expression into memberName or a method name plus a
 * target variable. The image-dialog choice sits beside an ImageChooser, whose expression becomes
 * the statement body.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.ImageChooser;
import datarep.simplicity.Application;

public class MediaMenu extends WizardPage {
	
	InfoLabel prompt = new InfoLabel("Choose an operation");

	PropertyChoice beepItem = new PropertyChoice(
		"Emit an audio 'beep' sound",
		optionGroup,true);
	
	PropertyChoice fontsItem = new PropertyChoice(
		"Query the available fonts",
		optionGroup,false);

	PropertyChoice syncItem = new PropertyChoice(
		"Ensure that all components have been updated",
		optionGroup,false);

	PropertyChoice imageFileItem = new PropertyChoice(
		"Get an Image from a filename...",
		optionGroup, false);

	PropertyChoice imageUrlItem = new PropertyChoice(
		"Get an Image from a URL...",
		optionGroup, false);

	PropertyChoice copyClipboardItem = new PropertyChoice(
		"Copy text to the system clipboard...",
		optionGroup, false);
	
	PropertyChoice pasteClipboardItem = new PropertyChoice(
		"Get text from the system clipboard...",
		optionGroup, false);

	PropertyChoice screenSizeItem = new PropertyChoice(
		"Query the size of the screen",
		optionGroup, false);

	PropertyChoice screenResolutionItem = new PropertyChoice(
		"Query the screen resolution (in dots per inch)",
		optionGroup, false);

	PropertyChoice sendMailItem = new PropertyChoice(
		"Send an E-mail message...", optionGroup, false);

	PropertyChoice imageDialogItem = new PropertyChoice(
		"Get an Image using Image Selection Dialog...",
		optionGroup, false);

	PropertyChoice stringConvertItem = new PropertyChoice(
		"Convert from Strings to other types...", optionGroup, false);
	
	PropertyChoice toStringConvertItem = new PropertyChoice(
		"Convert variables to Strings...", optionGroup, false);


	/**
	 * Shown beside imageDialogItem through addPair. Its expression is read only when collectResult
	 * runs with that choice selected.
	 */
	public ImageChooser imageChooser = new ImageChooser("Choose an image");


	public MediaMenu(Application parent) {
		super(parent);
		addRow(prompt);
		addSpacer();
		addRow(beepItem);
		addRow(fontsItem);
		addRow(syncItem);
		addRow(imageFileItem);
		addRow(imageUrlItem);
		addPair(imageDialogItem, imageChooser);
		addRow(copyClipboardItem);
		addRow(pasteClipboardItem);
		addRow(screenSizeItem);
		addRow(screenResolutionItem);
		addRow(sendMailItem);
		addRow(stringConvertItem);
		addRow(toStringConvertItem);
	}//new


	/**
	 * The beep and sync calls are written as complete expressions in memberName. The font, screen
	 * and clipboard-read queries instead set a method and a variable to receive the result. Both
	 * clipboard helpers get "this" as their only argument.
	 */
	public void collectResult(SqlStatement stmt) {
		PropertyChoice choice = optionGroup.getSelected();
		if (choice == beepItem) {
			stmt.memberName = "getToolkit().beep()";
		}
		if (choice == fontsItem) {
			stmt.methodName = "getToolkit().getFontList";
			stmt.targetVariable = "String fontlist[]";
		}
		if (choice == syncItem) {
			stmt.memberName = "getToolkit().sync()";
		}
		// copyClipboardItem also leads to a ValuePage, so this branch fixes only the method and
		// its first argument.
		if (choice == copyClipboardItem) {
			stmt.methodName = "_copyToClipboard";
			stmt.arguments.addElement("this");
		}
		if (choice == pasteClipboardItem) {
			stmt.targetVariable = "String cliptext";
			stmt.methodName = "_copyFromClipboard";
			stmt.arguments.addElement("this");
		}
		if (choice == screenSizeItem) {
			stmt.methodName = "getToolkit().getScreenSize";
			stmt.targetVariable = "Dimension screen";
		}
		if (choice == screenResolutionItem) {
			stmt.methodName = "getToolkit().getScreenResolution";
			stmt.targetVariable = "int resolution";
		}
		if (choice == imageDialogItem) {
			stmt.targetVariable = "Image image";
			stmt.memberName = imageChooser.getImageExpression();
		}
	}//collectResult


	/**
	 * Must name the same six choices that createNextPage handles. The imageDialogItem,
	 * pasteClipboardItem and toolkit queries finish on this page.
	 */
	public boolean isFinalPage() {
		if (imageFileItem.isSelected()) return false;
		if (imageUrlItem.isSelected()) return false;
		if (copyClipboardItem.isSelected()) return false;
		if (sendMailItem.isSelected()) return false;
		if (stringConvertItem.isSelected()) return false;
		if (toStringConvertItem.isSelected()) return false;
		return true;
	}//isFinalPage


	public WizardPage createNextPage() {
		if (imageFileItem.isSelected())
			return new ImageFilePage(session);
		if (imageUrlItem.isSelected())
			return new ImageUrlPage(session);
		if (copyClipboardItem.isSelected())
			return new ValuePage(session);
		if (sendMailItem.isSelected())
			return new SendMailPage(session);
		if (stringConvertItem.isSelected())
			return new StringConvertPage(session);
		if (toStringConvertItem.isSelected())
			return new ToStringConvertPage(session);
		return super.createNextPage();
	}//createNextPage

}//MediaMenu
