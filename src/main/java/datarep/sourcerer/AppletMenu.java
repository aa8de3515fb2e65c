/*
 * Wizard page that offers applet operations as one group of exclusive choices in optionGroup. The
 * wizard asks isFinalPage whether to stop here. For the param, image, audio, load-URL and status
 * choices it answers false, and createNextPage builds the follow-up page on the shared session.
 * The applet URL, document URL and isActive queries finish on this page, and collectResult writes
 * a typed target variable and a method name for each. The status choice gets only a method name
 * here and then moves on to a ValuePage.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class AppletMenu extends WizardPage {

	InfoLabel prompt = new InfoLabel("What would you like to do?");

	PropertyChoice appletUrlItem = new PropertyChoice("Ask for the URL for this Applet",
		optionGroup, true);
	PropertyChoice documentUrlItem = new PropertyChoice("Ask for the URL for the web page containing this Applet",
		optionGroup, false);
	PropertyChoice paramItem = new PropertyChoice("Ask for the value of an HTML <PARAM> tag...",
		optionGroup, false);
	PropertyChoice imageUrlItem = new PropertyChoice("Get an Image from a URL...",
		optionGroup, false);
	PropertyChoice audioUrlItem = new PropertyChoice("Get an AudioClip from a URL...",
		optionGroup, false);
	PropertyChoice playAudioItem = new PropertyChoice("Play an AudioClip...",
		optionGroup, false);
	PropertyChoice stopAudioItem = new PropertyChoice("Stop an AudioClip...",
		optionGroup, false);
	PropertyChoice loopAudioItem = new PropertyChoice("Loop an AudioClip...",
		optionGroup, false);
	PropertyChoice loadUrlItem = new PropertyChoice("Load a URL into the browser...",
		optionGroup, false);
	PropertyChoice statusItem = new PropertyChoice("Display a message in the browser's status bar...",
		optionGroup, false);
	PropertyChoice activeItem = new PropertyChoice("Ask the Applet if it is currently active",
		optionGroup, false);


	public AppletMenu(Application parent) {
		super(parent);
		addRow(prompt);
		addSpacer();
		addRow(appletUrlItem);
		addRow(documentUrlItem);
		addRow(paramItem);
		addRow(imageUrlItem);
		addRow(audioUrlItem);
		addRow(playAudioItem);
		addRow(stopAudioItem);
		addRow(loopAudioItem);
		addRow(loadUrlItem);
		addRow(statusItem);
		addRow(activeItem);
	}//new


	/**
	 * Returns false for exactly the choices that createNextPage maps to a page of their own, so
	 * the two methods must be changed together. The appletUrlItem, documentUrlItem and activeItem
	 * choices leave it true.
	 */
	public boolean isFinalPage() {
		if (paramItem.isSelected())
			return false;
		if (imageUrlItem.isSelected())
			return false;
		if (audioUrlItem.isSelected())
			return false;
		if (playAudioItem.isSelected()) return false;
		if (stopAudioItem.isSelected()) return false;
		if (loopAudioItem.isSelected()) return false;
		if (loadUrlItem.isSelected())
			return false;
		if (statusItem.isSelected())
			return false;
		return true;
	}//isFinalPage


	/**
	 * Tests the choices in the same order as isFinalPage. A choice that ends on this page falls
	 * through to the WizardPage default.
	 */
	public WizardPage createNextPage() {
		if (paramItem.isSelected())
			return new GetParameterPage(session);
		if (imageUrlItem.isSelected())
			return new ImageSourcePage(session);
		if (audioUrlItem.isSelected())
			return new AudioSourcePage(session);
		if (playAudioItem.isSelected()) return new AudioPlayPage(session);
		if (stopAudioItem.isSelected()) return new AudioStopPage(session);
		if (loopAudioItem.isSelected()) return new AudioLoopPage(session);
		if (loadUrlItem.isSelected())
			return new ShowDocumentPage(session);
		if (statusItem.isSelected())
			return new ValuePage(session);
		return super.createNextPage();
	}//createNextPage


	/**
	 * Compares the group's selected choice by identity against each field. Choices with no branch
	 * here, such as paramItem or the audio items, leave stmt unchanged on this page.
	 */
	public void collectResult(SqlStatement stmt) {
		PropertyChoice choice = optionGroup.getSelected();
		if (choice == appletUrlItem) {
			stmt.targetVariable = "java.net.URL appletURL";
			stmt.methodName = "getCodeBase";
		}
		if (choice == documentUrlItem) {
			stmt.targetVariable = "java.net.URL documentURL";
			stmt.methodName = "getDocumentBase";
		}
		// Only the method is set and no target variable, since showStatus returns nothing to
		// store.
		if (choice == statusItem) {
			stmt.methodName = "showStatus";
		}
		if (choice == activeItem) {
			stmt.targetVariable = "boolean active";
			stmt.methodName = "isActive";
		}
	}//collectResult

}//AppletMenu
