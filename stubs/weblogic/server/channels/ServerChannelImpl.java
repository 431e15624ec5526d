// Stand-in for the application server's listening channel: it listens on the settings weblogic.channel.address
// (default 127.0.0.1) and weblogic.channel.port (default 0, any free port), reads the head of each accepted socket
// and hands the socket that its protocol's handler claims to the socket muxer.
package weblogic.server.channels;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.Socket;

import weblogic.protocol.Protocol;
import weblogic.protocol.ProtocolHandler;
import weblogic.protocol.ServerChannel;
import weblogic.socket.MuxableSocket;
import weblogic.socket.SocketMuxer;
import weblogic.utils.io.Chunk;
import weblogic.work.WorkAdapter;
import weblogic.work.WorkManagerFactory;

public final class ServerChannelImpl implements ServerChannel, Runnable
{
	private final Protocol protocol;
	private final ServerSocket serverSocket;

	private ServerChannelImpl(Protocol protocol) throws IOException
	{
		this.protocol = protocol;
		serverSocket = new ServerSocket(Integer.getInteger("weblogic.channel.port", 0), 50,
			InetAddress.getByName(System.getProperty("weblogic.channel.address", "127.0.0.1")));
		Thread listener = new Thread(this, getChannelName());
		listener.setDaemon(true);
		listener.start();
	}

	public static ServerChannel createDefaultServerChannel(Protocol protocol)
	{
		try
		{
			return new ServerChannelImpl(protocol);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public String getPublicAddress()
	{
		return serverSocket.getInetAddress().getHostAddress();
	}

	public int getPublicPort()
	{
		return serverSocket.getLocalPort();
	}

	public String getChannelName()
	{
		return "Default[" + protocol.getProtocolName() + "]";
	}

	public Protocol getConfiguredProtocol()
	{
		return protocol;
	}

	public void run()
	{
		while (true)
		{
			final Socket socket;
			try
			{
				socket = serverSocket.accept();
			}
			catch (IOException e)
			{
				return;
			}
			WorkManagerFactory.getInstance().getDefault().schedule(new WorkAdapter()
			{
				public void run()
				{
					claim(socket);
				}
			});
		}
	}

	private void claim(Socket socket)
	{
		ProtocolHandler handler = protocol.getHandler();
		try
		{
			Chunk head = new Chunk(new byte[Chunk.SIZE], 0);
			InputStream in = socket.getInputStream();
			while (head.end < handler.getHeaderLength())
			{
				int n = in.read(head.buf, head.end, head.buf.length - head.end);
				if (n < 0)
				{
					throw new EOFException();
				}
				head.end += n;
			}
			if (!handler.claimSocket(head))
			{
				throw new ProtocolException(getChannelName());
			}
			MuxableSocket muxable = handler.createSocket(head, socket, this);
			SocketMuxer.getMuxer().register(muxable);
			SocketMuxer.getMuxer().read(muxable);
		}
		catch (Exception e)
		{
			try
			{
				socket.close();
			}
			catch (IOException ignored)
			{
			}
		}
	}
}
