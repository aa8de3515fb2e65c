package datarep.simplicity;

import datarep.common.GroupBoxPanel;
import datarep.javaarea.CodeArea;
import datarep.lawt.ActionButton;
import datarep.lawt.InfoLabel;
import datarep.sourcerer.WizardDialog;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;

/**
 * Editor of the scripts of a fixed set of methods: a choice of the method and the script of the
 * chosen one. sources[i] is the script of method i (null when there is none) and ids[i] its
 * compiled id in the symbol table (-1 until it is compiled); subclasses compile and run them.
 * The two vocabularies of the subclasses (main/app, methodChoice/methodList,
 * methodSources/sources, methodIds/ids) name the same objects.
 */
public class MethodsPanel extends GroupBoxPanel implements ItemListener, FocusListener, ActionListener {

    /**
     * The choice of method; selectedMethod() is the index of the chosen one.
     */
    public static class MethodChoice extends Choice {
        public int selectedMethod() {
            return getSelectedIndex();
        }
    }

    public Application main;
    public Application app;
    public MethodChoice methodChoice = new MethodChoice();
    public MethodChoice methodList = methodChoice;
    public String[] methodSources;
    public String[] sources;
    public int[] methodIds;
    public int[] ids;
    String[] signatures;
    CodeArea codeArea = new CodeArea( "", 16, 60 );
    ActionButton sourcererButton = new ActionButton( "Code Sourcerer..." );
    int current = 0;

    /**
     * names label the choice; signatures are the declarations written before each script in
     * generated code.
     */
    public MethodsPanel( Application app, String title, String[] names, String[] signatures ) {
        super( title, new BorderLayout( 0, 4 ) );
        this.main = this.app = app;
        this.signatures = signatures;
        methodSources = sources = new String[names.length];
        methodIds = ids = new int[names.length];
        for ( int i = 0; i < names.length; i++ ) {
            methodChoice.addItem( names[i] );
            ids[i] = -1;
        }
        Panel top = new Panel( new FlowLayout( FlowLayout.LEFT ) );
        top.add( new InfoLabel( "Method" ) );
        top.add( methodChoice );
        top.add( sourcererButton );
        add( "North", top );
        add( "Center", codeArea );
        methodChoice.addItemListener( this );
        codeArea.getEditor().addFocusListener( this );
        sourcererButton.addActionListener( this );
    }

    public void actionPerformed( ActionEvent e ) {
        new WizardDialog( app, codeArea.getEditor(), null );  // modal; appends its code to the editor
        focusLost( null );
    }

    // shows the script of the method just chosen, after keeping the one being left
    public void itemStateChanged( ItemEvent e ) {
        focusLost( null );
        current = methodChoice.getSelectedIndex();
        codeArea.setText( sources[current] == null ? "" : sources[current] );
    }

    public void focusGained( FocusEvent e ) {}

    /**
     * Takes the editor's text as the script of the current method; a changed script must be
     * compiled again. The event may be null.
     */
    public void focusLost( FocusEvent e ) {
        String text = codeArea.getText();
        if ( !text.equals( sources[current] == null ? "" : sources[current] ) ) {
            sources[current] = text;
            ids[current] = -1;
        }
    }

    /**
     * Called after the symbol table has been cleared: every script must be compiled again.
     */
    public void refresh() {
        focusLost( null );
        for ( int i = 0; i < ids.length; i++ )
            ids[i] = -1;
    }

    /**
     * The class of the script variable called name, for code assistance: the type bound to that
     * symbol, or null. Subclasses add the parameters of their methods.
     */
    public Class resolveArgType( String name ) {
        try {
            return main.symbols.lookup( name ).getBinding().getType();
        } catch ( Exception e ) {
            return null;
        }
    }

    public Class getParamClass( String name ) {
        return resolveArgType( name );
    }

    /**
     * Writes each method that has a script as a member of the generated class: its signature,
     * then the script's lines.
     */
    public void generateCode( JavaSourceWriter sw ) {
        focusLost( null );
        for ( int i = 0; i < sources.length; i++ ) {
            if ( sources[i] == null || sources[i].trim().equals( "" ) ) continue;
            sw.addMember( signatures[i] + " {" );
            StringTokenizer lines = new StringTokenizer( sources[i], "\n" );
            while ( lines.hasMoreTokens() )
                sw.addMember( lines.nextToken().trim() );
            sw.addMember( "}" );
            sw.addMember( "" );
        }
    }

    public void writeTo( ObjectOutputStream out ) throws Exception {
        focusLost( null );
        out.writeInt( 1 );
        out.writeObject( sources );
    }

    /**
     * Fills the existing script array, so that both of its names keep pointing at it.
     */
    public void readFrom( ObjectInputStream in ) throws Exception {
        in.readInt();
        String[] read = (String[])in.readObject();
        for ( int i = 0; i < sources.length; i++ ) {
            sources[i] = i < read.length ? read[i] : null;
            ids[i] = -1;
        }
        codeArea.setText( sources[current] == null ? "" : sources[current] );
    }

    public void save( ObjectOutputStream out ) throws Exception { writeTo( out ); }

    public void load( ObjectInputStream in ) throws Exception { readFrom( in ); }
}
