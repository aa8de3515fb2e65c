/*
 * Wizard page for working with a named ResultSet: advance with next, close it, or read a column by
 * number or by name. Advance and close set the method name directly and end the wizard on this
 * page. The two column options add the column number or the quoted column name as an argument,
 * leave methodName unset here, and continue to a ColumnReadTypeChooser.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.NumberField;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Page for a ResultSet.
 */
public class ResultSetPage extends WizardPage implements TextListener {

    InfoLabel actionQuestion = new InfoLabel("What would you like to do?");
    InfoLabel resultSetLabel = new InfoLabel("Enter the name of the ResultSet");
    NumberField resultSetField = new NumberField(18,"rs",20);
    PropertyChoice advanceOption = new PropertyChoice(
        "Advance to the next row of a ResultSet",optionGroup,true);
    PropertyChoice columnIndexOption = new PropertyChoice(
        "Get a value from column number",optionGroup,false);
    PropertyChoice columnNameOption = new PropertyChoice(
        "Get a value from column named",optionGroup,false);
    PropertyChoice closeOption = new PropertyChoice(
        "Close a ResultSet",optionGroup,false);
    NumberField columnIndexField = new NumberField(3,"1",15);
    NumberField columnNameField = new NumberField(8,"aColumn",20);

    public ResultSetPage(Application app) {
        super(app);
        addRow(actionQuestion);
        addSpacer();
        addPair(resultSetLabel,resultSetField);
        addSpacer();
        addRow(advanceOption);
        addPair(columnIndexOption,columnIndexField);
        addPair(columnNameOption,columnNameField);
        addRow(closeOption);
        columnIndexField.addValueListener(this);
        columnNameField.addValueListener(this);
        resultSetField.addValueListener(this);
        canProceed = true;

    }
    public void textValueChanged(TextEvent e) {
       // Checks run in order: the ResultSet name must be set, and a chosen column option needs a
       // non-empty field. The column number must also be at least 1, since ResultSet columns are
       // numbered from 1. E.g. entering "0" with the number option chosen stops the page from
       // proceeding.
       if (resultSetField.getValue().equals("")) canProceed = false;
       else if (columnIndexField.getValue().equals("") && columnIndexOption.isChosen()) canProceed = false;
       else if (columnNameField.getValue().equals("") && columnNameOption.isChosen()) canProceed = false;
       else if (columnIndexField.getIntValue() < 1 && columnIndexOption.isChosen()) canProceed = false;
       else canProceed = true;
       updateEnabled();
    }
    public boolean isFinalPage() {
        // The page is final unless a column read is chosen, because both column options continue
        // to ColumnReadTypeChooser.
        if (columnIndexOption.isChosen()) return false;
        if (columnNameOption.isChosen()) return false;
        else return true;
    }

    public void collectResult(SqlStatement chunk) {
        PropertyChoice choice = optionGroup.getChosen();
        chunk.objectName = resultSetField.getValue();

        if (choice == advanceOption) {
            chunk.methodName = "next";
        }
        if (choice == columnIndexOption) {
            // The column number goes in unquoted as an int literal, e.g. 1, while the column name
            // below is quoted as a string literal.
            chunk.arguments.addElement(columnIndexField.getValue());
        }
        if (choice == columnNameOption) {
            chunk.arguments.addElement("\""+columnNameField.getValue()+"\"");
        }
        if (choice == closeOption) {
            chunk.methodName = "close";
        }
    }
    public WizardPage createNextPage() {
        if (columnIndexOption.isChosen()) {
            return new ColumnReadTypeChooser(session);
        }
        else if (columnNameOption.isChosen()) {
            return new ColumnReadTypeChooser(session);
        }
        else return super.createNextPage();
    }
}
