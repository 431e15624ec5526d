// Stand-in for the application server's protocol handler: it recognises its protocol in the head of an accepted socket.
package weblogic.protocol;

import java.io.IOException;
import java.net.Socket;

import weblogic.socket.MuxableSocket;
import weblogic.utils.io.Chunk;

public interface ProtocolHandler
{
	ServerChannel getDefaultServerChannel();

	int getHeaderLength();

	int getPriority();

	Protocol getProtocol();

	boolean claimSocket(Chunk head);

	MuxableSocket createSocket(Chunk head, Socket s, ServerChannel channel) throws IOException;
}
