/*
 * ValuePage variant that appends a declaration of _myString to the statement's prefix. The value
 * comes from one of three sources on the inherited options: literal text, a component on the form,
 * or an expression. For a component, servlet parts read a request parameter of that name. Other
 * parts look the component up in session.symbols and pick an accessor by its runtime class.
 */
package datarep.sourcerer;

import datarep.common.GroupBoxPanel;
import datarep.common.ImageButton;
import datarep.common.WrapLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;
import datarep.simplicity.ComposerPart;
import datarep.simplicity.ServletPart;
import datarep.simplicity.ServletPart2;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextComponent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

/**
 * Page for choosing where the sent text comes from.
 */
public class SentTextSourcePage extends ValuePage {
    public SentTextSourcePage(Application application) {
        super(application,"Where should the sent text come from?");
    }
    public void collectResult(SqlStatement chunk) {
        PropertyChoice choice = optionGroup.getChosen();
        // Set to an empty string when still null, so the appends below do not start from null.
        if (chunk.prefix == null) chunk.prefix = "";
        if (choice == textOption) {
            // The literal text is wrapped in quotes, e.g. hello becomes new String("hello").
            chunk.prefix += "String _myString = new String(\""+textField.getValue()+"\");\n";
        }
        if (choice == componentOption) {
            String name = componentList.getValue();
            // Servlet parts read the value from the request parameters.
            if ((formSource instanceof ServletPart) || (formSource instanceof ServletPart2)) {
                // E.g. a component named field1 yields req.getParameter("field1"), so the value
                // comes from the submitted request.
                name = "req.getParameter(\""+name+"\")";
            }
            else {
                // The form itself (part 0, not listed when it has no text) is this.
                if (name.equals(((ComposerPart)session.parts.elementAt(0)).getName())) name = "this";
                // The form, renamed to "this", is looked up in the symbols under that name.
                Object source = session.symbols.find(name).getTarget().getObject();
                // The instanceof chain is ordered so that JPasswordField is tested before the
                // JTextComponent branch it also falls under, so a password field is read with
                // getPassword rather than getText. An object matching none of the listed types
                // keeps its bare name.
                if ((source instanceof ImageButton) || (source instanceof Button) || (source instanceof Checkbox)) {
                    name += ".getLabel()";
                }
                else if (source instanceof JPasswordField) {
                    name = "new String("+name+".getPassword())";
                }
                else if ((source instanceof TextComponent) || (source instanceof JTextComponent) 
                    || (source instanceof AbstractButton) || (source instanceof JLabel) 
                    || (source instanceof Label) || (source instanceof WrapLabel) || 
                    (source instanceof GroupBoxPanel)) {
                    name += ".getText()";
                }
                else if ((source instanceof Choice) || (source instanceof List)) {
                    name += ".getSelectedItem()";
                }
                else if ((source instanceof Frame) || (source instanceof Dialog)) {
                    name += ".getTitle()";
                }
                else if (source instanceof JComboBox) {
                    name += ".getSelectedItem().toString()";
                }
                else if (source instanceof JList) {
                    name += ".getSelectedValue().toString()";
                }
                else if (source instanceof JProgressBar) {
                    name += ".getString()";
                }
                else if (source instanceof JTabbedPane) {
                    // Reads the title of the currently selected tab, e.g.
                    // tabs.getTitleAt(tabs.getSelectedIndex()).
                    name += ".getTitleAt("+name+".getSelectedIndex())";
                }
            }
            // Each branch's expression is wrapped the same way, e.g. field1.getText() becomes new
            // String(field1.getText()).
            chunk.prefix += "String _myString = new String("+name+");\n";
        }
        if (choice == variableOption) {
            // String.valueOf accepts an expression of any type, e.g. a count of 3 becomes "3".
            chunk.prefix += "String _myString = new String(String.valueOf("+expressionField.getValue()+"));\n";
        }
    }
}
