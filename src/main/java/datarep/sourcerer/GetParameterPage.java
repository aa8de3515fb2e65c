/*
 * Wizard page that asks for an applet parameter name, shown inside a sample PARAM tag, and records
 * a getParameter call whose result goes into a String variable.
 */
package datarep.sourcerer;

import datarep.common.GroupBoxPanel;
import datarep.lawt.InfoLabel;
import datarep.lawt.RenamableLabel;
import datarep.simplicity.Application;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class GetParameterPage extends WizardPage implements TextListener
{
	RenamableLabel parameterNameField;
	public GetParameterPage(Application session )
	{
		super( session );
		parameterNameField =  new RenamableLabel( "", 25 );
		addRow( new InfoLabel( "Enter the name of the parameter you wish to get" ) );
		Container parameterGroup = new GroupBoxPanel( "<HTML>", new FlowLayout() );
		parameterGroup.add( new InfoLabel( " < PARAM NAME=" ));
		parameterGroup.add( parameterNameField );
		parameterGroup.add( new InfoLabel( "  VALUE=\"Some input text\" > " ));
		addRow( parameterGroup );
		// Done waits for a parameter name.
		parameterNameField.addTextListener( this );
		canProceed = false;
	}
	public void textValueChanged( TextEvent e )
	{
		// Re-evaluated on every edit, so clearing the name disables Done again.
		canProceed = !parameterNameField.getValue().equals("");
		updateEnabled();
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// The variable name is the parameter name in lower case, while the argument keeps the
		// typed case; for example UserName gives String username and the argument "UserName".
		thisStatement.targetVariable = "String "+(parameterNameField.getValue()).toLowerCase();
		thisStatement.methodName = "getParameter";
		thisStatement.arguments.addElement( "\""+parameterNameField.getValue()+"\"" );
	}
	public boolean isFinalPage()
	{
		return true;
	}
}
