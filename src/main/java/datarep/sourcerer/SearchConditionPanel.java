/*
 * Builds the text of one SQL search condition from four controls: a column list, an operator list,
 * a value field and a case-sensitivity box. refreshOperators narrows the operators to the chosen
 * column's SQL type, using tableSource. buildCondition reads all four controls and returns the
 * condition. Along the way, operatorSql maps an operator index to SQL and, for pattern operators,
 * rewrites the shared value field. Control events go to the listener given at construction rather
 * than to this panel, and that listener must also be a TextListener.
 */
package datarep.sourcerer;

import datarep.common.BottomLayout;
import datarep.lawt.CardPanel;
import datarep.lawt.PartList;
import datarep.lawt.PropertyChoice;
import datarep.lawt.ValueField;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextListener;
import java.sql.Types;

/**
 * itemStateChanged here does nothing; the controls report to the external listener instead.
 */
public class SearchConditionPanel extends CardPanel implements ItemListener
{
  /**
   * operatorSql maps entries by index (0 to 11), so this order must match its switch;
   * numericOperators is a prefix of this array, so indices 0 to 5 mean the same in both lists.
   */
  final static String[] allOperators =
   { "equals", "does not equal", "is greater than",
     "is less than", "is greater than or equals",
     "is less than or equals", "is like",
     "is not like", "contains", "does not contain",
     "begins with", "ends with" };

  final static String[] numericOperators =
   { "equals", "does not equal", "is greater than",
     "is less than", "is greater than or equals",
     "is less than or equals" };

  final static String[] equalityOperators =
   { "equals", "does not equal" };

  /**
   * All operators are offered until refreshOperators narrows the list for a chosen column.
   */
  PartList operatorList = new PartList(allOperators);

  ValueField  valueField;
  PartList    columnList;
  PropertyChoice caseSensitiveBox =
    new PropertyChoice("Search is Case Sensitive", true);

  /**
   * value is scratch state that buildCondition sets and operatorSql may rewrite, so operatorSql
   * must run before value is appended.
   */
  String value;
  ColumnNames metadata;
  SchemaInfo  tableSource;
  CardPanel criteriaPanel =
    new CardPanel(new BottomLayout(0, 15, true));

  CardPanel optionPanel =
    new CardPanel(new BottomLayout(2));


  public SearchConditionPanel(SchemaInfo tables,
                              ColumnNames columns,
                              ItemListener listener)
  {
    super(new BorderLayout());

    metadata = columns;
    // reloadColumns creates columnList and valueField, so it must run before the add and listener
    // calls below use them.
    reloadColumns();

    tableSource = tables;

    criteriaPanel.add(columnList);
    criteriaPanel.add(operatorList);
    criteriaPanel.add(valueField);
    optionPanel.add(caseSensitiveBox);
    add("Center", criteriaPanel);
    add("South", optionPanel);
    columnList.addItemListener(listener);
    operatorList.addItemListener(listener);
    caseSensitiveBox.addItemListener(listener);
    valueField.addItemListener(listener);
    // The cast throws ClassCastException unless the listener also implements TextListener.
    valueField.addTextListener((TextListener)listener);

  }

  public void itemStateChanged(ItemEvent evt) { }

  /**
   * operatorList holds all of the operators associated with a column.
   * This should check if the column is a string column and include
   * the string operators.
   */
  public void refreshOperators()
  {
    int index = columnList.getSelectedIndex();
    int old = operatorList.getSelectedIndex();

    // With no column selected, the full list comes back and the case box is left as it was.
    if (index < 0) {
       operatorList.setItems(allOperators);
       return;
    }

    short type =
      tableSource.getColumnType(metadata.getName(index, false));

    if (isStringType(type)) {
      operatorList.setItems(allOperators);
      // setItems replaces the entries, so the old operator index is restored; every index is valid
      // in the full list.
      operatorList.select(old);
      caseSensitiveBox.setEnabled(true);

    } else {
      operatorList.setItems(numericOperators);
      // A string-only operator has no place in the numeric list: for example, old 8 ("contains")
      // falls back to 0 ("equals").
      if (old >= numericOperators.length) {
        old = 0;
      }
      operatorList.select(old);
      caseSensitiveBox.setEnabled(false); // It's a numeric type
    }
  }

  public void reloadColumns()
  {
    // The value field is built from the same names as the column list, so it can offer column
    // names as values.
    columnList = new PartList(metadata.getNames(true));
    valueField = new ValueField(metadata.getNames(true), 15);
    valueField.setEditable(true);
    valueField.setText("");
  }

  public void resetCriteria()
  {
    columnList.select(0);
    operatorList.select(0);
    valueField.setText("");
    // refreshOperators runs after the first column is selected, so the operator list and case box
    // fit that column.
    refreshOperators();
  }

  /**
   * Indices 8 to 11 return LIKE or NOT LIKE and also wrap value with '%' concatenations; for
   * example, 'ab' under "begins with" becomes 'ab' || '%'. An index of -1 or any unknown index
   * gives "".
   */
  String operatorSql(int operator)
  {
    switch (operator) {
    case 0:
      return "=";
    case 1:
      return "<>";
    case 2:
      return ">";
    case 3:
      return "<";
    case 4:
      return ">=";
    case 5:
      return "<=";
    case 6:
      return "LIKE";
    case 7:
      return "NOT LIKE";
    case 8:
      // For CONTAINS, we use LIKE with % at start and end
      value = new StringBuffer("'%' || ").append(value).append(" || '%'").toString();
      return "LIKE";
    case 9:
      // For DOES NOT CONTAIN, we use NOT LIKE with % at start and end
      value = new StringBuffer("'%' || ").append(value).append(" || '%'").toString();
      return "NOT LIKE";
    case 10:
      // For BEGINS WITH, we use LIKE with % at end
      value = new StringBuffer(String.valueOf(value)).append(" || '%'").toString();
      return "LIKE";
    case 11:
      // For ENDS WITH, we use LIKE with % at start
      value = new StringBuffer("'%' || ").append(value).toString();
      return "LIKE";

    default:
      return "";
    }
  }

  /**
   * value must be non-null, since equals is called on it.
   */
  boolean containsString(String[] list, String value)
  {
    for (int i = 0; i < list.length; i++) {
      if (value.equals(list[i])) { return true; }
    }
    return false;
  }

  public String buildCondition()
  {
    StringBuffer cond = new StringBuffer(36);
    // Build the UPPER function if needed
    int selectedColumn = columnList.getSelectedIndex();
    short type =
      tableSource.getColumnType(metadata.getName(selectedColumn, false));

    // UPPER is applied only when the search is case-insensitive and the column is a string type;
    // other types are compared as they are.
    if(!caseSensitiveBox.isSelected() && isStringType(type)){
      cond.append("UPPER(");
      cond.append(columnList.getSelectedItem());
      cond.append(")");
    } else {
      cond.append(columnList.getSelectedItem());
    }

    cond.append(" ");

    value = valueField.getText();
    // An empty value always becomes a NULL test: operator 1 ("does not equal") gives "col IS NOT
    // NULL", and any other operator gives "col IS NULL".
    if ((value == null) || value.equals("")) {
      value = "NULL";

      if (operatorList.getSelectedIndex() == 1) {
        cond.append("IS NOT ");
      } else {
        cond.append("IS ");
      }
      cond.append(value);

    } else if (!isStringType(type)) {

      // A string-only operator on a non-string column yields "", and toSqlString skips empty
      // conditions.
      if (operatorList.getSelectedIndex() > 5) {
        return "";
      }

      cond.append(operatorSql(operatorList.getSelectedIndex()));
      cond.append(" ");

      // A bare date value v becomes DATE 'v'; a value already holding a quote is left as typed,
      // and TIME and TIMESTAMP below follow the same rule.
      if (type == Types.DATE && value.indexOf("'") < 0) {
           value = new StringBuffer("DATE '")
            .append(value).append("'").toString();
      }

      if (type == Types.TIME && value.indexOf("'") < 0) {
           value = new StringBuffer("TIME '")
            .append(value).append("'").toString();
      }

      if (type == Types.TIMESTAMP && value.indexOf("'") < 0) {
           value = new StringBuffer("TIMESTAMP '")
            .append(value).append("'").toString();
      }

      cond.append(value);

    } else if (containsString(metadata.getNames(false),value) ||
             containsString(metadata.getNames(true), value)) {
       // The value names a column, so it is not quoted
       if(!caseSensitiveBox.isSelected()) {
          // When the search is case-insensitive, a column-to-column comparison uppercases the
          // other column too, matching the UPPER applied to the left side.
          value = new StringBuffer("UPPER(")
            .append(value).append(")").toString();
       }

       cond.append(operatorSql(operatorList.getSelectedIndex()));
       cond.append(" ");
       cond.append(value);


    } else {
      // Anything that is not a column name is quoted as a string literal, its quotes doubled.
      value = new StringBuffer("'").append(value.replace("'", "''")).append("'").toString();

      // Quoting happens before UPPER, so the input it's becomes UPPER('it''s').
      if(!caseSensitiveBox.isSelected()) {
         value = new StringBuffer("UPPER(")
         .append(value).append(")").toString();
      }

      // Pattern operators wrap the already-quoted value, for example '%' || UPPER('x') || '%'.
      cond.append(operatorSql(operatorList.getSelectedIndex()));
      cond.append(" ");
      cond.append(value);

    }
    return cond.toString();
  }

  /**
   * Only these three controls change; the case box is enabled or disabled by refreshOperators
   * according to the column type.
   */
  public void setEnabled(boolean enable)
  {
    valueField.setEnabled(enable);
    columnList.setEnabled(enable);
    operatorList.setEnabled(enable);
  }

  /**
   * Only CHAR, VARCHAR and LONGVARCHAR count as strings; every listed type falls through to
   * default and returns false.
   */
  public boolean isStringType(short type)
  {
    switch (type) {

    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:

      return true;

    case Types.FLOAT:
    case Types.BIT:
    case Types.TINYINT:
    case Types.SMALLINT:
    case Types.INTEGER:
    case Types.BIGINT:
    case Types.REAL:
    case Types.BINARY:
    case Types.VARBINARY:
    case Types.LONGVARBINARY:
    case Types.DATE:
    case Types.TIME:
    case Types.TIMESTAMP:
    case Types.DOUBLE:
    case Types.DECIMAL:
    case Types.NUMERIC:
    case Types.NULL:
    case Types.OTHER:

        default:
           return false;
    }
  }

 }
