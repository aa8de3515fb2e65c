/*
 * Holds the pieces of one generated statement as public fields, which wizard pages fill in through
 * their collectResult methods. toJavaSource assembles them either into a Java statement or, in
 * queryMode, into SQL text by way of toSqlString. The Java form may be an assignment, a field
 * access or a method call, optionally wrapped in try with empty catch blocks and surrounded by
 * prefix and suffix. Every Vector element is cast to String when written, so each must be a
 * String.
 */
package datarep.sourcerer;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This emits a series of strings.  The caller must set the values...
 */
public class SqlStatement
{
  //////////////////////////////////////////////////////////////////////////
  // Expression and Call building

  /** Prefixed to the entire expression */
  public String prefix;

  /** Appended to the entire expression */
  public String suffix;

  /** The variable to store the result in; <tt>query1 =</tt> */
  public String targetVariable;

  /** Written first, before the target variable */
  public String receiver;

  /** Written after the target variable, before the object name */
  public String memberName;

  /** The called object's name: <tt>objName.</tt> before "mtdName" */
  public String objectName;

  /** The called variable's name; <tt>varName</tt> */
  public String fieldName;

  /** The called method's name; <tt>mtdName</tt> */
  public String methodName;

  /** The called method's arguments; <tt>( arg, arg, ... )</tt> */
  public Vector arguments = new Vector(10, 5);
  /**
   * Each entry yields one empty catch block, in list order, with its variable numbered excpt0,
   * excpt1 and so on.
   */
  public Vector catchTypes = new Vector(5, 3);
  /** Catch types emitted after catchTypes, in reverse order */
  public Vector reverseCatchTypes = new Vector(3, 2);
  /** Arguments emitted after the arguments, in reverse order */
  public Vector reverseArguments = new Vector(5, 2);

  /**
   * afterCode is written after the terminator, so it ends up inside any try block.
   */
  public String afterCode;
  /**
   * When true, ";\n" ends the call.
   */
  public boolean terminated = true;


  //////////////////////////////////////////////////////////////////////////
  // Common Value-List Builders

  public boolean queryMode = false;


  // Queries, Inserts and Columns //

  /** "SELECT" or "INSERT" */
  public String keyword;

  /** All the columns that will be returned or fetched */
  public Vector columns = new Vector(6, 3);


  // Multiple Resources //

  /** Used for "FROM" or "INTO" */
  public String tableKeyword;

  /** The names of tables that will be referenced */
  public Vector tables = new Vector(5, 3);


  // Query Conditions //

  /** A list of conditions, joined with AND */
  public Vector conditions = new Vector(5, 3);

  // Insert Values //

  public Vector values = new Vector(6, 3);
  /**
   * updateMode adds SET after the tables and writes "= VALUES" instead of VALUES.
   */
  public boolean updateMode = false;

  //////////////////////////////////////////////////////////////////////////

  /**
   * Builds the Java source for the call, or the SQL text in query mode.
   */
  public String toJavaSource()
  {
    // Query mode ignores every call-building field.
    if (queryMode) { return toSqlString(); }

    String call = "";
    int index;
    // The parts are written in a fixed order: receiver, target assignment, memberName, objectName,
    // then either fieldName or the method call.
    if (receiver != null) {
      call = new StringBuffer(call).append(receiver).toString();
    }

    if (targetVariable != null) {
      call = new StringBuffer(call).append(targetVariable).append(" = ").toString();
    }

    if (memberName != null) {
      call = new StringBuffer(call).append(memberName).toString();
    }

    if (objectName != null) {
      call = new StringBuffer(call).append(objectName).toString();
    }

    // fieldName wins over methodName, so a statement with both becomes a field access with no
    // parentheses.
    if (fieldName != null) {
      if (objectName != null) {
        call = new StringBuffer(call).append(".").toString();
      }
      call = new StringBuffer(call).append(fieldName).toString();
    }

    else if (methodName != null) {
      if (objectName != null) {
        call = new StringBuffer(call).append(".").toString();
      }

      // Example: objectName "q", methodName "run", arguments [a, b] and reverseArguments [c, d]
      // produce q.run(a,b,d,c).
      call = new StringBuffer(call).append(methodName).append("(").toString();

      for (index = 0; index < arguments.size(); index++) {

        if (index > 0) { call = new StringBuffer(call).append(",").toString(); }
        call = new StringBuffer(call).append((String)arguments.elementAt(index)).toString();
      }

      // index keeps counting the arguments already written
      for (int reverseIndex = reverseArguments.size() - 1; reverseIndex > -1; reverseIndex--) {

        // index still counts the forward arguments, so a comma precedes a reverse argument
        // whenever anything was written before it.
        if (index > 0) { call = new StringBuffer(call).append(",").toString(); }
        index++;
        call = new StringBuffer(call).append((String)reverseArguments.elementAt(reverseIndex)).toString();
      }
 
      call = new StringBuffer(call).append(")").toString();
    }

    // The terminator and afterCode come before the try wrapping, so they are indented inside the
    // block.
    if (terminated) { call = new StringBuffer(call).append(";\n").toString(); }
    if (afterCode != null) { call = new StringBuffer(call).append(afterCode).toString(); }

    // With reverse catch types present, forward blocks come first and reverse blocks follow with
    // continuing numbers: catchTypes [A] and reverseCatchTypes [B, C] give catch A excpt0, C
    // excpt1, B excpt2.
    if (reverseCatchTypes.size() > 0) {
      for (index = 0; index < catchTypes.size(); index++) {
  
        if (index == 0) {
          // The call is wrapped only once, before the first catch. Each line gets a tab, and
          // StringTokenizer drops empty lines between consecutive newlines.
          String outerCall = "try {\n";
  
          StringTokenizer lines = new StringTokenizer(call, "\n", false);
          while (lines.hasMoreTokens()) {
            outerCall = new StringBuffer(outerCall).append("\t").append(lines.nextToken()).append("\n").toString();
          }
 
          call = new StringBuffer(outerCall).append("}\n").toString();
        }
  
        call = new StringBuffer(call).append("catch ( ").append((String)catchTypes.elementAt(index))
       .append(" excpt").append(index).toString();
  
        call = new StringBuffer(call).append(" ) {\n}\n").toString();
      }

      // index keeps counting the catch blocks already written
      for (int reverseIndex = reverseCatchTypes.size() - 1; reverseIndex > -1; reverseIndex--) {
  
        // If catchTypes is empty, index is still 0 here, so the first reverse block does the
        // wrapping instead.
        if (index == 0) {
          String outerCall = "try {\n";
  
          StringTokenizer lines = new StringTokenizer(call, "\n", false);
          while (lines.hasMoreTokens()) {
            outerCall = new StringBuffer(outerCall).append("\t").append(lines.nextToken()).append("\n").toString();
          }
 
          call = new StringBuffer(outerCall).append("}\n").toString();
        }
  
        call = new StringBuffer(call).append("catch ( ").append((String)reverseCatchTypes.elementAt(reverseIndex))
       .append(" excpt").append(index).toString();
  
        call = new StringBuffer(call).append(" ) {\n}\n").toString();
        index++;
      }
      } else {
       // Without reverse types, only catchTypes are used; if that list is also empty, nothing is
       // wrapped.
       for (index = 0; index < catchTypes.size(); index++) {

        if (index == 0) {
          String outerCall = "try {\n";

          StringTokenizer lines = new StringTokenizer(call, "\n", false);
          while (lines.hasMoreTokens()) {
            outerCall = new StringBuffer(outerCall).append("\t").append(lines.nextToken()).append("\n").toString();
          }

          call = new StringBuffer(outerCall).append("}\n").toString();
        }

        call = new StringBuffer(call).append("catch ( ").append((String)catchTypes.elementAt(index)).append(" excpt").append(index).toString();
        call = new StringBuffer(call).append(" ) {\n}\n").toString();
      }
    }

    // prefix and suffix wrap everything, including the try and catch blocks.
    if (prefix != null) { call = new StringBuffer(prefix).append(call).toString(); }
    if (suffix != null) { call = new StringBuffer(call).append(suffix).toString(); }

    return call;
  }

  /**
   * Example: keyword SELECT, columns [a, b], tableKeyword FROM, tables [t] and conditions [x = 1]
   * give "SELECT a, b\n  FROM t\n  WHERE x = 1\n\n".
   */
  public String toSqlString()
  {
    String sql = "";
    int index;
    // width estimates the current line length; an item that would push it past 59 starts a new
    // line with ",\n    " and resets width to the 4-space indent. For example, width 10 plus a
    // 50-character column is 60, so a break is made.
    int width = 10;

    if (keyword != null) {
      sql = new StringBuffer(sql).append(keyword).toString();
    }

    // The space is written even when keyword is null.
    sql = new StringBuffer(sql).append(" ").toString();


    // Columns are listed here only when no values follow
    if (values.isEmpty()) {

      for (index = 0; index < columns.size(); index++) {
        if (((String)columns.elementAt(index)).length() + width > 59) {
            sql = new StringBuffer(sql).append(",\n    ").toString();
            width = 4;

        } else if (index > 0) {
          sql = new StringBuffer(sql).append(", ").toString();
          width += 2;
        }

        sql = new StringBuffer(sql).append((String)columns.elementAt(index)).toString();
        width += ((String)columns.elementAt(index)).length();
      }
    }

    // The table keyword goes on its own line, indented two spaces.
    if (tableKeyword != null) {
      sql = new StringBuffer(sql).append("\n  ").append(tableKeyword)
        .append(" ").toString();
    }

    // width is reset because the table list starts on a new line.
    width = 10;

    for (index = 0; index < tables.size(); index++) {
      if (((String)tables.elementAt(index)).length() + width > 59) {
          sql = new StringBuffer(sql).append(",\n    ").toString();
          width = 4;

      } else if (index > 0) {
        sql = new StringBuffer(sql).append(", ").toString();
      }

      sql = new StringBuffer(sql).append((String)tables.elementAt(index)).toString();
      width += ((String)tables.elementAt(index)).length();
    }

    // SET directly follows the table list.
    if(updateMode) {
         sql = new StringBuffer(sql).append("\n  SET ").toString();
    }

    if (!values.isEmpty()) {
      if(!columns.isEmpty()) {
        // This needs at least one table, because elementAt(0) throws when tables is empty.
        width = 8 + ((String)tables.elementAt(0)).length();
        sql = new StringBuffer(sql).append(" (").toString();
        for (index = 0; index < columns.size(); index++) {
          if (((String)columns.elementAt(index)).length() + width > 59) {
              sql = new StringBuffer(sql).append(",\n    ").toString();
              width = 4;

          } else if (index > 0) {
               sql = new StringBuffer(sql).append(", ").toString();
               width += 2;
          }

          sql = new StringBuffer(sql).append((String)columns.elementAt(index)).toString();
          width += ((String)columns.elementAt(index)).length();

        }

        if(updateMode) {
          sql = new StringBuffer(sql).append(")\n  = VALUES (").toString();
        } else {
          sql = new StringBuffer(sql).append(")\n    VALUES (").toString();
        }

      } else {
          if(updateMode) {
              sql = new StringBuffer(sql).append("\n  = VALUES (").toString();
          } else {
              sql = new StringBuffer(sql).append("\n    VALUES (").toString();
          }

      }

      // The value list restarts its width count because VALUES begins a new line.
      width = 12;

      for (index = 0; index < values.size(); index++) {
        if (((String)values.elementAt(index)).length() + width > 59) {
            sql = new StringBuffer(sql).append(",\n    ").toString();
            width = 4;

        } else if (index > 0) {

          sql = new StringBuffer(sql).append(", ").toString();
          width += 2;
        }

        sql = new StringBuffer(sql).append((String)values.elementAt(index)).toString();
        width += ((String)values.elementAt(index)).length();
      }

      // The trailing space after ")" remains in the output.
      sql = new StringBuffer(sql).append(") ").toString();

    }

    if (!conditions.isEmpty()) {
      sql = new StringBuffer(sql).append("\n  WHERE ").toString();

      for (index = 0; index < conditions.size(); index++) {
        // Empty conditions are skipped, so conditions that buildCondition returned as "" and blank
        // list entries vanish.
        if (!((String)conditions.elementAt(index)).equals("")) {

          // The first condition written sits right after WHERE; every later one goes on its own
          // line prefixed with AND.
          if (!sql.endsWith("WHERE ")) { sql = new StringBuffer(sql).append("\n    AND ").toString(); }

          sql = new StringBuffer(sql).append((String)conditions.elementAt(index)).toString();
        }
      }
    }

    // Every SQL string ends with a blank line.
    sql = new StringBuffer(sql).append("\n\n").toString();
    return sql;
  }
}
