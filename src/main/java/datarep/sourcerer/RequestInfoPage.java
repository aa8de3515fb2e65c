/*
 * Final wizard page offering one option per request accessor. It records the chosen accessor as
 * the statement's method name, together with a typed declaration of the variable that receives the
 * result. All options share the inherited optionGroup, and remoteHost is created as the initial
 * choice. The constructor flag decides whether the eight HTTP-specific options are displayed,
 * while collectResult tests all sixteen either way.
 */
package datarep.sourcerer;

import datarep.lawt.PropertyChoice;
import datarep.lawt.InfoLabel;
import datarep.simplicity.Application;

/**
 * Page for choosing which request information to read.
 */
public class RequestInfoPage extends WizardPage {

    InfoLabel question = new InfoLabel("What information would you like to get?");
    boolean includeHttpInfo;

    /**
     * The third argument true makes this the preselected option; every other choice passes false.
     */
    PropertyChoice remoteHost = new PropertyChoice("Remote Host (e.g. localhost)", optionGroup,true);
    PropertyChoice remoteAddr = new PropertyChoice("Remote IP Address (e.g. 127.0.0.1)",optionGroup,false);
    PropertyChoice serverName = new PropertyChoice("Server Name (e.g. 127.0.0.1)",optionGroup,false);
    PropertyChoice serverPort = new PropertyChoice("Server Port (e.g. 8080)",optionGroup,false);
    PropertyChoice protocol = new PropertyChoice("Protocol (e.g. HTTP/1.0)",optionGroup,false);
    PropertyChoice contentType = new PropertyChoice("MIME content type",optionGroup,false);
    PropertyChoice characterEncoding = new PropertyChoice("Character encoding",optionGroup,false);    
    PropertyChoice contentLength = new PropertyChoice("Content length", optionGroup,false);    
    PropertyChoice authType = new PropertyChoice("Authorization scheme", optionGroup,false);   
    PropertyChoice method = new PropertyChoice("Method (e.g. POST)", optionGroup,false);    
    PropertyChoice pathInfo = new PropertyChoice("Path info (e.g. /Untitled0)", optionGroup,false);    
    PropertyChoice pathTranslated = new PropertyChoice("Path translated", optionGroup,false);    
    PropertyChoice queryString = new PropertyChoice("Query String", optionGroup,false);
    PropertyChoice remoteUser = new PropertyChoice("Remote User", optionGroup,false);
    PropertyChoice requestURI = new PropertyChoice("Request URI (e.g. /servlet/datarep.simplicity.ServletComposer/Untitled0)", optionGroup,false);
    PropertyChoice servletPath = new PropertyChoice("Servlet Path (e.g. /servlet/datarep.simplicity.ServletComposer)", optionGroup,false);
    
    /**
     * Rows are added in field order, so the general request properties are listed first and the
     * HTTP-only ones after them.
     */
    public RequestInfoPage(Application app, boolean includeHttpInfo) {
        super(app);
        addRow(question);
        addSpacer();
        this.includeHttpInfo = includeHttpInfo;
        addRow(remoteHost);
        addRow(remoteAddr);
        addRow(serverName);
        addRow(serverPort);
        addRow(protocol);
        addRow(contentType);
        addRow(characterEncoding);
        addRow(contentLength);
        // The options from authType onward are shown only when includeHttpInfo is set. Without
        // it they are still constructed but never added to the page.
        if (includeHttpInfo) {
            addRow(authType);
            addRow(method);
            addRow(pathInfo);
            addRow(pathTranslated);
            addRow(queryString);
            addRow(remoteUser);
            addRow(requestURI);
            addRow(servletPath);
        }
    }

    public void collectResult(SqlStatement chunk) {
        // The chosen option is matched by identity against each field. Each field is a distinct
        // object, so at most one of these independent ifs can match. If the chosen object matches
        // none, methodName and targetVariable keep whatever values chunk already held.
        PropertyChoice choice = optionGroup.getChosen();
        if (choice == remoteHost) {
            chunk.methodName = "getRemoteHost";
            // targetVariable holds the declared type as well as the name, e.g. "String
            // remoteHost", so it forms a complete declaration.
            chunk.targetVariable = "String remoteHost";
        }
        if (choice == remoteAddr) {
            chunk.methodName = "getRemoteAddr";
            chunk.targetVariable = "String remoteAddr";
        }
        if (choice == serverName) {
            chunk.methodName = "getServerName";
            chunk.targetVariable = "String serverName";
        }
        if (choice == serverPort) {
            chunk.methodName = "getServerPort";
            // getServerPort returns an int, so the declaration uses int rather than String.
            chunk.targetVariable = "int serverPort";
        }
        if (choice == protocol) {
            chunk.methodName = "getProtocol";
            chunk.targetVariable = "String protocol";
        }
        if (choice == contentType) {
            chunk.methodName = "getContentType";
            chunk.targetVariable = "String contentType";
        }
        if (choice == characterEncoding) {
            chunk.methodName = "getCharacterEncoding";
            chunk.targetVariable = "String characterEncoding";
        }
        // Declared as int, matching the int returned by getContentLength.
        if (choice == contentLength) {
            chunk.methodName = "getContentLength";
            chunk.targetVariable = "int contentLength";
        }
        if (choice == authType) {
            chunk.methodName = "getAuthType";
            chunk.targetVariable = "String authType";
        }
        if (choice == method) {
            chunk.methodName = "getMethod";
            chunk.targetVariable = "String method";
        }
        if (choice == pathInfo) {
            chunk.methodName = "getPathInfo";
            chunk.targetVariable = "String pathInfo";
        }
        if (choice == pathTranslated) {
            chunk.methodName = "getPathTranslated";
            chunk.targetVariable = "String pathTranslated";
        }
        if (choice == queryString) {
            chunk.methodName = "getQueryString";
            chunk.targetVariable = "String queryString";
        }
        if (choice == remoteUser) {
            chunk.methodName = "getRemoteUser";
            chunk.targetVariable = "String remoteUser";
        }
        if (choice == requestURI) {
            chunk.methodName = "getRequestURI";
            chunk.targetVariable = "String requestURI";
        }
        if (choice == servletPath) {
            chunk.methodName = "getServletPath";
            chunk.targetVariable = "String servletPath";
        }       
    }

    /**
     * Returns true whichever option is chosen and whether or not the HTTP options are shown.
     */
    public boolean isFinalPage() {return true;}
}
