/*
 * Loads a class by name, trying several package prefixes, and offers its public constructors as
 * radio choices next to a preselected null option. Choosing null makes this the last page and adds
 * the text null to the statement. Choosing a constructor leads on to a ConstructorCallPage for it.
 * If the class cannot be loaded or its constructors cannot be read, the page shows only an error
 * message and going on is disabled.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

import java.lang.reflect.Constructor;

public class ConstructorChooserPage extends WizardPage
{
	String className;
	Class loadedClass;
	PropertyChoice nullOption;
	PropertyChoice constructorOptions[];
	Constructor constructors[];
	int constructorCount;
	/**
	 * Sets the loadedClass field only on success and returns null on any Throwable, so after the
	 * lookup chain the field holds the first class that loaded.
	 */
	private Class loadClass( String className )
	{	
		try
		{
			loadedClass = super.session.symbolTable.loadClass( className );
		}
		catch( Throwable x )
		{
			return null;
		}
		return loadedClass;
	}
	public ConstructorChooserPage( Application session, String className, String message )
	{
		super( session );
		nullOption = new PropertyChoice( "null", super.optionGroup, true );
		
		
		this.className = className;
		
		// Tries the name as given, then under java.lang, java.awt, java.awt.event and java.io,
		// stopping at the first that loads. If all five fail, the page shows only the error text and
		// neither Next nor Done is enabled.
		if( loadClass(className) == null )
			if( loadClass( "java.lang."+className ) == null )
				if( loadClass( "java.awt."+className  ) == null )
					if( loadClass( "java.awt.event."+className  ) == null )
						if( loadClass( "java.io."+className  ) == null )
					{
						addRow( new WrapLabel( "Could not find class "+className+"\n\nPress the Back button to correct the class\n\nYou must specify the full class name\nunless it is a member of\n-  java.lang.*\n-  java.awt.*\n-  java.awt.event.*\n-  java.io.*\n", -1 ) );
						canProceed = false;  // only Back leads on
						return;
					}
		try
		{
			// getConstructors yields only public constructors, and one option is made per entry in
			// the same order, so an option's index is also its constructor's index.
			this.constructors = loadedClass.getConstructors();
			constructorCount =  constructors.length;
			constructorOptions = new PropertyChoice[ constructorCount ];
			for(int index=0; index<constructorCount; index++)
				constructorOptions[index] = new PropertyChoice( constructors[index].toString(), super.optionGroup, false );
		}
		catch( Exception x )
		{
			addRow( new WrapLabel( "Problem determining constructors for\nclass "+className+"\n\nPress the Back button to correct the class", -1 ));
			canProceed = false;
			return;
		}
		if( constructorCount > 0 )
			addRow( new InfoLabel( message ) );
		addSpacer();
		addRow( nullOption );
		// With no public constructors, the null option is the only thing that can be chosen.
		if( constructorCount == 0 )
			addRow( new WrapLabel( "The are no public constructors for\nclass "+className, -1 ) );
		for(int index=0; index<constructorCount; index++)
			addRow( constructorOptions[index] );
		
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// Starting from an empty string keeps a null memberName from turning into the text
		// nullnull when the literal is appended.
		if( thisStatement.memberName == null )
			thisStatement.memberName = "";

		if( nullOption.isChecked() )
		{
			thisStatement.memberName += "null";
		}
	}
	public boolean isFinalPage()
	{
		if( nullOption.isChecked() )
			return true;
		return false;
	}
	public WizardPage createNextPage()
	{
		int index;
		
		// see which constructor button is selected
		PropertyChoice selected =  super.optionGroup.getSelectedChoice();
		// Finds the selected option by identity; the index where it matches then picks the
		// constructor, since both arrays share one order.
		for(index=0; index<constructorCount; index++)
			if( selected == constructorOptions[ index ] )
				break;

		return new ConstructorCallPage( super.session, constructors[index] );
	}
}
