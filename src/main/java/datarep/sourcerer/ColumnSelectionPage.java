/*
 * Base column picker for the insert and modify pages: a radio pair chooses between all columns and
 * columns picked in a tree, and collectResult adds the column names plus one sample SQL literal
 * per column to the statement. Each literal comes from the column's type and length as reported by
 * tableSource, with counters shared across one call so each column gets its own sample. Subclasses
 * set tableSource and columnNames and fill the tree in their constructors before the page is
 * shown.
 */
package datarep.sourcerer;

import datarep.common.tree.TreeView;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

import java.awt.event.ItemEvent;

public class ColumnSelectionPage extends TableStatementPanel {
	
	/**
	 * Default choice; while it is selected the tree stays disabled and every column is taken.
	 */
	PropertyChoice selectAllOption =
	new PropertyChoice("Select all", optionGroup, true);
  
  PropertyChoice chooseOption =
	new PropertyChoice("Choose columns", optionGroup, false);
  
	TreeView columnTree = new TreeView();
	/**
	 * Subclass constructors replace this with the shared name manager; this default instance has
	 * null name arrays.
	 */
	ColumnNames columnNames = new ColumnNames();
    
  public ColumnSelectionPage(Application targetSession)
  {
    super(targetSession);
    // Allow multiple selection
    columnTree.setMultiSelect(true);
    // Starts disabled because Select all is the default option.
    columnTree.setEnabled(false); 
    selectAllOption.addItemListener(this);
    chooseOption.addItemListener(this);
    columnTree.addItemListener(this);
  }


  /**
   * Only an EmptyPage follows, and isFinalPage returns true, so the dialog offers Done rather than
   * Next.
   */
  public WizardPage createNextPage() {
    return new EmptyPage(session);
  }


  public boolean isFinalPage() {
    return true;
  }


  public void itemStateChanged(ItemEvent evt)
  {
    if(evt.getSource() == selectAllOption){
    	columnTree.setEnabled(false);
    }
    	
   	if(evt.getSource() == chooseOption){
    	columnTree.setEnabled(true);
   	}
    // Chosen columns need at least one picked in the tree.
    canProceed = selectAllOption.isSelected() || columnTree.getSelectedItems().length > 0;
    updateEnabled();
  }

  
  public void collectResult(SqlStatement result)
  {
  	// Column names come from getNames(true), which are short only if the name manager has
  	// useShortNames on, while the literals are built from the full names so that tableSource can
  	// look up each qualified column.
  	if(selectAllOption.isSelected())
  	{		
  		appendNames(columnNames.getNames(true), result.columns);
  		appendNames(toSqlLiterals(columnNames.getNames(false)), result.values);
  		return;
  	}
  	// The tree items pass through addNames, which shortens them under the same rule, while the
  	// literals are built from the unshortened items.
  	String[] selectedNames = columnTree.getSelectedItems();
  	columnNames.addNames(selectedNames, result.columns);
  	appendNames(toSqlLiterals(selectedNames), result.values);
  }

  
  /** Returns a sample SQL date literal for a major table row index. */
  String toDateLiteral(int majorIndex) {
  	// Below 9999 the index becomes the year of January 1, so 1050 gives "1050-1-1"; larger values
  	// all give the last day of year 9999.
  	if(majorIndex < 9999)
  		return new StringBuffer(new Integer(majorIndex).toString()).append("-1-1").toString();
  	else return new String("9999-12-31");
  }
    
  
  /** Returns a sample SQL time literal for a minor table row index. */
  String toTimeLiteral(int minorIndex) {
    Integer index = new Integer(minorIndex);
  	// The index serves as both hour and minute: 3 gives "03:03:00", 15 gives "15:15:00", 30 gives
  	// "23:30:00", 60 gives "23:59:00.60", and from 99 up a fixed time is returned.
  	if(minorIndex < 23) {
      if(minorIndex < 10) {
    		return new StringBuffer("0").append(index.toString())
    		     .append(":0").append(index.toString())
    		     .append(":00").toString(); }
      else {
    		return new StringBuffer(index.toString())
    		     .append(":").append(index.toString())
    		     .append(":00").toString(); } }
  	else if(minorIndex < 59) {
  		return new StringBuffer("23:").append(index.toString())
  		     .append(":00").toString(); }
  	else if(minorIndex < 99) {
  		return new StringBuffer("23:59:00.").append(index.toString()).toString(); }
  	else return new String("01:23:45.67");
  }
  
  
  /** Returns an array of sample SQL literals with the same types as the column names. */
  String[] toSqlLiterals(String[] names) {
  	String result = "";
  	String[] literals = new String[names.length];
  	// These counters run across all columns, so successive columns of one kind get distinct
  	// samples: numbers step by 11 from 11, dates by 50 years from 1050, times by 1 from 0.
  	int sampleNumber = 11;
  	int majorTableRow = 1050;
  	int minorTableRow = 0;
		// result is reset for each column; a type not matched below leaves it empty, and it
		// becomes null at the end.
		for(int i = 0; i < names.length; i++) { result = "";
  		short columnType = tableSource.getColumnType(names[i]);
  		switch(columnType) {
  			case java.sql.Types.BIT:
  				result = "1";
  				break;
  			case java.sql.Types.TINYINT:
  			case java.sql.Types.BIGINT:
  			case java.sql.Types.INTEGER:
  			case java.sql.Types.SMALLINT:
  			case java.sql.Types.REAL:
  				// The first numeric column gives "11" and the next gives "22".
  				result = new Integer(sampleNumber).toString();
  				sampleNumber += 11;
  				break;
  			case java.sql.Types.LONGVARBINARY:
  			case java.sql.Types.VARBINARY:
  			case java.sql.Types.BINARY:
  			case java.sql.Types.OTHER:
  				// Declared without braces, so the character-type case below shares this variable.
  				int start;
  				// Use the part after the table prefix, cut to the column length
  				if(tableSource.getColumnLength(names[i]) > 0)
  				{
  					start = names[i].lastIndexOf(".");
  					if(++start < 0) start = 0;
  					for(int j = 0; j < tableSource.getColumnLength(names[i]) && j + start< names[i].length() ; j++)  						
  						result = new StringBuffer(result).append(names[i].charAt(j+start)).toString();
  				}  				
  				else  result = names[i];
  				break;
  			case java.sql.Types.LONGVARCHAR:
  			case java.sql.Types.CHAR:
  			case java.sql.Types.VARCHAR:
  				// The same extraction as the binary case, but with no fallback: if the column
  				// length is 0 or less the loop does not run and, after quoting, the value is ''.
  				// For "t.name" with length 3 the result is 'nam'.
  				start = names[i].lastIndexOf(".");
  				if(++start < 0) start = 0;
  				for(int j = 0; j < tableSource.getColumnLength(names[i]) && j + start< names[i].length() ; j++)  						
  					result = new StringBuffer(result).append(names[i].charAt(j+start)).toString();
  				break;
  			case java.sql.Types.NULL:
  				result = "NULL";
  				break;
  			case java.sql.Types.NUMERIC:
  			case java.sql.Types.DECIMAL:
  			case java.sql.Types.FLOAT:
  			case java.sql.Types.DOUBLE:
  				Integer integer = new Integer(sampleNumber);
  				// Writes the digits, a dot, then the digits after the first one: 11 gives "11.1",
  				// 22 gives "22.2", 110 gives "110.10".
  				result = new StringBuffer(integer.toString()).append(".")
                     .append(integer.toString().substring(1)).toString();
  				sampleNumber += 11;
  				break;
  			case java.sql.Types.DATE:
				result = new StringBuffer("DATE '").append(toDateLiteral(majorTableRow)).append("'").toString();
				majorTableRow += 50;
				break;
  			case java.sql.Types.TIME:
				result = new StringBuffer("TIME '").append(toTimeLiteral(minorTableRow)).append("'").toString();
				minorTableRow++;
				break;
  			case java.sql.Types.TIMESTAMP:
				// Uses the next date and time samples together, so after one DATE and no TIME the
				// first TIMESTAMP is "1100-1-1 00:00:00".
				result  = new StringBuffer("TIMESTAMP '").append(toDateLiteral(majorTableRow))
				             .append(" ").append(toTimeLiteral(minorTableRow)).append("'").toString();
				majorTableRow += 50;
				minorTableRow++;
				break;
  		}
  		// Only character types are wrapped here; DATE, TIME and TIMESTAMP already carry their
  		// quotes inside the keyword form.
  		if(needsQuotes(columnType))
  			result = new StringBuffer("'").append(result).append("'").toString();
  		// An empty value, such as an unmatched type or a binary name with nothing after its dot,
  		// becomes the SQL keyword null.
  		if(result.equals("")) result = "null";
  		literals[i] = result;
  	}
  	return literals;
  }
  
  /** Returns true if literals of this type need delimiters; otherwise false. */
  public boolean needsQuotes(short type) {
  	switch(type) {
      case java.sql.Types.CHAR:
      case java.sql.Types.LONGVARCHAR:
      case java.sql.Types.VARCHAR:
  		return true;
  	}
  	return false;
  }
}
