/*
 * Turns form commands into component bindings and expands a query template with the bound
 * components' text. createItem sorts each command string by its bracket shape into one of four
 * binding kinds and adds it to items. resolveColumns gives each display binding its position in
 * columns, so columns must be set first. expand scans template for quoted and numeric constants
 * and swaps in the text of any field item whose command equals that constant.
 */
package datarep.common.database;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

class FormTemplate
{
	String name;
	String template;
	Vector items = new Vector();
	String[][] rows;
	String[] columns;
	int selected;
	
	ControlBinding createItem(String command,Component c)
	{
		ControlBinding item = null;
		// "[ price ]" yields a field item with command "price"; the text between the outer
		// brackets must equal a template constant to be substituted.
		if(command.startsWith("[ ") && command.endsWith(" ]"))
		{
			item = new FieldItem();
			item.command = command.substring(2,command.lastIndexOf(" ]"));
			item.component = c;
			items.addElement(item);
		}
		else if(command.equals("< Goto Specific Record >"))
		{
			item = new SelectionBinding();
			item.command = command;
			item.component = c;
			items.addElement(item);
		}
		else if(command.startsWith("< ") && command.endsWith(" >"))
		{
			item = new ActionBinding();
			item.command = command;
			item.component = c;
			items.addElement(item);
		}
		else
		{
			item = new DisplayBinding();
			item.command = command;
			item.component = c;
			items.addElement(item);
		}
		return item;
	}
	void resolveColumns()
	{
		Enumeration e = items.elements();
		while(e.hasMoreElements())
		{
			Object o = e.nextElement();
			if(o instanceof DisplayBinding)
			{
				((DisplayBinding)o).column = columnIndex(((DisplayBinding)o).command);
			}
		}
	}
	/**
	 * Returns the first exact, case-sensitive match, or -1 when no column has that name.
	 */
	int columnIndex(String columnName)
	{
		for(int i = 0; i < columns.length; i++)
		{
			if(columns[i].equals(columnName)) return i;
		}
		return -1;
	}
	// A quoted constant takes its component's text, quoted; a numeric one a parameter marker, the text going to values.
	String expand(Vector values)
	{
		Vector fieldItems = new Vector();
		Enumeration e = items.elements();
		while(e.hasMoreElements())
		{
			Object o = e.nextElement();
			if(o instanceof FieldItem)
			{
				fieldItems.addElement(o);
			}
		}
		// Sized at one and a half times the template as a guess; the buffer grows if substitutions
		// run longer.
		StringBuffer sb = new StringBuffer(template.length()*3/2);
		char[] c = new char[template.length()+1];
		template.getChars(0,template.length(),c,0);
		c[template.length()] = ' '; //Eliminate special case for EOL
		for(int i = 0; i < c.length; i++)
		{
			if(c[i] == '\'')
			{
				int j = i+1;
			    while(j < template.length() && c[j] != '\'')
				{
					j++;
				}
				if(j == template.length()) { sb.append(template.substring(i)); break; } //No closing quote, as in a comment
				// The constant keeps its quotes, e.g. 'abc', so a matching field command must
				// include them too.
				String constant = template.substring(i,j+1);
				Enumeration e2 = fieldItems.elements();
				while(e2.hasMoreElements())
				{
					ControlBinding o = (FieldItem)e2.nextElement();
					if(o.command.equals(constant))
					{
						sb.append('\'');
						appendQuoted(sb,o.getComponentText());
						sb.append('\'');
						constant = null;
					}
				}
				if(constant != null) { sb.append(constant); }
				// j sits on the closing quote, so the loop's increment resumes just after it.
				i = j;
			}
			else if(c[i] >= '0' && c[i] <= '9' && (i == 0 || !(Character.isLetterOrDigit(c[i-1]) || c[i-1] == '_'))) //Not inside a name
			{
				int j = i+1;
			    // The trailing space added to c always ends this scan, so c[j] cannot run past the
			    // array.
			    while((c[j] >= '0' && c[j] <= '9') || c[j] == '.')
				{
					j++;
				}
				String constant = template.substring(i,j);
				Enumeration e2 = fieldItems.elements();
				while(e2.hasMoreElements())
				{
					ControlBinding o = (FieldItem)e2.nextElement();
					if(o.command.equals(constant))
					{
						sb.append('?');
						values.addElement(o.getComponentText());
						constant = null;
					}
				}
				if(constant != null) { sb.append(constant); }
				// j is the first character after the number, so step back one because the loop
				// increments i.
				i = j-1;
			}
			else
			{
				sb.append(c[i]);
			}
		}
		return sb.toString();
	}
	private static void appendQuoted(StringBuffer sb,String text)
	{
		if(text == null) { sb.append(text); return; }
		for(int k = 0; k < text.length(); k++)
		{
			char ch = text.charAt(k);
			// Doubles each quote, e.g. O'Brien becomes O''Brien, so the text cannot end the
			// surrounding literal.
			if(ch == '\'') { sb.append('\''); }
			sb.append(ch);
		}
	}
}
