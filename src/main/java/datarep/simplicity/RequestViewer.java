/*
 * Shows a servlet request in a dialog as three selectable lists: request attributes, headers and
 * form parameters. Below them is the line of Java that reads the selected value. showRequest
 * clears and refills each list together with a parallel Vector of code strings, adding one code
 * line for each row it adds and in the same order. itemStateChanged relies on that pairing to pick
 * the snippet for the selected row. Closing the dialog only hides it, so later requests reuse it.
 */
package datarep.simplicity;

import datarep.common.GroupBoxPanel;
import datarep.common.TabbedCardPanel;
import datarep.lawt.BaseDialog;
import datarep.lawt.RenamableLabel;
import datarep.lawt.ItemList;
import datarep.lawt.InfoLabel;
import datarep.lawt.CardPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * A debugging tool for visualizing a ServletRequest.
 */

public class RequestViewer extends BaseDialog implements WindowListener,
													 ItemListener
{
	InfoLabel codeArea;
	InfoLabel insertButton;
	CardPanel codePanel;

	RenamableLabel codeText;
	ItemList attributesList;
	GroupBoxPanel requestInfoBox;

	ItemList headersList;
	GroupBoxPanel headersBox;
	
	ItemList formList;
	GroupBoxPanel formBox;
	
	TabbedCardPanel tabs;

	CardPanel mainPanel;
	
	/**
	 * Code snippets for the rows of attributesList, index-aligned with that list; headerCode and
	 * parameterCode pair the same way with the other two lists.
	 */
	Vector attributeCode;

	Vector headerCode;

	public Vector parameterCode;
	
	public RequestViewer(Frame frame)
	{
		super(frame, "ServletRequest Viewer", false);
		codeArea = new InfoLabel("Java Code", Label.LEFT);
		insertButton = new InfoLabel("Insert this Code");

		codePanel = new CardPanel(new BorderLayout());

		codeText = new RenamableLabel("", 50);

		attributesList =  new ItemList(12, false);
		requestInfoBox = new GroupBoxPanel("Request Information", new BorderLayout());

		headersList =  new ItemList(12, false);
		headersBox = new GroupBoxPanel("Request Headers", new BorderLayout());
		formList =  new ItemList(12, false);
		formBox = new GroupBoxPanel("Variables from Form", new BorderLayout());		
		tabs = new TabbedCardPanel();
		mainPanel = new CardPanel(new BorderLayout(5, 5));
		attributeCode = new Vector();
		headerCode = new Vector();
		parameterCode = new Vector();

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		setResizable(true);
		
		codePanel.add("West", insertButton);
		codePanel.add("Center", codeText);

		requestInfoBox.add("Center", attributesList);
		headersBox.add("Center", headersList);
		formBox.add("Center", formList);
		
		tabs.add(requestInfoBox, "Request Information");
		tabs.add(headersBox, "Request Headers");
		tabs.add(formBox, "Form Variables");

		mainPanel.add("South", codePanel);
		mainPanel.add("Center", tabs);
		
		add("Center", mainPanel);

		addWindowListener(this);
      attributesList.addItemListener(this);
      headersList.addItemListener(this);
      formList.addItemListener(this);
		// Packing first gives the dialog its preferred size, which the centering below reads.
		pack();

		Dimension screenSize = getToolkit().getScreenSize();
		Dimension mySize = getSize();
		// Centers the dialog on screen; with a 1024x768 screen and a 400x300 dialog, the corner
		// lands at (312, 234).
		setLocation((screenSize.width - mySize.width) / 2,
			    (screenSize.height - mySize.height) / 2);
	}

	String formatEntry(String name, String value)
	{
		StringBuffer sb = new StringBuffer(name);
		sb.append(" = ");
		if(value == null)
			value = "<none>";
		sb.append(value);
		return sb.toString();
	}

	public void showRequest(ServletRequest req, boolean isHTTP)
	{
		// All three lists and their code Vectors are emptied first; otherwise entries left from
		// the previous request would shift the row-to-code pairing.
		attributesList.clearEntries();
		headersList.clearEntries();
		formList.clearEntries();

		attributeCode.removeAllElements();
		headerCode.removeAllElements();
		parameterCode.removeAllElements();
		
		
		// The remote host is shown as an address first and replaced at the end
		String[] texts = new String[8];
		texts[0] = formatEntry("Remote Host", req.getRemoteAddr());
		attributeCode.addElement(
			"String remoteHost = req.getRemoteHost();");
		texts[1] = formatEntry("Remote IP Address", req.getRemoteAddr());
		attributeCode.addElement(
			"String remoteAddr = req.getRemoteAddr();");
		texts[2] = formatEntry("Server Name", req.getServerName());
		attributeCode.addElement(
			"String serverName = req.getServerName();");
		texts[3] = formatEntry("Server Port", String.valueOf(req.getServerPort()));
		attributeCode.addElement(
			"int serverPort= req.getServerPort();");
		texts[4] = formatEntry("Protocol", req.getProtocol());
		attributeCode.addElement(
			"String protocol= req.getProtocol();");
		texts[5] = formatEntry("MIME content type", req.getContentType());
		attributeCode.addElement(
			"String contentType= req.getContentType();");
		texts[6] = formatEntry("Character encoding", req.getCharacterEncoding());
		attributeCode.addElement(
			"String characterEncoding = req.getCharacterEncoding();");
		String ls = (new Integer(req.getContentLength())).toString();
		if(ls.equals("-1"))
			ls = "<none>";
		texts[7] = formatEntry("Content length", ls);
			attributeCode.addElement(
 			"int contentLength = req.getContentLength();");

		// These eight fixed rows take indexes 0 to 7, matching the eight code lines added above.
		attributesList.setEntries(texts);

		for(Enumeration e = req.getAttributeNames();
			e.hasMoreElements();){
			String name = (String) e.nextElement();
			// Each attribute row is inserted with -1 and gets exactly one code line, so both
			// sequences grow together.
			attributesList.insertEntry(formatEntry(name,
								req.getAttribute(name).toString()),
							 -1);
			attributeCode.addElement(
				"String s = req.getAttribute(\""+name+"\");");
		}

		// Only HTTP requests get the eight HttpServletRequest rows and the header list; the casts
		// require that isHTTP is true only for such requests.
		if(isHTTP){
			texts = new String[8];
			texts[0] = formatEntry("Authorization scheme",
								   ((HttpServletRequest)req).getAuthType());
			attributeCode.addElement(
				"String authType = req.getAuthType();");
			texts[1] = formatEntry("Method",
								   ((HttpServletRequest)req).getMethod());
			attributeCode.addElement(
				"String method= req.getMethod();");
			texts[2] = formatEntry("Path info",
								   ((HttpServletRequest)req).getPathInfo());
			attributeCode.addElement(
				"String pathInfo= req.getPathInfo();");
			texts[3] = formatEntry("Path translated",
								   ((HttpServletRequest)req).getPathTranslated());
			attributeCode.addElement(
				"String pathTranslated= req.getPathTranslated();");
			texts[4] = formatEntry("Query String",
								   ((HttpServletRequest)req).getQueryString());
			attributeCode.addElement(
				"String queryString= req.getQueryString();");
			texts[5] = formatEntry("Remote User",
								   ((HttpServletRequest)req).getRemoteUser());
			attributeCode.addElement(
				"String remoteUser= req.getRemoteUser();");
			texts[6] = formatEntry("Request URI",
								   ((HttpServletRequest)req).getRequestURI());
			attributeCode.addElement(
				"String requestURI= req.getRequestURI();");
			texts[7] = formatEntry("Servlet Path",
			 					   ((HttpServletRequest)req).getServletPath());
			attributeCode.addElement(
				"String servletPath= req.getServletPath();");
			attributesList.addEntries(texts);

		}
		
		if(isHTTP){
			for(Enumeration e = ((HttpServletRequest)req).getHeaderNames();
				e.hasMoreElements();){
				String name = (String) e.nextElement();
				headersList.insertEntry(formatEntry(name,
								   ((HttpServletRequest)req).getHeader(name)),
							  -1);
				headerCode.addElement(
					"String s = req.getHeader(\""+name+"\");");
			}
		}

		for(Enumeration e = req.getParameterNames();
			e.hasMoreElements();){
			String name = (String) e.nextElement();
			formList.insertEntry(formatEntry(name,
				req.getParameter(name)), -1);
			parameterCode.addElement(
				"String s = req.getParameter(\""+name+"\");");
				
			String[] parameterValues = req.getParameterValues(name);
			// A parameter with more than one value gets a second row and a second code line for
			// getParameterValues, so the pairing holds. For example, ?a=1&a=2 yields the rows "a =
			// 1" and "a = String[]".
			if(parameterValues != null && parameterValues.length > 1){
				formList.insertEntry(formatEntry(name,
				 	"String[]"), -1);
				parameterCode.addElement(
				 	"String[] st = req.getParameterValues(\""+name+"\");");
			}
				
		}
		// The dialog is shown and raised before the last step, so the lists are already visible
		// when row 0 is rewritten.
		setVisible(true);
		toFront();
		// Row 0 is overwritten in place, so it stays paired with its first code line, which reads
		// getRemoteHost.
		attributesList.replaceEntry(formatEntry("Remote Host", req.getRemoteHost()), 0);
	}

	public void windowActivated(WindowEvent we){
	}

	public void windowClosed(WindowEvent we){
	}

	public void windowClosing(WindowEvent we){
		// Closing only hides the dialog, which keeps it for the next showRequest call.
		setVisible(false);
	}

	public void windowDeactivated(WindowEvent we){
	}

	public void windowDeiconified(WindowEvent we){
	}

	public void windowIconified(WindowEvent we){
	}

	public void windowOpened(WindowEvent we){
	}
	
   public void itemStateChanged(ItemEvent ie){
      if(ie.getSource() == attributesList){
         int i = attributesList.getSelectedEntryIndex();
         // A negative index, as after a deselection, leaves the code line unchanged.
         if(i < 0) return;
         codeText.setValue((String) attributeCode.elementAt(i));
      }
      if(ie.getSource() == headersList){
         int i = headersList.getSelectedEntryIndex();
         if(i < 0) return;
         codeText.setValue((String) headerCode.elementAt(i));
      }
      if(ie.getSource() == formList){
         int i = formList.getSelectedEntryIndex();
         if(i < 0) return;
         codeText.setValue((String) parameterCode.elementAt(i));
      }
   }

}
