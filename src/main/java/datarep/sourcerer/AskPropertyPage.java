package datarep.sourcerer;

import datarep.simplicity.Application;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.ScrollPane;
import java.awt.Window;
import javax.swing.JComponent;

/**
 * Wizard page choosing the part to ask about one of its properties: the chooser of
 * ChangePropertyPage, followed by the getter page for that part's kind of component.
 */
public class AskPropertyPage extends ChangePropertyPage {

	public AskPropertyPage(Application targetSession) {
		super(targetSession);
		prompt.setText("Which part should be asked about one of its properties?");
	}

	
	/**
	 * Containers pass their current component count, which bounds the index of "the Nth
	 * component". Frame and Dialog are tested before Window.
	 */
	public WizardPage createNextPage() {
		Object part = selectedPart();
		if (part instanceof Container) {
			int count = ((Container)part).getComponentCount();
			if (part instanceof Frame)			return new FrameProperties(session, count);
			if (part instanceof Dialog)			return new DialogProperties(session, count);
			if (part instanceof Window)			return new WindowProperties(session, count);
			if (part instanceof ScrollPane)		return new ScrollPaneProperties(session, count);
			if (((Container)part).getLayout() instanceof CardLayout)
				return new CardLayoutProperties(session, count);
			// Swing components are containers too; they get the component getters.
			if (!(part instanceof JComponent))	return new ContainerLayoutProperties(session, count);
		}
		return new ComponentPropertyPage(session);
	}
}
