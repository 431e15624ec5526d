// Stand-in for the application server's byte buffer: the bytes buf[0..end) of a socket's stream.
package weblogic.utils.io;

public final class Chunk
{
	public static final int SIZE = 4096;

	public byte[] buf;
	public int end;

	public Chunk(byte[] buf, int end)
	{
		this.buf = buf;
		this.end = end;
	}
}
