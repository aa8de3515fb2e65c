/*
 * Wizard page for TCP and UDP socket operations, where every choice moves on to a further page.
 * udpStopItem reuses the StopSendingPage that tcpStopSendingItem opens. collectResult seeds the
 * statement for three choices. TCP receive gets a BufferedReader wrapper and a readLine call, and
 * stopping TCP sends or receives registers an IOException catch. UDP start gets a 1000-byte buffer
 * and a DatagramPacket constructor.
 */
package datarep.sourcerer;

import datarep.common.WrapLabel;
import datarep.lawt.InfoLabel;
import datarep.lawt.PropertyChoice;
import datarep.simplicity.Application;

public class SocketMenu extends WizardPage {

	InfoLabel prompt = new InfoLabel("Choose an operation");

	WrapLabel tcpNote = new WrapLabel("Use a TCP socket\n(slower, but more reliable)");
	WrapLabel udpNote = new WrapLabel("Use a UDP socket\n(faster, easier to use, but less reliable)");
	
	PropertyChoice tcpStartItem = new PropertyChoice("Start up a TCP server...",
		optionGroup, true);
	PropertyChoice tcpStopItem = new PropertyChoice("Shut down a TCP server...",
		optionGroup, false);
	PropertyChoice tcpClientItem = new PropertyChoice("Create a TCP client connection...",
		optionGroup, false);
	PropertyChoice tcpSendItem = new PropertyChoice("Send TCP data...",
		optionGroup, false);
	PropertyChoice tcpReceiveItem = new PropertyChoice("Receive TCP data...",
		optionGroup, false);
	PropertyChoice tcpStopSendingItem = new PropertyChoice("Stop sending or receiving TCP data...",
		optionGroup, false);

	PropertyChoice udpStartItem = new PropertyChoice("Start up UDP...",
		optionGroup, false);
	PropertyChoice udpStopItem = new PropertyChoice("Shut down UDP...",
		optionGroup, false);
	PropertyChoice udpSendItem = new PropertyChoice("Send UDP data...",
		optionGroup, false);
	PropertyChoice udpReplyItem = new PropertyChoice("Reply to UDP data...",
		optionGroup, false);
	PropertyChoice udpReceiveItem = new PropertyChoice("Receive UDP data...",
		optionGroup, false);


	public SocketMenu(Application parent) {
		super(parent);
		addRow(prompt);
		addSpacer();
		addRow(tcpNote);
		addRow(tcpStartItem);
		addRow(tcpStopItem);
		addSpacer();
		addRow(tcpClientItem);
		addSpacer();
		addRow(tcpSendItem);
		addRow(tcpReceiveItem);
		addSpacer();
		addRow(tcpStopSendingItem);
		addSpacer();
		addRow(udpNote);
		addRow(udpStartItem);
		addRow(udpStopItem);
		addRow(udpSendItem);
		addRow(udpReplyItem);
		addRow(udpReceiveItem);
	}//new


	/**
	 * Checks all eleven choices, so true is returned only when nothing is selected.
	 */
	public boolean isFinalPage() {
		if (tcpStartItem.isSelected()) return false;
		if (tcpStopItem.isSelected()) return false;
		if (tcpSendItem.isSelected()) return false;
		if (tcpReceiveItem.isSelected()) return false;
		if (tcpStopSendingItem.isSelected()) return false;
		if (udpStartItem.isSelected()) return false;
		if (udpStopItem.isSelected()) return false;
		if (udpSendItem.isSelected()) return false;
		if (udpReceiveItem.isSelected()) return false;
		if (tcpClientItem.isSelected()) return false;
		if (udpReplyItem.isSelected()) return false;

		return true;
	}//isFinalPage


	public WizardPage createNextPage() {
		if (tcpStartItem.isSelected()) return new TcpStartPage(session);
		if (tcpStopItem.isSelected()) return new TcpStopPage(session);
		if (tcpSendItem.isSelected()) return new TcpSendPage(session);
		if (tcpReceiveItem.isSelected()) return new TcpReceivePage(session);
		if (tcpStopSendingItem.isSelected()) return new StopSendingPage(session);
		if (udpStartItem.isSelected()) return new UdpStartPage(session);
		if (udpStopItem.isSelected()) return new StopSendingPage(session);
		if (udpSendItem.isSelected()) return new UdpSendPage(session);
		if (udpReceiveItem.isSelected()) return new UdpReceivePage(session);
		if (tcpClientItem.isSelected()) return new TcpClientPage(session);
		if (udpReplyItem.isSelected()) return new UdpReplyPage(session);

		return super.createNextPage();
	}//createNextPage


	/**
	 * Tests isSelected on each choice rather than comparing optionGroup's selected choice. With a
	 * single selection the result is the same.
	 */
	public void collectResult(SqlStatement stmt) {
		if (tcpReceiveItem.isSelected()) {
			// The string ends mid-expression, after a line break and tabs inside two open
			// parentheses. objectName then makes _in the object that readLine is called on, and
			// IOException is added because readLine throws it.
			stmt.memberName = "BufferedReader _in = new BufferedReader(\n\tnew InputStreamReader(\n\t\t";
			stmt.objectName = "_in";
			stmt.methodName = "readLine";
			stmt.catchTypes.addElement("IOException");
		}
		if (tcpStopSendingItem.isSelected()) {
			stmt.catchTypes.addElement("IOException");
		}
		if (udpStartItem.isSelected()) {
			// Declares a 1000-byte buffer ahead of the call. _buf and _buf.length become the two
			// constructor arguments, so a packet built from it holds at most 1000 bytes.
			stmt.memberName = "byte[] _buf = new byte[1000];\n";
			stmt.methodName = "DatagramPacket";
			stmt.arguments.addElement("_buf");
			stmt.arguments.addElement("_buf.length");
		}
	}//collectResult

}//SocketMenu
