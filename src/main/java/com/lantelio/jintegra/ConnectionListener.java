package com.lantelio.jintegra;

import java.net.InetAddress;

/** Told of each client connection; it may refuse one. */
interface ConnectionListener
{
	/**
	 * Returning false refuses the connection.
	 */
	boolean newConnection(InetAddress address, String domain, String user, boolean authenticated);

	/**
	 * Called with the address of the client whose connection ended.
	 */
	void connectionClosed(InetAddress address);
}
