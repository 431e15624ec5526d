// Stand-in for the application server's socket muxer: a thread for each socket reads its bytes, cuts them into
// messages by the socket's own framing and hands each on as a chunk; end of stream, errors and idle timeouts go to the socket.
package weblogic.socket;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import weblogic.utils.io.Chunk;

public final class SocketMuxer
{
	private static final SocketMuxer muxer = new SocketMuxer();

	public static SocketMuxer getMuxer()
	{
		return muxer;
	}

	public void register(MuxableSocket socket) throws SocketException
	{
		((AbstractMuxableSocket) socket).setSoTimeout(socket.getIdleTimeoutMillis());
	}

	public void read(final MuxableSocket socket)
	{
		Thread reader = new Thread(() -> readMessages((AbstractMuxableSocket) socket));
		reader.setDaemon(true);
		reader.start();
	}

	public void deliverHasException(MuxableSocket filter, Throwable t)
	{
		filter.hasException(t);
	}

	private void readMessages(AbstractMuxableSocket s)
	{
		while (!s.getSocket().isClosed())
		{
			try
			{
				int length;
				while (s.end >= s.getHeaderLength() && s.end >= (length = Math.max(s.getMessageLength(), s.getHeaderLength())))
				{
					Chunk message = new Chunk(Arrays.copyOf(s.buf, length), length);
					System.arraycopy(s.buf, length, s.buf, 0, s.end -= length);
					s.dispatch(message);
				}
				if (s.end == s.buf.length)
				{
					s.buf = Arrays.copyOf(s.buf, 2 * s.buf.length);
				}
				int n = s.getSocket().getInputStream().read(s.buf, s.end, s.buf.length - s.end);
				if (n < 0)
				{
					s.endOfStream();
					return;
				}
				s.end += n;
			}
			catch (SocketTimeoutException e)
			{
				if (s.timeout())
				{
					return;
				}
			}
			catch (IOException e)
			{
				if (!s.getSocket().isClosed())
				{
					deliverHasException(s, e);
				}
				return;
			}
		}
	}
}
