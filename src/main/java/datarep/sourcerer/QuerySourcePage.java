/*
 * Decides where a generated SQL query string comes from (a typed literal, a form component or a
 * Java expression) and stores the resulting Java expression text in result.keyword. collectResult
 * switches on the selected option. For a component it checks the form type; for non-servlet forms
 * it looks the component up in session.symbols to pick the accessor that yields its text. The
 * statement is marked not terminated, and the page always hands on to QueryResultArrayChooser.
 */
package datarep.sourcerer;

import datarep.common.GroupBoxPanel;
import datarep.common.ImageButton;
import datarep.common.WrapLabel;
import datarep.intelligence.ClassBinding;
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

public class QuerySourcePage extends ValuePage
{
   public QuerySourcePage( Application session )
   {
      super( session, "Where should the SQL Query come from?" );
   }

   //--------------------------------------------------------------------------

   public void collectResult( SqlStatement result )
   {
      PropertyChoice current
         = optionGroup.getSelected();

      result.terminated = false;

      // Stays empty when no option matches the selection.
      String query
         = "";

      if ( current == textOption )
      {
         // Typed text is wrapped in double quotes as a string literal, e.g. select * becomes
         // "select *" in the generated source.
         query = "\"" + textField.getText() + "\"";
      }

      if ( current == componentOption )
      {
         query = componentList.getSelectedName();

         // servlet forms take the value from the request parameter
         if (( formSource instanceof ServletPart )
         ||  ( formSource instanceof ServletPart2 ))
         {
            // A component named query1 becomes req.getParameter("query1"), so the value is read
            // from the request; no symbol lookup happens on this path.
            query = "req.getParameter(\"" + query + "\")";
         }
         else
         {
            // The form itself (part 0, not listed when it has no text) is looked up under the
            // name "this".
            if ( query.equals( ((ComposerPart)session.parts.elementAt(0)).getName() ) )
            {
               query = "this";
            }

            // The bound component's runtime type selects the accessor appended below; if no branch
            // matches, query stays the bare name.
            ClassBinding binding
               = session.symbols.lookup( query ).getBinding();

            Object component
               = binding.getComponent();

            if (( component instanceof ImageButton )
            ||  ( component instanceof Button )
            ||  ( component instanceof Checkbox ))
            {
               query = query + ".getLabel()";
            }
            else
               if ( component instanceof JPasswordField )
            {
               // JPasswordField is also a JTextComponent, so this test must come before the text
               // group. getPassword returns char[], which is why it is wrapped in new String(...).
               query = "new String(" + query + ".getPassword())";
            }
            else
               if (( component instanceof TextComponent )
               ||  ( component instanceof JTextComponent )
               ||  ( component instanceof AbstractButton )
               ||  ( component instanceof JLabel )
               ||  ( component instanceof Label )
               ||  ( component instanceof WrapLabel )
               ||  ( component instanceof GroupBoxPanel ))
            {
               query = query + ".getText()";
            }
            else
               if (( component instanceof Choice )
               ||  ( component instanceof List ))
            {
               // AWT Choice and List return their selection as a String directly. The Swing
               // JComboBox and JList branches below need toString() on the Object they return.
               query = query + ".getSelectedItem()";
            }
            else
               if (( component instanceof Frame )
               ||  ( component instanceof Dialog ))
            {
               query = query + ".getTitle()";
            }
            else
               if ( component instanceof JComboBox )
            {
               query = query + ".getSelectedItem().toString()";
            }
            else
               if ( component instanceof JList )
            {
               query = query + ".getSelectedValue().toString()";

            }
            else
               if ( component instanceof JProgressBar )
            {
               query = query + ".getString()";
            }
            else
               if ( component instanceof JTabbedPane )
            {
               // For a tab pane named tabs this builds tabs.getTitleAt(tabs.getSelectedIndex()),
               // the title of the selected tab.
               query = query + ".getTitleAt(" + query + ".getSelectedIndex())";
            }
         }
      }

      if ( current == variableOption )
      {
         // String.valueOf turns any expression, primitive or object, into text, e.g. count becomes
         // String.valueOf(count).
         query = "String.valueOf(" + expressionField.getText() + ")";
      }

      result.keyword = query;
   }

   //--------------------------------------------------------------------------

   public boolean isFinalPage()
   {
      return false;
   }

   //--------------------------------------------------------------------------

   public WizardPage createNextPage()
   {
      return new QueryResultArrayChooser( session );
   }

 }
