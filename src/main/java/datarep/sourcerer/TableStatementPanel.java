/*
 * Base wizard page for steps that build SQL from a schema's tables. tableSource is set by subclass
 * constructors and then used when later pages are created. appendNames copies selected names into
 * one of the statement's vectors. By default a page collects nothing and is never final.
 */
package datarep.sourcerer;

import datarep.simplicity.Application;

import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * Base for wizard pages that build an SQL statement from a table source.
 */
public class TableStatementPanel extends WizardPage
                                 implements  ItemListener
{

  SchemaInfo tableSource;

  public TableStatementPanel(Application owner)
  {
    super(owner);
  }

  /**
   * Names are appended in array order after whatever dest already holds, and duplicates are kept.
   */
  public void appendNames(String[] names, Vector dest)
  {
    for (int i=0; i < names.length; i++) {
      dest.addElement(names[i]);
    }
  }

  public void collectResult(SqlStatement stmt) { }

  public boolean isFinalPage() { return false; }

  public WizardPage createNextPage() { return super.createNextPage(); }
}
