/*
 * Wizard page that lists twenty File operations as one group of exclusive choices. It is never the
 * final page: createNextPage maps every choice to its own follow-up page on the shared session. It
 * defines no collectResult of its own. The constructor adds the rows in the same order as the
 * fields are declared.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class FileMenu extends WizardPage {

	InfoLabel prompt = new InfoLabel("Choose an operation");

	/**
	 * The only choice constructed with true; every other entry passes false.
	 */
	PropertyChoice newFromPathItem = new PropertyChoice(
		"Create a new File object from a pathname...",
		optionGroup, true);

	PropertyChoice newFromDialogItem = new PropertyChoice(
		"Create a new File object from a FileDialog...",
		optionGroup, false);

	PropertyChoice deleteFileItem = new PropertyChoice(
		"Delete a File object...",
		optionGroup, false);

	PropertyChoice renameFileItem = new PropertyChoice(
		"Rename a File object...",
		optionGroup, false);

	PropertyChoice copyFileItem = new PropertyChoice(
		"Copy a File object...",
		optionGroup, false);

	PropertyChoice fileExistsItem = new PropertyChoice(
		"Ask if the File exists...",
		optionGroup, false);

	PropertyChoice isNormalFileItem = new PropertyChoice(
		"Ask if the File is a normal file...",
		optionGroup, false);

	PropertyChoice isDirectoryItem = new PropertyChoice(
		"Ask if the File is a directory...",
		optionGroup, false);

	PropertyChoice canReadItem = new PropertyChoice(
		"Ask if the user has read permission for a File...",
		optionGroup, false);

	PropertyChoice canWriteItem = new PropertyChoice(
		"Ask if the user has write permission for a File...",
		optionGroup, false);

	PropertyChoice getFileNameItem = new PropertyChoice(
		"Get the filename from a File object...",
		optionGroup, false);

	PropertyChoice getDirectoryItem = new PropertyChoice(
		"Get the directory from a File object...",
		optionGroup, false);

	PropertyChoice getFullPathItem = new PropertyChoice(
		"Get the full pathname from a File object...",
		optionGroup, false);

	PropertyChoice getFileSizeItem = new PropertyChoice(
		"Get the file size from a File object...",
		optionGroup, false);

	PropertyChoice getLastModifiedItem = new PropertyChoice(
		"Get the last modified date from a File object...",
		optionGroup, false);

	PropertyChoice makeDirectoryItem = new PropertyChoice(
		"Create a new directory...",
		optionGroup, false);

	PropertyChoice writeTextItem = new PropertyChoice(
		"Write a String to a text file...",
		optionGroup, false);

	PropertyChoice readTextItem = new PropertyChoice(
		"Read a String from text file...",
		optionGroup, false);

	PropertyChoice writeObjectItem = new PropertyChoice(
		"Write an Object to a File...",
		optionGroup, false);

	PropertyChoice readObjectItem = new PropertyChoice(
		"Read an Object from File...",
		optionGroup, false);


	/**
	 * Each addRow appends one row, so the order of these calls is the order on screen. A new
	 * choice needs a field, a row here and a branch in createNextPage.
	 */
	public FileMenu(Application parent) {
		super(parent);
		addRow(prompt);
		addSpacer();
		addRow(newFromPathItem);
		addRow(newFromDialogItem);
		addRow(deleteFileItem);
		addRow(renameFileItem);
		addRow(copyFileItem);
		addRow(fileExistsItem);
		addRow(isNormalFileItem);
		addRow(isDirectoryItem);
		addRow(canReadItem);
		addRow(canWriteItem);
		addRow(getFileNameItem);
		addRow(getDirectoryItem);
		addRow(getFullPathItem);
		addRow(getFileSizeItem);
		addRow(getLastModifiedItem);
		addRow(makeDirectoryItem);
		addRow(writeTextItem);
		addRow(readTextItem);
		addRow(writeObjectItem);
		addRow(readObjectItem);
	}//new


	/**
	 * Always false, because every choice has a further page. A choice added without a branch in
	 * createNextPage would still move the wizard on, to the WizardPage default page.
	 */
	public boolean isFinalPage() {
		return false;
	}//isFinalPage


	/**
	 * The choices share optionGroup, so the first selected one found decides the page. super is
	 * reached only when none of the twenty is selected.
	 */
	public WizardPage createNextPage() {
		if (newFromPathItem.isSelected()) { return new FileCreatePage(session); }
		if (newFromDialogItem.isSelected()) { return new FileDialogPage(session); }
		if (deleteFileItem.isSelected()) { return new FileDeletePage(session); }
		if (renameFileItem.isSelected()) { return new FileRenamePage(session); }
		if (copyFileItem.isSelected()) { return new FileCopyPage(session); }
		if (fileExistsItem.isSelected()) { return new FileExistsPage(session); }
		if (isNormalFileItem.isSelected()) { return new FileIsFilePage(session); }
		if (isDirectoryItem.isSelected()) { return new FileIsDirectoryPage(session); }
		if (canReadItem.isSelected()) { return new FileCanReadPage(session); }
		if (canWriteItem.isSelected()) { return new FileCanWritePage(session); }
		if (getFileNameItem.isSelected()) { return new FileGetNamePage(session); }
		if (getDirectoryItem.isSelected()) { return new FileGetDirectoryPage(session); }
		if (getFullPathItem.isSelected()) { return new FileGetFullPathPage(session); }
		if (getFileSizeItem.isSelected()) { return new FileGetSizePage(session); }
		if (getLastModifiedItem.isSelected()) { return new FileGetLastModifiedPage(session); }
		if (makeDirectoryItem.isSelected()) { return new FileMakeDirectoryPage(session); }
		if (writeTextItem.isSelected()) { return new FileWriteTextPage(session); }
		if (readTextItem.isSelected()) { return new FileReadTextPage(session); }
		if (writeObjectItem.isSelected()) { return new FileWriteObjectPage(session); }
		if (readObjectItem.isSelected()) { return new FileReadObjectPage(session); }
		return super.createNextPage();
	}//createNextPage

}//FileMenu
