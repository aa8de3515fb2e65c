package datarep.sourcerer;

import datarep.common.BottomLayout;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.ScrollPane;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;

/**
 * Wizard page choosing the part whose property is changed. The call goes to the chosen part's
 * name, and the next page is the property page for that part's kind of component.
 */
public class ChangePropertyPage extends WizardPage {

	InfoLabel prompt = new InfoLabel("Which part has the property you want to change?");
	PartList partList = new PartList();
	/**
	 * The live objects of the listed parts, in list order.
	 */
	Vector listedParts = new Vector();

	public ChangePropertyPage(Application targetSession) {
		super(targetSession);

		// The first part is the class being written and is always listed; the other parts only
		// when they are components.
		for (Enumeration e = targetSession.parts.elements(); e.hasMoreElements(); ) {
			ComposerPart composerPart = (ComposerPart)e.nextElement();
			Object part = composerPart.getPart();
			if (listedParts.size() == 0 || part instanceof Component) {
				partList.addName(composerPart.getName());
				listedParts.addElement(part);
			}
		}

		addRow(prompt);
		addSpacer();
		addRow(partList);
	}

	
	Object selectedPart() {
		return listedParts.elementAt(partList.getSelectedPosition());
	}

	
	/**
	 * The first part is named this; any other part by its name.
	 */
	public void collectResult(SqlStatement stmt) {
		if (partList.getSelectedPosition() == 0) stmt.objectName = "this";
		else stmt.objectName = partList.getSelectedName();
	}

	
	/**
	 * Subclasses are tested before their superclasses: JPasswordField is a JTextField, a Frame is
	 * a Window, and both are Containers. Containers go by their layout manager.
	 */
	public WizardPage createNextPage() {
		Object part = selectedPart();
		if (part instanceof JPasswordField)		return new PasswordFieldEditor(session);
		if (part instanceof JTextField)			return new TextFieldEditor(session);
		if (part instanceof JTable)				return new TableEditor(session);
		if (part instanceof JTree)				return new TreeEditor(session);
		if (part instanceof JToolBar)			return new ToolBarEditor(session);
		if (part instanceof JSplitPane)			return new SplitPaneEditor(session);
		if (part instanceof JTabbedPane)		return new TabbedPaneEditor(session);
		if (part instanceof JScrollPane)		return new ScrollPaneEditor(session);
		if (part instanceof Checkbox)			return new CheckboxPropertiesPanel(session);
		if (part instanceof Label)				return new LabelPropertiesPanel(session);
		if (part instanceof Frame)				return new FrameNode(session);
		if (part instanceof Window)				return new WindowNode(session);
		if (part instanceof ScrollPane)			return new ScrollPaneNode(session);
		if (part instanceof Container) {
			LayoutManager layout = ((Container)part).getLayout();
			if (layout instanceof BorderLayout)	return new BorderLayoutNode(session);
			if (layout instanceof GridLayout)	return new GridLayoutNode(session);
			if (layout instanceof BottomLayout)	return new BottomLayoutNode(session);
			if (layout instanceof CardLayout)	return new CardNavigationNode(session);
			// Swing components are containers too; they get the Swing properties below.
			if (!(part instanceof JComponent))	return new ContainerNode(session);
		}
		if (part instanceof JComponent)			return new ComponentPropertyChooser(session);
		return new ComponentPropertyPage2(session);
	}
}
