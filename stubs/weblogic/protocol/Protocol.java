// Stand-in for the application server's protocol descriptor: a protocol's name and the handler that claims its sockets.
package weblogic.protocol;

public final class Protocol
{
	private final String name;
	private final ProtocolHandler handler;

	Protocol(String name, ProtocolHandler handler)
	{
		this.name = name;
		this.handler = handler;
	}

	public String getProtocolName()
	{
		return name;
	}

	public ProtocolHandler getHandler()
	{
		return handler;
	}
}
