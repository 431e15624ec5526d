package com.lantelio.spi;

import java.io.OutputStream;
import java.net.InetAddress;

/** Makes the receiver of each incoming connection. */
public interface ConnectionHandler
{
	/**
	 * This is called for each accepted connection; the result receives its PDUs, and out carries
	 * replies.
	 */
	PDUFeedable newConnection(OutputStream out, InetAddress remoteHost, int remotePort);
}
