// Stand-in for the application server's channel registry: each protocol is served on its handler's default channel.
package weblogic.protocol;

public final class ServerChannelManager
{
	public static ServerChannel findLocalServerChannel(Protocol protocol)
	{
		return protocol.getHandler().getDefaultServerChannel();
	}

	public static ServerChannel findOutboundServerChannel(Protocol protocol)
	{
		return findLocalServerChannel(protocol);
	}
}
