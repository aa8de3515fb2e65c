/*
 * A wizard page that edits the target variable of a SqlStatement passed in by the caller. The
 * field starts from the statement's current targetVariable. Each text change is written straight
 * back, so the statement always mirrors the field and no collect step is needed.
 */
package datarep.sourcerer;

import datarep.lawt.InfoLabel;
import datarep.lawt.RenamableLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Prompts for a variable for an expression result.
 */
public class ReturnVariablePanel extends WizardPage
                                 implements TextListener
{
  public RenamableLabel returnVariableField = new RenamableLabel(30);
  SqlStatement  statement;

  public ReturnVariablePanel(Application owner, SqlStatement stmt)
  {
    super(owner);

    // The page keeps a reference to the caller's statement, so edits are visible to whoever else
    // holds it.
    statement = stmt;
    returnVariableField.setText(stmt.targetVariable);
    returnVariableField.addTextListener(this);

    addRow(new InfoLabel("Store the return value in"));
    addSpacer();
    addRow(returnVariableField);
  }

  /**
   * Overrides TextListener.textValueChanged().
   */
  public void textValueChanged(TextEvent evt)
  {
    // This runs on every text change, so targetVariable always holds the field's latest text,
    // which toJavaSource writes before " = ".
    statement.targetVariable =
      returnVariableField.getText();
  }
}
