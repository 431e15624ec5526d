// Stand-in for the application server's base of multiplexed sockets: a socket, the bytes read from it and not yet
// handed on, and the framing (header and message length) that the socket muxer asks of the subclass.
package weblogic.socket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;

import weblogic.protocol.ServerChannel;
import weblogic.utils.io.Chunk;

public abstract class AbstractMuxableSocket implements MuxableSocket
{
	private Socket socket;
	byte[] buf = new byte[Chunk.SIZE];
	int end;

	protected AbstractMuxableSocket(Chunk head, Socket s, ServerChannel channel) throws IOException
	{
		socket = s;
		buf = Arrays.copyOf(head.buf, Math.max(head.end, Chunk.SIZE));
		end = head.end;
	}

	protected AbstractMuxableSocket(ServerChannel channel)
	{
	}

	protected abstract int getHeaderLength();

	protected abstract int getMessageLength();

	public Socket getSocket()
	{
		return socket;
	}

	protected void connect(InetAddress address, int port) throws IOException
	{
		socket = new Socket(address, port);
	}

	protected byte getHeaderByte(int index)
	{
		return buf[index];
	}

	protected MuxableSocket getSocketFilter()
	{
		return this;
	}

	public void setSoTimeout(int millis) throws SocketException
	{
		socket.setSoTimeout(millis);
	}

	public OutputStream getSocketOutputStream() throws IOException
	{
		return socket.getOutputStream();
	}

	public void close()
	{
		try
		{
			if (socket != null)
			{
				socket.close();
			}
		}
		catch (IOException ignored)
		{
		}
	}
}
