// Stand-in for the application server's socket log.
package weblogic.socket;

import java.util.logging.Logger;

import weblogic.protocol.Protocol;

public final class SocketLogger
{
	public static void logConnectionRejectedProtocol(String channelName, Protocol protocol)
	{
		Logger.getLogger("weblogic.socket").warning(channelName + ": " + protocol.getProtocolName() + " connection rejected");
	}
}
