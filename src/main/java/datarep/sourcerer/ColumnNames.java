/*
 * Keeps a list of full column names and a parallel list of short forms, the text after the last
 * dot, and hands out one or the other. Short forms are returned only when a call asks for them and
 * the useShortNames flag is on, so the flag decides for the whole object and the argument decides
 * per call. setColumnNames or the two-argument constructor must run before getNames or getName,
 * because the default constructor leaves both arrays null.
 */
package datarep.sourcerer;

import java.util.Vector;

public class ColumnNames 
{
	String[] columnNames;
	String[] shortNames;
	boolean useShortNames = false;	
	
	public ColumnNames()
	{	
	}
	
	public ColumnNames(String[] names, boolean useShortNames)
	{
		// Shorten a copy, so the given array keeps the full names.
		columnNames = names;
		this.useShortNames = useShortNames;
		shortNames = shortenAll(names.clone());
	}
	
	public void setUseShortNames(boolean useShortNames)
	{
		this.useShortNames = useShortNames;
	}
	
	public void setColumnNames(String[] names)
	{
		// Shorten a copy, so the given array keeps the full names.
		columnNames = names;
		shortNames = shortenAll(names.clone());
	}
	
	public String[] getNames(boolean shortForm)
	{
		// Returns the stored array itself, so a caller that changes it changes this object too.
		return shortForm && useShortNames ? shortNames : columnNames;
	}
	
	public String getName(int index, boolean shortForm)
	{
		// An index at or past the end gives null instead of throwing; a negative index still
		// throws.
		if(shortForm && useShortNames) return index < columnNames.length ? shortNames[index] : null;
		else return index < columnNames.length ? columnNames[index] : null; 
	}
		
	public void addNames(String[] newColumns, Vector targetArray)
	{
		addNames(newColumns, targetArray, true);
	}

	public void addNames(String[] newColumns, Vector targetArray, boolean shortForm)
	{
		// Work on a copy when short names are requested.
		String[] secondCopy = !shortForm ? newColumns : newColumns.clone();
		for (int i = 0; i < secondCopy.length; i++)
		{
			targetArray.addElement(displayName(secondCopy[i], shortForm));
		}
	}

	public String displayName(String name, boolean shortForm)
	{
		return shortForm && useShortNames ? shortName(name) : name;
	}  

	public String shortName(String name)
	{
		// With no dot, lastIndexOf gives -1, so index is 0 and the whole name is kept; for
		// "orders.total" index is 7 and the result is "total".
		int index	= name.lastIndexOf(".") + 1;
		if(index > name.length()) return "";
		return name.substring(index);
	}

	public String[] shortenAll(String[] names)
	{
		// Overwrites each element in place and returns the same array, which is why callers pass a
		// clone.
		for (int i = 0; i < names.length; i++)
			names[i] = shortName (names[i]);
		return names;
	}
}
