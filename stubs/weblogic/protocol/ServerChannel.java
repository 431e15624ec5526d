// Stand-in for the application server's network channel: the address and port on which a protocol is served.
package weblogic.protocol;

public interface ServerChannel
{
	String getPublicAddress();

	int getPublicPort();

	String getChannelName();

	Protocol getConfiguredProtocol();
}
