/*
 * Wizard page for acting on the current window or a secondary one, including message boxes, and it
 * never finishes on its own page. For the current-window choice, createNextPage picks a node page
 * from the type of the first part in the session and stores that part in window. collectResult
 * then reads that field, so it depends on createNextPage having run first.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;
import datarep.simplicity.CanvasPart;
import datarep.simplicity.ComposerPart;
import datarep.simplicity.FramePart;
import datarep.simplicity.LaMainWindow;
import datarep.simplicity.PanelPart;
import datarep.simplicity.WindowPart;

public class WindowMenu extends WizardPage {
	
	PropertyChoice openItem = new PropertyChoice(
		"Open / Close / etc...",
		optionGroup,true);

	/**
	 * Set only by createNextPage when openItem is selected. While it is null, collectResult writes
	 * "this".
	 */
	ComposerPart window;

	PropertyChoice openWindowItem = new PropertyChoice(
		"Open a new Frame/Window/Dialog...",
		optionGroup,false);
	PropertyChoice closeWindowItem = new PropertyChoice(
		"Close a Frame/Window/Dialog...",
		optionGroup,false);

	PropertyChoice okMessageItem = new PropertyChoice(
		"Launch a message box with an 'Ok' button...",
		optionGroup, false);

	PropertyChoice okCancelMessageItem = new PropertyChoice(
		"Launch a message box with 'Ok'/'Cancel' buttons...",
		optionGroup, false);

	PropertyChoice yesNoMessageItem = new PropertyChoice(
		"Launch a message box with 'Yes'/'No' buttons...",
		optionGroup, false);
			
	PropertyChoice customMessageItem = new PropertyChoice(
		"Launch a message box with custom buttons...",
		optionGroup, false);
		

	public WindowMenu(Application parent) {
		super(parent);
		addRow(new InfoLabel("Manipulate the current window:"));
		addSpacer();
		addRow(openItem);
		addRow(new InfoLabel("Manipulate a secondary window:"));
		addSpacer();
		addRow(openWindowItem);
		addRow(closeWindowItem);
	
		addRow(okMessageItem);
		addRow(okCancelMessageItem);
		addRow(yesNoMessageItem);
		addRow(customMessageItem);
	}//new
	
	
	public boolean isFinalPage() { return false; }

	
	public WizardPage createNextPage() {
		if (openItem.isSelected()) {
			// The cast throws ClassCastException if the first session part is not a ComposerPart.
			// LaMainWindow is tested before FramePart. A part that matches none of the five types
			// falls through to the checks below and finally to the default page.
			window = (ComposerPart) session.parts.elementAt(0);
			if (window instanceof LaMainWindow) return new FrameNode(session);
			if (window instanceof FramePart) return new FrameNode(session);
			if (window instanceof WindowPart) return new WindowNode(session);
			if (window instanceof PanelPart) return new PanelNode(session);
			if (window instanceof CanvasPart) return new CanvasNode(session);
		}
		if (openWindowItem.isSelected()) { return new OpenWindowPage(session); }
		if (closeWindowItem.isSelected()) { return new CloseWindowPage(session); }
		if (okMessageItem.isSelected()) return new MessageBoxPage(session, new String[]{"Ok"});
		if (okCancelMessageItem.isSelected()) return new MessageBoxPage(session, new String[]{"Ok","Cancel"});
		if (yesNoMessageItem.isSelected()) return new MessageBoxPage(session, new String[]{"Yes","No"});
		if (customMessageItem.isSelected()) return new MessageBoxPage(session, null);
		return super.createNextPage();
	}//createNextPage
	
	
	public void collectResult(SqlStatement stmt) {
		if (openItem.isSelected()) {
			// A main window is addressed through _getFrame(this). Any other part, or a null
			// window, uses this directly.
			if (window instanceof LaMainWindow) {
				stmt.objectName = "_getFrame(this)";
			} else {
				stmt.objectName = "this";
			}
		} 
	}//collectResult
	
	
}//WindowMenu
