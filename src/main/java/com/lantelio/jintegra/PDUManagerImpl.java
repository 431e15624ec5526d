/*
 * Serves RPC connections over TCP. init binds a server socket once and starts a daemon thread that
 * accepts connections. For each one it asks the registered handler for a PDUFeedable, then starts
 * a daemon reader thread running a second instance that owns that socket. Reader instances split
 * the byte stream into whole PDUs by the header's frag_length and feed them in arrival order.
 * Outgoing connections are opened through SocketOpener inside a privileged action.
 */
package com.lantelio.jintegra;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.AccessController;
import java.security.PrivilegedActionException;

import com.lantelio.spi.ConnectionHandler;
import com.lantelio.spi.PDUFeedable;
import com.lantelio.spi.PDUManager;

/**
 * The runtime's own transport: it listens on a TCP port, hands each accepted connection to the
 * registered handler, and reads each connection PDU by PDU (by the frag_length of the common header).
 */
public class PDUManagerImpl implements PDUManager, Runnable
{
	/**
	 * Set once by init; while it is non-null, later init calls return at once, and it also gives
	 * getLocalPort its result.
	 */
	private ServerSocket serverSocket;
	/**
	 * Must be registered before init's listener accepts its first connection, since accept calls
	 * it for every socket.
	 */
	private ConnectionHandler handler;

	/**
	 * Set only in the reader instances that accept creates; the listener instance leaves these
	 * null.
	 */
	private PDUFeedable feedable;
	private Socket socket;
	private PrintStream debugStream;

	public PDUManagerImpl()
	{
	}

	PDUManagerImpl(PDUFeedable feedable, Socket socket, PrintStream debugStream)
	{
		this.feedable = feedable;
		this.socket = socket;
		this.debugStream = debugStream;
	}

	/** Loads and initializes a class that the reader threads will use, before any of them needs it. */
	static void registerClass(Class c) throws ClassNotFoundException
	{
		Class.forName(c.getName(), true, c.getClassLoader());
	}

	static boolean isTcpNoDelay()
	{
		return true;
	}

	public synchronized void init(int suggestedPort)
	{
		if (serverSocket != null)
		{
			return;
		}
		try
		{
			String host = ConfigSettings.readHostName();
			// The backlog is 50, and a null bind address listens on all local addresses; the port
			// comes from the settings or from the suggestion.
			serverSocket = new ServerSocket(ConfigSettings.readPortOrRandom(suggestedPort), 50, host == null ? null : InetAddress.getByName(host));
		}
		catch (IOException e)
		{
			// A bind failure surfaces unchecked and leaves serverSocket null, so a later init call
			// tries again.
			throw new RuntimeException(e.toString());
		}
		Thread listener = new Thread(new Runnable()
		{
			public void run()
			{
				accept();
			}
		});
		listener.setDaemon(true);
		listener.start();
	}

	private void accept()
	{
		while (true)
		{
			try
			{
				Socket s = serverSocket.accept();
				s.setTcpNoDelay(isTcpNoDelay());
				PDUFeedable f = handler.newConnection(s.getOutputStream(), s.getInetAddress(), s.getPort());
				// Each connection gets its own reader instance and thread, so one slow peer blocks
				// neither the others nor the accept loop.
				Thread reader = new Thread(new PDUManagerImpl(f, s, null));
				reader.setDaemon(true);
				reader.start();
			}
			catch (IOException e)
			{
				Log.logInfo(e.toString());
				// Any I/O failure, including one from closing the server socket, ends the loop and
				// the listener thread.
				return;
			}
		}
	}

	public String[] getLocalHostNames()
	{
		if (ConfigSettings.readHostName() != null) return new String[] {ConfigSettings.readHostName()};
		try
		{
			InetAddress local = InetAddress.getLocalHost();
			return new String[] {local.getHostName(), local.getHostAddress()};
		}
		catch (IOException e)
		{
			return new String[0];
		}
	}

	public int getLocalPort()
	{
		return serverSocket == null ? -1 : serverSocket.getLocalPort();
	}

	public void registerConnectionHandler(ConnectionHandler handler)
	{
		this.handler = handler;
	}

	public OutputStream openConnection(String host, int port, int localPort, int soTimeout, PDUFeedable feedable) throws BindException, IOException
	{
		try
		{
			return (OutputStream) AccessController.doPrivileged(new SocketOpener(this, localPort, host, port, soTimeout, feedable));
		}
		catch (PrivilegedActionException e)
		{
			throw (IOException) e.getException();
		}
	}

	/** Reads the PDUs of one connection and feeds them one by one; tells the receiver when the connection ends. */
	public void run()
	{
		try
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] header = new byte[16];
			while (true)
			{
				try
				{
					in.readFully(header);
				}
				catch (EOFException e)
				{
					// An end of stream between PDUs is a normal close; one in the middle of a PDU
					// throws and is logged below.
					return;
				}
				// Bit 0x10 of byte 4, the first byte of the data representation, marks
				// little-endian integers and decides how bytes 8 and 9 combine.
				boolean littleEndian = (header[4] & 0x10) != 0;
				int fragLength = littleEndian ? (header[8] & 0xff) | (header[9] & 0xff) << 8 : (header[8] & 0xff) << 8 | (header[9] & 0xff);
				// Example: little-endian bytes 0x48 0x00 give 72, so 56 more bytes are read; a
				// frag_length below 16 still yields a 16-byte PDU with nothing more read.
				byte[] pdu = new byte[Math.max(fragLength, header.length)];
				System.arraycopy(header, 0, pdu, 0, header.length);
				in.readFully(pdu, header.length, pdu.length - header.length);
				feedable.newPDU(new ByteArrayInputStream(pdu));
			}
		}
		catch (Exception e)
		{
			Log.logInfo(e.toString());
		}
		finally
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
			}
			// Runs on every exit from the reader loop, so the receiver is told once that the
			// connection ended.
			feedable.connectionClosed();
		}
	}
}
