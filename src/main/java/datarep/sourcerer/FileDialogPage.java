/*
 * Wizard page that builds the text of a file dialog snippet. The snippet creates a FileDialog with
 * the entered title in load or save mode, shows it, and returns early when no file was picked. It
 * then declares a File object for the chosen directory and file. The whole snippet goes into
 * memberName as one multi-line string.
 */
package datarep.sourcerer;

import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;
import datarep.lawt.RenamableLabel;
import datarep.lawt.PropertyChoice;
import datarep.lawt.ChoiceGroup;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.Container;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class FileDialogPage extends WizardPage implements TextListener
{
	RenamableLabel titleField;
	NumberField nameField;
	/**
	 * This ChoiceGroup is separate from the inherited optionGroup, so the Load and Save pair works
	 * as its own radio set.
	 */
	ChoiceGroup modeGroup;
	PropertyChoice loadOption;
	PropertyChoice saveOption;
	
	public FileDialogPage(Application session )
	{
		super( session );
		titleField =  new RenamableLabel( "", 40 );
		nameField =  new NumberField( 18, "theFile", 40 );
		modeGroup = new ChoiceGroup();
		loadOption = new PropertyChoice( "Load", modeGroup, true );
		saveOption = new PropertyChoice( "Save", modeGroup, false );
		Container modeBox = new GroupBoxPanel( "Mode", new LeftSideLayout() );
		modeBox.add( loadOption );
		modeBox.add( saveOption );

		addRow( new InfoLabel( "Enter the title for the FileDialog" ) );
		addRow( titleField );
		addSpacer();
		addRow( new InfoLabel( "Enter the name of the destination File object" ) );
		addRow( nameField );
		addSpacer();
		addRow( modeBox );
		nameField.addValueListener( this );
		// Going on is allowed from the start because the name field is prefilled with theFile.
		canProceed = true;
	}
	public void textValueChanged(TextEvent e)
	{
		// can proceed if nameField filled

		if( nameField.getValue().equals("") ) 
			canProceed = false;
		else
			canProceed = true;

		updateEnabled();
	}
	public boolean isFinalPage()
	{
		return true;
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// Pieces are appended in output order; with title Open and Load checked, the second line
		// reads "Open", FileDialog.LOAD);.
		thisStatement.memberName = "FileDialog fd = new FileDialog(_getFrame(this),\n\t";
		thisStatement.memberName +="\""+titleField.getValue()+"\", ";
		if(loadOption.isChecked() )
			thisStatement.memberName +="FileDialog.LOAD);\n";
		else
			thisStatement.memberName +="FileDialog.SAVE);\n";
		thisStatement.memberName +="fd.show();\n";
		thisStatement.memberName += "if( fd.getFile() == null ) return; // user pressed Cancel\n";
		thisStatement.memberName += "File "+nameField.getValue()+" = new File(fd.getDirectory(),fd.getFile())";
	}
}
