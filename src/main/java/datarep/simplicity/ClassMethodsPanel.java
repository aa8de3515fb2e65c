package datarep.simplicity;

import datarep.common.GroupBoxPanel;
import datarep.intelligence.ScriptSource;
import datarep.javaarea.CodeArea;
import datarep.lawt.InfoLabel;

import java.awt.BorderLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;

/**
 * Editor of the free code of a generated class: fields and methods written into the class body.
 * The same code is run in the composer's interpreter, so that scripts can use what it declares;
 * it runs again each time the editor is left.
 */
public class ClassMethodsPanel extends GroupBoxPanel implements FocusListener {
    Application app;
    CodeArea codeArea = new CodeArea( "", 16, 60 );

    public ClassMethodsPanel( Application app ) {
        super( "Class Methods", new BorderLayout( 0, 4 ) );
        this.app = app;
        add( "North", new InfoLabel( "Fields and methods of the class" ) );
        add( "Center", codeArea );
        codeArea.getEditor().addFocusListener( this );
    }

    public void focusGained( FocusEvent e ) {}

    public void focusLost( FocusEvent e ) {
        reset();
    }

    /**
     * Registers the code with the symbol table again and runs it, declaring its fields and methods
     * for the scripts.
     */
    public void reset() {
        String source = codeArea.getText();
        if ( source.trim().equals( "" ) ) return;
        app.symbolTable.beginUpdate();
        int id = app.symbolTable.addSource( new ScriptSource( source ) );
        app.symbolTable.endUpdate();
        if ( id != -1 )
            app.evaluator.declare( id );
    }

    /**
     * Each line becomes a member line of the generated class; import lines go to the imports.
     */
    public void generateCode( JavaSourceWriter sw ) {
        String source = codeArea.getText();
        if ( source.trim().equals( "" ) ) return;
        StringTokenizer lines = new StringTokenizer( source, "\n" );
        while ( lines.hasMoreTokens() )
            sw.addMember( lines.nextToken().trim() );
        sw.addMember( "" );
    }

    public void writeTo( ObjectOutputStream out ) throws Exception {
        out.writeInt( 1 );
        out.writeObject( codeArea.getText() );
    }

    public void readFrom( ObjectInputStream in ) throws Exception {
        in.readInt();
        codeArea.setText( (String)in.readObject() );
    }

    public void save( ObjectOutputStream out ) throws Exception { writeTo( out ); }

    public void load( ObjectInputStream in ) throws Exception { readFrom( in ); }
}
