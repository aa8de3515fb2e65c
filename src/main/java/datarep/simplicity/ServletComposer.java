package datarep.simplicity;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;


/**
 * Front servlet that passes each request to a registered ComposerPart chosen by name. When no name
 * matches, it lists the registered parts instead.
 */
public class ServletComposer extends HttpServlet {
    /**
     * Shared by all instances; parts register and unregister through the static add and remove.
     */
    private static Vector composers = new Vector( 10, 5 ); // of registered ComposerParts

    /**
     * Holds at most one ServletConfig, because storeServletConfig replaces any earlier one.
     */
    private static Vector config = new Vector( 1, 1 ); // stored ServletConfig

    //--------------------- class SERVLET methods --------------------------
    // add/remove a ComposerPart to/from composers


    static void add( Servlet servlet ) {
        // With no config stored yet, a request to this servlet's own path makes the container load
        // it, and init then stores the config. The host address is tried first, then the loopback
        // address; failures of both are ignored and registration goes on.
        if ( config.size() == 0 ) {
        try {URL url = new URL( "http://"+InetAddress.getLocalHost().getHostAddress() +":8080/servlet/datarep.simplicity.ServletComposer/");
                 url.openStream().close();
                 } catch ( Exception e ) { 
                   try {URL url = new URL( "http://127.0.0.1:8080/servlet/datarep.simplicity.ServletComposer/");
                 url.openStream().close();
                   } catch ( Exception e2 )   { }
                }
          }
          
         // Only ComposerParts are accepted, since service casts every entry to that type.
         if ( servlet instanceof ComposerPart )
            composers.addElement( servlet );
        else
            throw new IllegalArgumentException( "servlet must be instance of LaPart" );

    } // end add


    /**
     * Removing a servlet that was never added leaves the list unchanged.
     */
    static void remove( Servlet servlet ) {
        composers.removeElement( servlet );

    } // end remove


    static void storeServletConfig( ServletConfig servletConfig ) {
        config.removeAllElements();
        config.addElement( servletConfig );

    } // end storeServletConfig


    /**
     * Returns null until init has run at least once.
     */
    static ServletConfig getStoredServletConfig() {
        if ( config.size() == 0 )
            return( null );
        else
            return( (ServletConfig)config.elementAt( 0 ) );

    } // end getStoredServletConfig


   //--------------------- SERVLET methods --------------------------
    public void init( ServletConfig servletConfig ) throws ServletException {
        super.init( servletConfig );
        storeServletConfig( servletConfig );

    } // end init

    public void destroy() {}

    public void service( HttpServletRequest req, HttpServletResponse res )
        throws ServletException, IOException
    {
        String pathInfo = req.getPathInfo();
        if ( pathInfo == null ) pathInfo = "";
        // The first path segment is the composer name: for "/editor/x" it is "editor". Later
        // segments stay in the request for the part to read.
        StringTokenizer st = new StringTokenizer( pathInfo, "/", false );
        String name = "";
        // a copy, since parts may be added or removed on other threads while the loops run
        Vector list = (Vector)composers.clone();
        if ( st.hasMoreTokens() ) {
            // we must be asking for a servlet
            name = st.nextToken();
            // is it one of our composers
            for ( int i=0; i < list.size(); i++ ) {
                Servlet servlet = (Servlet)list.elementAt( i );
                if ( ( (ComposerPart)servlet ).getName().equals( name ) ) {
                    servlet.service( req, res );
                    return;
                } // end if
            } // end for
        } // end if

        // couldn't find it, so display a helpful page
        String title = "Simplicity Professional";
        // A null or empty path info, or an unknown name, ends here with a page listing the
        // registered composers.
        res.setContentType( "text/html" );
        PrintWriter out = res.getWriter();
        Object session = null;
        String hostname = null;
        try {
            // Links use the host address and the fixed port 8080; the loopback address stands in
            // when the host cannot be resolved.
            hostname = InetAddress.getLocalHost().getHostAddress();
        } catch ( UnknownHostException e ) {
            hostname = "127.0.0.1";
        }
        out.println( "<HTML><HEAD><TITLE>" );
        out.println( title );
        out.println( "</TITLE></HEAD><BODY>" );
        out.println( "<H1>" + title + "</H1>" );
        // The requested name comes from the URL, so it is escaped before being echoed.
        out.println( "<P>Simplicity Professional could not locate the Servlet named &quot;" + escapeHtml( name ) + "&quot;</P>" );
        out.println( "<P>The following Servet Composers are available:</P>" );
        out.println( "<UL>" );
        for ( int i=0; i < list.size(); i++ ) {
            name = ((ComposerPart)list.elementAt( i )).getName();
            out.println( "<LI>" );
            out.println( "<A HREF=\"http://" + hostname + ":8080/servlet/" + this.getClass().getName() + "/" + name + "\">" );
            out.println( name + "</A>" );
            out.println( "</LI>" );
        } // end for
        out.println( "</UL>" );
        out.println( "</BODY></HTML>" );
        out.close();

    } // end service


    // escapes request text before it is written into the HTML page
    private static String escapeHtml( String text ) {
        // Escapes the five characters that are special in HTML text and attribute values; "a<b"
        // becomes "a&lt;b".
        StringBuffer sb = new StringBuffer();
        for ( int i=0; i < text.length(); i++ ) {
            char c = text.charAt( i );
            switch ( c ) {
                case '<': sb.append( "&lt;" ); break;
                case '>': sb.append( "&gt;" ); break;
                case '&': sb.append( "&amp;" ); break;
                case '"': sb.append( "&quot;" ); break;
                case '\'': sb.append( "&#39;" ); break;
                default: sb.append( c );
            }
        } // end for
        return sb.toString();

    } // end escapeHtml

} // end class ServletComposer
