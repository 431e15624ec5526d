package com.lantelio.jintegra;

import com.lantelio.spi.ConnectionHandler;
import com.lantelio.spi.Manager;
import com.lantelio.spi.PDUFeedable;
import com.lantelio.spi.PDUManager;

import java.io.OutputStream;
import java.net.InetAddress;

/**
 * Handles new server connections.
 */
class ConnectionManager implements ConnectionHandler {
	private static String[] stringBindings;
	private static String[] localHosts;
	private static int localPort;
	static boolean initialized = false;
	
	static Class managerClass;
	static Class providerClass;

	/**
	 * Set the value of localHosts.
	 * @param h The localHosts to set.
	 */
	public static void setLocalHosts(String[] h) {
		localHosts = h;
	}

	/**
	 * Set the value of localPort.
	 * @param i The localPort to set.
	 */
	public static void setLocalPort(int i) {
		localPort = i;
	}

	/**
	 * Get the value of localHosts.
	 * @return Returns the localHosts.
	 */
	public static String[] getLocalHosts() {
		return localHosts;
	}

	/**
	 * Get the value of localPort.
	 * @return Returns the localPort.
	 */
	public static int getLocalPort() {
		return localPort;
	}

	/**
	 * The string bindings of all listening interfaces.
	 * @return the string bindings, one per local host.
	 */
	public static String[] getStringBindings() {
		return stringBindings;
	}

	/**
	 * Create the handler for a new connection.
	 * @return the handler fed with the connection's PDUs.
	 */
	public PDUFeedable newConnection(OutputStream out, InetAddress remoteHost, int remotePort) {
		return new PDUServerConnection(out, localHosts, localPort, remoteHost, remotePort);
	}

	/**
	 * Initialize all listening interfaces and compute their string bindings.
	 */
	static synchronized void initialize(int debugLevel) {
		if (initialized) {
			return;
		}
		PDUManager manager = (PDUManager) Manager.get(
			managerClass == null ?
				(managerClass = PDUManager.class) :
				managerClass,
				providerClass == null ?
					(providerClass = PDUManagerImpl.class) :
						providerClass);
		if (manager == null) {
			throw new RuntimeException(ErrorMessages.NO_SPI_DES);
		}
		manager.init(debugLevel);
		localHosts = manager.getLocalHostNames();
		localPort = manager.getLocalPort();
		manager.registerConnectionHandler(new ConnectionManager());
		stringBindings = new String[localHosts.length];
		for (int i = 0; i < localHosts.length; i++) {
			stringBindings[i] = localHosts[i] + "[" + localPort + "]";
		}
		initialized = true;
		BindingNotifier.notifyBindings();
	}
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int count = chars.length;
		for (int i = 0; i < count; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0xD;
				break;
			case 1:
				key = 0x14;
				break;
			case 2:
				key = 0x15;
				break;
			case 3:
				key = 0x3E;
				break;
			case 4:
			default:
				key = 0x2;
				break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars);
	}
}
