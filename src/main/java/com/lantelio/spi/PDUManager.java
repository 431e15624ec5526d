package com.lantelio.spi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;

/** Transport of the runtime's PDUs: accepts incoming connections and opens outgoing ones. */
public interface PDUManager
{
	void registerConnectionHandler(ConnectionHandler handler);

	/**
	 * suggestedPort is the port asked for; getLocalPort gives the one in use.
	 */
	void init(int suggestedPort);

	String[] getLocalHostNames();

	int getLocalPort();

	/**
	 * Incoming PDUs go to feedable, and the stream returned sends to host:port.
	 */
	OutputStream openConnection(String host, int port, int localPort, int soTimeout, PDUFeedable feedable)
		throws BindException, IOException;
}
