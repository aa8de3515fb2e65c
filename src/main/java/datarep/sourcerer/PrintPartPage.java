package datarep.sourcerer;

import datarep.common.GroupBoxPanel;
import datarep.common.ImageButton;
import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PartList;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextComponent;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Final page printing the text of a chosen part: datarep.common.TextPrinter.print(part text).
 * The parts and their text accessors are those of ValuePage's "Another part" choice.
 */
public class PrintPartPage extends WizardPage
{
	PartList componentList = new PartList();
	/** The listed parts' live objects, in list order. */
	Vector listedParts = new Vector();

	public PrintPartPage(Application session )
	{
		super( session );

		for(Enumeration e=session.parts.elements(); e.hasMoreElements(); )
		{
			ComposerPart composerPart = (ComposerPart)e.nextElement();
			Object part = composerPart.getPart();
			// Only parts whose text can be read back through an accessor call are listed.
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
			{
				componentList.addName( composerPart.getName() );
				listedParts.addElement( part );
			}
		}

		addRow( new InfoLabel("Which part's contents should be printed?"));
		addSpacer();
		addRow( componentList );
		// Nothing to print when no part has readable text.
		canProceed = listedParts.size() > 0;
	}
	public void collectResult( SqlStatement thisStatement )
	{
		thisStatement.objectName = "datarep.common.TextPrinter";
		thisStatement.methodName = "print";

		String argument =  componentList.getSelectedName();
		Object c = listedParts.elementAt( componentList.getSelectedPosition() );
		// The first part is the class being written, so it is named this.
		if( c == ((ComposerPart)session.parts.elementAt(0)).getPart() )
			argument = "this";

		// The same accessor order as ValuePage: JPasswordField before the other text components.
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

		thisStatement.arguments.addElement( argument );
	}
	public boolean isFinalPage()
	{
		return true;
	}
}
