package datarep.ide;

import java.awt.Button;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * The IDE's tool bar: a row with the project buttons (the group list is added after them)
 * above a row with one button for each kind of file the IDE creates. The IDE frame hears
 * every button.
 */
public class IdeToolBar extends Panel {

	public Button newProjectButton = new Button("New Project");
	public Button openProjectButton = new Button("Open Project");
	public Button saveProjectButton = new Button("Save Project");

	public Button mainButton = new Button("Main");
	public Button frameButton = new Button("Frame");
	public Button windowButton = new Button("Window");
	public Button dialogButton = new Button("Dialog");
	public Button panelButton = new Button("Panel");
	public Button canvasButton = new Button("Canvas");
	public Button objectButton = new Button("Object");
	public Button javaButton = new Button("Java");
	public Button formButton = new Button("Form");
	public Button servletButton = new Button("Servlet");
	public Button httpServletButton = new Button("HttpServlet");

	Panel projectRow = new Panel(new FlowLayout(FlowLayout.LEFT,2,2));
	Panel fileRow = new Panel(new FlowLayout(FlowLayout.LEFT,2,2));

	Button[] editButtons = {
		saveProjectButton, mainButton, frameButton, windowButton, dialogButton, panelButton,
		canvasButton, objectButton, javaButton, formButton, servletButton, httpServletButton
	};

	public IdeToolBar(IdeFrame ide) {
		super(new GridLayout(2,1));

		super.add(projectRow);
		super.add(fileRow);

		projectRow.add(newProjectButton);
		projectRow.add(openProjectButton);
		projectRow.add(saveProjectButton);
		newProjectButton.addActionListener(ide);
		openProjectButton.addActionListener(ide);
		saveProjectButton.addActionListener(ide);

		for (int i=1; i<editButtons.length; i++) {
			fileRow.add(editButtons[i]);
			editButtons[i].addActionListener(ide);
		}
	}

	/**
	 * Components added from outside go at the end of the project row.
	 */
	public Component add(Component c) {
		return projectRow.add(c);
	}

	/**
	 * Everything but New Project and Open Project needs an open project.
	 */
	public void setEditEnabled(boolean flag) {
		for (int i=0; i<editButtons.length; i++) {
			editButtons[i].setEnabled(flag);
		}
	}
}
