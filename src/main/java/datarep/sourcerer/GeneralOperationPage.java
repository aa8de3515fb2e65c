/*
 * Top page of the code branch of the wizard: it lists operation categories as one radio group and
 * maps the selected one to the page shown next. Which options appear depends on the class of the
 * session's first part: window, code, data, frame, object and component parts add the property and
 * applet options, servlet parts add the servlet option, and the remaining options are listed for
 * every part. The two conditional options are created only inside those branches, so otherwise
 * their fields stay null.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;
import datarep.simplicity.CodePart;
import datarep.simplicity.ComponentPart;
import datarep.simplicity.DataPart;
import datarep.simplicity.FramePart;
import datarep.simplicity.LaMainWindow;
import datarep.simplicity.ObjectPart;
import datarep.simplicity.ServletPart;
import datarep.simplicity.ServletPart2;

/**
 * This Code Sourcerer wizard page allows the user
 * to choose from general operations.
 * There are several sub-menus which can be accessed
 * from here.
 */

public class GeneralOperationPage extends WizardPage {

	InfoLabel questionLabel = new InfoLabel("What kind of operation would you like to do?");
	PropertyChoice changePropertyOption;
	/**
	 * Constructed for every page but laid out only in the first-part branch below, so other parts
	 * never show it.
	 */
	PropertyChoice askPropertyOption =
		new PropertyChoice("Ask a part about one of its properties...", this.optionGroup, false);
	PropertyChoice declareVariableOption = 
		new PropertyChoice("Declare a new variable...", this.optionGroup, false);
	PropertyChoice appletOption =
		new PropertyChoice("Applet-only operations...", this.optionGroup, false);
	PropertyChoice fileOption =
		new PropertyChoice("File operations...", this.optionGroup, false);
	PropertyChoice windowOption =
		new PropertyChoice("Window operations...", this.optionGroup, false);
	PropertyChoice javaSystemOption =
		new PropertyChoice("Java system operations...", this.optionGroup, false);
	PropertyChoice miscOption =
		new PropertyChoice("Miscellaneous...", this.optionGroup, false);
	PropertyChoice networkOption =
		new PropertyChoice("Network operations...", this.optionGroup, false);
	PropertyChoice printingOption =
		new PropertyChoice("Printing operations...", this.optionGroup, false);
	PropertyChoice languageOption =
		new PropertyChoice("Java Language Statements...", this.optionGroup, false);
	PropertyChoice servletOption;
		
	PropertyChoice templateOption =
		new PropertyChoice("Template operations...", this.optionGroup, false);
	PropertyChoice jdbcOption =
		new PropertyChoice("JDBC operations...", this.optionGroup, false);
		
	public GeneralOperationPage(Application targetSession) {
		super(targetSession);

		addRow(questionLabel);
		addSpacer();

		// The session needs at least one part here, since elementAt(0) on an empty Vector throws.
		Object firstPart = targetSession.parts.elementAt(0);
		if (firstPart instanceof LaMainWindow ||
	        firstPart instanceof CodePart ||
	        firstPart instanceof DataPart ||	
	        firstPart instanceof FramePart ||	
	        firstPart instanceof ObjectPart ||						        	        	        
	        firstPart instanceof ComponentPart) {
	        
		// Created with true, so for these part types changing a property is the default choice.
		changePropertyOption =
		new PropertyChoice("Change a property of an existing part...", this.optionGroup, true);
		addRow(changePropertyOption);
		addRow(askPropertyOption);
	
		addRow(appletOption);
		}
		
		if(firstPart instanceof ServletPart ||	
	        firstPart instanceof ServletPart2) {	        
	    
	    // For servlet parts this is the default choice.
	    servletOption = 
		new PropertyChoice("Servlet operations...", this.optionGroup, true);
		addRow(servletOption);
		}
		
		addRow(templateOption);
		addRow(jdbcOption);
		addRow(declareVariableOption);
		addRow(fileOption);
		addRow(printingOption);
		addRow(windowOption);
		addRow(javaSystemOption);
		addRow(networkOption);
		addRow(miscOption);	
		addRow(languageOption);	
	}

	
	public WizardPage createNextPage()
	{
		// Each option is compared by identity from top to bottom and the first match wins; an
		// unmatched selection falls back to the base class's next page.
		PropertyChoice chosen = optionGroup.getSelected();
		if(chosen == changePropertyOption) 	return new ChangePropertyPage(session);
		else if(chosen == askPropertyOption) 	return new AskPropertyPage(session);
		else if(chosen == declareVariableOption) return new DeclareVariablePage(session);
		else if(chosen == appletOption)  	    return new AppletMenu(session);
		else if(chosen == fileOption)   		return new FileMenu(session);
		else if(chosen == windowOption)  		return new WindowMenu(session);
		else if(chosen == javaSystemOption)	return new SystemMenu(session);
		else if(chosen == miscOption)			return new MediaMenu(session);
		else if(chosen == networkOption) 		return new SocketMenu(session);
		else if(chosen == printingOption)		return new PrintMenu(session);
		else if(chosen == languageOption)		return new StatementMenu(session);
		else if(chosen == servletOption)		return new ServletOutputNode(session);
		else if(chosen == templateOption)					return new TemplateProcessorNode(session);
		else if(chosen == jdbcOption)						return new JdbcNode(session);
		else 								    return super.createNextPage();
	}
}
