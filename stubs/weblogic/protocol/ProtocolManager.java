// Stand-in for the application server's protocol registry.
package weblogic.protocol;

public final class ProtocolManager
{
	public static Protocol createProtocol(byte id, String name, String prefix, boolean secure, ProtocolHandler handler)
	{
		return new Protocol(name, handler);
	}
}
