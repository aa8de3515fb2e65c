/*
 * Wizard page that appends one String-valued argument to the statement, taken from typed text,
 * from another part, or from a typed expression. Part 0 of the session decides what the middle
 * option lists. For a servlet or servlet2 application it lists form variable names parsed from the
 * request viewer's parameter code; otherwise it lists the names of parts whose type has readable
 * text. The same part 0, kept in formSource, later decides how the selected name is turned into
 * code.
 */
package datarep.sourcerer;

import datarep.common.GroupBoxPanel;
import datarep.common.ImageButton;
import datarep.common.WrapLabel;
import datarep.intelligence.ClassBinding;
import datarep.lawt.RenamableLabel;
import datarep.lawt.PropertyChoice;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;
import datarep.simplicity.ServletPart;
import datarep.simplicity.ServletPart2;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextComponent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;
import java.util.Vector;

public class ValuePage extends WizardPage implements TextListener
{
	PropertyChoice textOption;
	PropertyChoice componentOption;
	PropertyChoice variableOption;
	RenamableLabel textField;
	PartList componentList;
	RenamableLabel expressionField;

	/**
	 * Holds part 0 of the session; collectResult checks it again to choose between servlet
	 * handling and part handling.
	 */
	Object formSource;

	public ValuePage(Application session )
	{
		// Both shorter constructors pass empty strings, which select the default prompt and leave
		// the text field empty.
		this( session, "" , "" );
	}
	public ValuePage(Application session, String message )
	{
		this( session, message , "" );
	}
	public ValuePage(Application session, String message, String defaultValue )
	{
		super( session );

		textOption = new PropertyChoice( "The following text", super.optionGroup, true );
		variableOption = new PropertyChoice( "The following variable expression", super.optionGroup, false );

		textField = new RenamableLabel(20);
		componentList = new PartList();
		expressionField =  new RenamableLabel( "string", 20 );

		// constrain the possible components only when the containing application is a servlet
		// or servlet2
		formSource =  session.parts.elementAt(0);
		if( formSource instanceof ServletPart || formSource instanceof ServletPart2 )
		{
			componentOption = new PropertyChoice( "A Form Variable", super.optionGroup, false );
			Vector formElements = new Vector();
			if( formSource instanceof ServletPart )
			{
				ServletPart part =  (ServletPart)formSource;
				formElements = part.requestViewer.parameterCode;
			} else
			{
				ServletPart2 part =  (ServletPart2)formSource;
				formElements = part.requestViewer.parameterCode;
			}

				
				
			// Entries starting with String[] are skipped; for the rest, the name is the text
			// between the first and last double quote, so an entry containing ("city") adds city.
			for(Enumeration f=formElements.elements(); f.hasMoreElements(); )
			{
				String formPart =  (String)f.nextElement();
				if( !formPart.startsWith( "String[]" ) )
				{
					int firstQuote = formPart.indexOf('\"');
					int finalQuote = formPart.lastIndexOf('\"');
					componentList.addName( formPart.substring( firstQuote+1, finalQuote ));
				}
			}	
		}
		else
		{
			componentOption = new PropertyChoice( "Another part", super.optionGroup, false );
			// Each part is cast to ComposerPart and listed by name only when the object it wraps
			// is one of these AWT or Swing types, which collectResult knows how to read a string
			// from.
			for(Enumeration e=session.parts.elements(); e.hasMoreElements(); )
			{
				ComposerPart composerPart = (ComposerPart)e.nextElement();
				Object part = composerPart.getPart();
                if( part instanceof Button          ||
                	part instanceof Checkbox        ||
                	part instanceof Choice          ||
                	part instanceof List            ||
                	part instanceof TextComponent   ||
                	part instanceof ImageButton     ||
                	part instanceof Frame           ||
                	part instanceof Dialog          ||
                	part instanceof GroupBoxPanel   ||
                	part instanceof WrapLabel       ||
                	part instanceof java.awt.Label  ||
                	part instanceof javax.swing.AbstractButton || 
                	part instanceof javax.swing.JLabel || 
                	part instanceof javax.swing.JComboBox || 
                	part instanceof javax.swing.JList || 
                	part instanceof javax.swing.text.JTextComponent || 
                	part instanceof javax.swing.JProgressBar || 
                	part instanceof javax.swing.JTabbedPane
                  )
					componentList.addName( composerPart.getName() );
			}
		}


		// With no part listed there is nothing to choose.
		componentOption.setEnabled( componentList.getItemCount() > 0 );

		// A null or empty message uses the standard question; otherwise the message is wrapped
		// across the full width of the page.
		if( message == null || message.equals(""))
			addRow( new InfoLabel("Where should the text come from?"));
		else addWideRow( new WrapLabel( message ));

		// A null default leaves the text field as it was constructed.
		if( defaultValue != null )
			textField.setValue( defaultValue );
		addSpacer();
		addSpacer();
		addPair( textOption, textField );
		addSpacer();
		addPair( componentOption, componentList );
		addSpacer();
		addPair( variableOption, expressionField );
		expressionField.addTextListener( this );
	}
	/**
	 * Only the expression field is listened to, so changes of radio option arrive through
	 * itemStateChanged instead.
	 */
	public void textValueChanged( TextEvent e )
	{
		// An expression must be given when it is the source.
		canProceed = !( variableOption.isChecked() && expressionField.getValue().equals("") );
		updateEnabled();
	}
	/**
	 * Switching options re-runs the check with a null event before the inherited handling runs;
	 * for example, selecting the text option re-enables going on even when the expression is
	 * blank.
	 */
	public void itemStateChanged( ItemEvent e )
	{
		textValueChanged( null );
		super.itemStateChanged( e );
	}
	public void collectResult( SqlStatement thisStatement )
	{
		// At most one argument is appended, chosen by which option of the inherited group is
		// selected.
		PropertyChoice selected =  super.optionGroup.getSelectedChoice();

		if( selected == textOption )
		{
			// Typed text is wrapped in double quotes as a string literal, so Hello becomes
			// "Hello".
			thisStatement.arguments.addElement("\""+textField.getValue()+"\"");
		}
		if( selected == componentOption )
		{

			String argument =  componentList.getSelectedName();
			if( formSource instanceof ServletPart || formSource instanceof ServletPart2 )
			{
				// For servlets the form name is read from the request, so city becomes
				// req.getParameter("city").
				argument =  "req.getParameter(\"" + argument + "\")";
			}
			else
			{
				// should we add .getText() or .getLabel() or some other function???
				// The form itself (part 0, which is not listed when it has no text) is this.
				if( argument.equals( ((ComposerPart)session.parts.elementAt(0)).getName() ) )
					argument = "this";

				// The name, possibly replaced by this, is looked up in the session symbols to find
				// the object and hence its type.
				ClassBinding binding =  super.session.symbols.lookup( argument ).getValue();
				Object c = binding.getObject();
				// Order matters: JPasswordField is a JTextComponent, so it is tested before the
				// getText branch to use getPassword instead. A part of no listed type gets no
				// accessor appended.
				if( c instanceof ImageButton || c instanceof java.awt.Button || c instanceof java.awt.Checkbox )
					argument +=".getLabel()";
				else
				if( c instanceof javax.swing.JPasswordField )
					argument ="new String("+ argument +".getPassword())";
				else
				if( c instanceof javax.swing.text.JTextComponent || c instanceof TextComponent || c instanceof javax.swing.AbstractButton || c instanceof javax.swing.JLabel || c instanceof java.awt.Label || c instanceof WrapLabel || c instanceof GroupBoxPanel )
					argument +=".getText()";
				else
				if( c instanceof java.awt.Choice || c instanceof java.awt.List )
					argument +=".getSelectedItem()";
				else
				if( c instanceof java.awt.Frame || c instanceof java.awt.Dialog )
					argument +=".getTitle()";
				else
				if( c instanceof javax.swing.JComboBox )
					argument += ".getSelectedItem().toString()";
				else
				if( c instanceof javax.swing.JList )
					argument += ".getSelectedValue().toString()";
				else
				if( c instanceof javax.swing.JProgressBar )
					argument += ".getString()";
				else
				if( c instanceof javax.swing.JTabbedPane )
					argument += ".getTitleAt("+argument+".getSelectedIndex())";
			}

			
			// For a JTabbedPane named tabs, the argument reads
			// tabs.getTitleAt(tabs.getSelectedIndex()).
			thisStatement.arguments.addElement( argument );
		}
		if( selected == variableOption )
		{
			// The expression is wrapped in String.valueOf so numbers and objects become text; for
			// example count gives String.valueOf(count).
			thisStatement.arguments.addElement( "String.valueOf("+expressionField.getValue()+")" );
		}
		
	}
	public boolean isFinalPage()
	{
		return true;
	}
	
}
